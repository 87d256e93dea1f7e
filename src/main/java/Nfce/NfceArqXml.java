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
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/** Writes the NFC-e XML, a subset of the NF-e 4.00 layout, with its 44-digit access key. */
public class NfceArqXml {

    /**
     * Sets ide_dhEmi from the server time, writes the XML to pasta + key + "-nfe.xml" and returns
     * [path, key, number, XML text].
     */
    public ArrayList<String> envio(String pasta, Nfce_2 nfce) throws Exception {
        NfceConfig config = SessaoAberta_2.getNfceConfig();
        Empresa_2 empresa = SessaoAberta_2.getEmpresaSistema();
        String cnpj = Funcoes.removeMascaras(empresa.getCnpj());

        LocalDateTime agora = LocalDateTime.parse(Funcoes.getDataHoraSrv().replace(' ', 'T'));
        nfce.setIde_dhEmi(agora.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")));

        String cNF = String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
        String chave = config.getCert_codigouf() + agora.format(DateTimeFormatter.ofPattern("yyMM")) + cnpj + nfce.getIde_mod()
                + String.format("%03d%09d", Integer.parseInt(nfce.getIde_serie()), Integer.parseInt(nfce.getIde_numero()))
                + nfce.getIde_tpEmis() + cNF;
        chave += digito(chave);

        StringBuilder xml = new StringBuilder("<NFe xmlns=\"http://www.portalfiscal.inf.br/nfe\">");
        xml.append("<infNFe versao=\"4.00\" Id=\"NFe").append(chave).append("\"><ide>");
        xml.append(tag("cUF", config.getCert_codigouf())).append(tag("cNF", cNF)).append(tag("natOp", "VENDA"));
        xml.append(tag("mod", nfce.getIde_mod())).append(tag("serie", nfce.getIde_serie())).append(tag("nNF", nfce.getIde_numero()));
        xml.append(tag("dhEmi", nfce.getIde_dhEmi())).append(tag("tpNF", "1")).append(tag("tpImp", "4"));
        xml.append(tag("tpEmis", nfce.getIde_tpEmis())).append(tag("cDV", chave.substring(43)));
        xml.append(tag("tpAmb", config.getMonitor_ambiente())).append("</ide><emit>");
        xml.append(tag("CNPJ", cnpj)).append(tag("xNome", empresa.getRazao())).append(tag("IE", empresa.getIe())).append("</emit>");
        int nItem = 0;
        for (NfceItem_2 item : nfce.getItens()) {
            xml.append("<det nItem=\"").append(++nItem).append("\"><prod>");
            xml.append(tag("cProd", item.getCodigo()));
            xml.append(tag("cEAN", item.getGtin() == null || item.getGtin().isEmpty() ? "SEM GTIN" : item.getGtin()));
            xml.append(tag("xProd", item.getDescricao())).append(tag("NCM", item.getNcm())).append(tag("CFOP", item.getCfop()));
            xml.append(tag("uCom", item.getUnidade())).append(tag("qCom", valor(item.getQuantidade(), 4)));
            xml.append(tag("vUnCom", valor(item.getValor_unitario(), 2)));
            xml.append(tag("vProd", valor(item.getQuantidade() * item.getValor_unitario(), 2))).append("</prod></det>");
        }
        String total = valor(nfce.getTotal_vNF(), 2);
        xml.append("<total><ICMSTot>").append(tag("vProd", total)).append(tag("vNF", total)).append("</ICMSTot></total>");
        xml.append("<pag><detPag>").append(tag("tPag", nfce.getPag_tPag())).append(tag("vPag", total)).append("</detPag></pag>");
        xml.append("</infNFe><infNFeSupl>").append(tag("qrCode", "")).append(tag("urlChave", config.getUrl_chave()));
        xml.append("</infNFeSupl></NFe>");

        Path arquivo = Path.of(pasta, chave + "-nfe.xml");
        Files.createDirectories(arquivo.getParent());
        Files.writeString(arquivo, xml);
        return new ArrayList<>(Arrays.asList(arquivo.toString(), chave, nfce.getIde_numero(), xml.toString()));
    }

    /** Modulus 11 check digit, weights 2 to 9 from the right; 0 when the remainder is 0 or 1. */
    static int digito(String chave) {
        int soma = 0;
        for (int i = chave.length() - 1, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) {
            soma += (chave.charAt(i) - '0') * peso;
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }

    static String valor(double valor, int casas) {
        return String.format(Locale.US, "%." + casas + "f", valor);
    }

    private static String tag(String nome, String valor) {
        return "<" + nome + ">" + valor.replace("&", "&amp;").replace("<", "&lt;") + "</" + nome + ">";
    }
}
