/*
 * Reads the NFC-e settings and company from SessaoAberta_2, stamps the note's emission time and
 * builds the access key with its modulus 11 digit. It then assembles the XML by string
 * concatenation through tags, which escapes & and < in each value. valor formats every amount with
 * a dot separator and is shared with NfceFuncoes.
 */
package Nfce;

import Empresa.Empresa_2;
import SessaoAberta.SessaoAberta_2;
import Util.Funcoes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/** Writes the NFC-e XML, a subset of the NF-e 4.00 layout, with its 44-digit access key. */
public class NfceArqXml {

    /** Sets ide_dhEmi from the server time, writes pasta + key + "-nfe.xml" and returns [path, key, number, XML text]. */
    public ArrayList<String> envio(String pasta, Nfce_2 nfce) throws Exception {
        NfceConfig config = SessaoAberta_2.getNfceConfig();
        Empresa_2 empresa = SessaoAberta_2.getEmpresaSistema();
        String cnpj = Funcoes.removeMascaras(empresa.getCnpj());
        // LocalDateTime.parse wants ISO text, so the space in the server's date-time becomes 'T';
        // the same instant feeds dhEmi and the key's yyMM.
        LocalDateTime agora = LocalDateTime.parse(Funcoes.getDataHoraSrv().replace(' ', 'T'));
        nfce.setIde_dhEmi(agora.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")));

        // A random number from 0 to 99999999, padded to 8 digits, so a repeated call for the same
        // note number usually yields a new key and file name.
        String cNF = String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
        // With a two-digit cert_codigouf, a 14-digit CNPJ and a one-digit tpEmis the body is
        // 2+4+14+2+3+9+1+8 = 43 digits; series "1" and number "42" become "001000000042".
        String chave = config.getCert_codigouf() + agora.format(DateTimeFormatter.ofPattern("yyMM")) + cnpj + nfce.getIde_mod()
                + String.format("%03d%09d", Integer.parseInt(nfce.getIde_serie()), Integer.parseInt(nfce.getIde_numero()))
                + nfce.getIde_tpEmis() + cNF;
        chave += digito(chave);

        StringBuilder xml = new StringBuilder("<NFe xmlns=\"http://www.portalfiscal.inf.br/nfe\"><infNFe versao=\"4.00\" Id=\"NFe" + chave + "\">");
        // With a 44-digit key this is just the check digit appended above.
        xml.append("<ide>").append(tags("cUF", config.getCert_codigouf(), "cNF", cNF, "natOp", "VENDA", "mod", nfce.getIde_mod(),
                "serie", nfce.getIde_serie(), "nNF", nfce.getIde_numero(), "dhEmi", nfce.getIde_dhEmi(), "tpNF", "1", "tpImp", "4",
                "tpEmis", nfce.getIde_tpEmis(), "cDV", chave.substring(43), "tpAmb", config.getMonitor_ambiente()));
        xml.append("</ide><emit>").append(tags("CNPJ", cnpj, "xNome", empresa.getRazao(), "IE", empresa.getIe())).append("</emit>");
        int nItem = 0;
        for (NfceItem_2 item : nfce.getItens()) {
            // Item 1 of Exemplo gives qCom 2.0000, vUnCom 3.50 and vProd 7.00.
            xml.append("<det nItem=\"").append(++nItem).append("\"><prod>").append(tags("cProd", item.getCodigo(),
                    "cEAN", item.getGtin() == null || item.getGtin().isEmpty() ? "SEM GTIN" : item.getGtin(), "xProd", item.getDescricao(),
                    "NCM", item.getNcm(), "CFOP", item.getCfop(), "uCom", item.getUnidade(), "qCom", valor(item.getQuantidade(), 4),
                    "vUnCom", valor(item.getValor_unitario(), 2), "vProd", valor(item.getQuantidade() * item.getValor_unitario(), 2)));
            xml.append("</prod></det>");
        }
        // One total fills vProd, vNF and vPag, summed from unrounded doubles: 7.0 + 10.0 gives
        // "17.00".
        String total = valor(nfce.getTotal_vNF(), 2);
        xml.append("<total><ICMSTot>").append(tags("vProd", total, "vNF", total)).append("</ICMSTot></total><pag><detPag>");
        xml.append(tags("tPag", nfce.getPag_tPag(), "vPag", total)).append("</detPag></pag></infNFe><infNFeSupl>");
        xml.append(tags("qrCode", "", "urlChave", config.getUrl_chave())).append("</infNFeSupl></NFe>");

        Path arquivo = Path.of(pasta, chave + "-nfe.xml");
        // Creates the folder when it is missing; writeString then replaces any file of that name.
        Files.createDirectories(arquivo.getParent());
        Files.writeString(arquivo, xml);
        return new ArrayList<>(List.of(arquivo.toString(), chave, nfce.getIde_numero(), xml.toString()));
    }

    /** Modulus 11 check digit, weights 2 to 9 from the right; 0 when the remainder is 0 or 1. */
    static int digito(String chave) {
        int soma = 0;
        for (int i = chave.length() - 1, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) {
            soma += (chave.charAt(i) - '0') * peso;
        }
        // For "12": 2×2 + 1×3 = 7, remainder 7, digit 11 − 7 = 4.
        return soma % 11 < 2 ? 0 : 11 - soma % 11;
    }

    static String valor(double valor, int casas) {
        // Locale.US forces a dot separator whatever the default locale, so 3.5 with 2 places gives
        // "3.50".
        return String.format(Locale.US, "%." + casas + "f", valor);
    }

    /**
     * Takes name and value pairs; an odd count or a null value throws. "&" is escaped before "<"
     * so the "&lt;" just added is not escaped again.
     */
    private static String tags(String... nomesValores) {
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < nomesValores.length; i += 2) {
            String valor = nomesValores[i + 1].replace("&", "&amp;").replace("<", "&lt;");
            xml.append('<').append(nomesValores[i]).append('>').append(valor).append("</").append(nomesValores[i]).append('>');
        }
        return xml.toString();
    }
}
