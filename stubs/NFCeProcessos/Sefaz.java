package NFCeProcessos;

import static NFCeProcessos.NFCeDocumento.*;

import NFUtil.Servidores;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;

/**
 * Stand-in, written for this project, of the state tax authority's (SEFAZ) NFC-e services, run in
 * process. Each signature is checked against the certificate set in Servidores. Records are kept in
 * NFCeArq/sefaz.properties: key = "100;protocol" or "101;protocol;cancel protocol", and "I" +
 * CNPJ, model, series and number = voiding protocol.
 */
class Sefaz {

    private static final Path REGISTROS = Path.of("NFCeArq", "sefaz.properties");
    private static final String NAO_CONSTA = "Rejeição: NF-e não consta na base de dados da SEFAZ";
    private static final List<String> ASSINATURA = List.of("297", "Rejeição: Assinatura difere do calculado");

    static synchronized List<String> autorizar(String xml) throws Exception {
        Document doc = ler(xml);
        // This stub checks only the signature and a repeated key, while the SEFAZ service also
        // validates the schema and business rules before it authorizes a note.
        if (!assinaturaValida(doc)) {
            return List.of("104", "Lote processado", ASSINATURA.get(0), ASSINATURA.get(1));
        }
        String chave = elementoComId(doc).getAttribute("Id").substring(3);
        Properties registros = carregar();
        if (registros.containsKey(chave)) {
            return List.of("104", "Lote processado", "204", "Rejeição: Duplicidade de NF-e");
        }
        String protocolo = registrar(registros, chave, "100;");
        String motivo = "Autorizado o uso da NF-e";
        String digVal = valor(doc, "DigestValue");
        return List.of("104", "Lote processado", "100", motivo, protocolo, digVal, "<nfeProc xmlns=\"" + NS
                + "\" versao=\"4.00\">" + xml + "<protNFe versao=\"4.00\"><infProt>" + tags("tpAmb", Servidores.getAmbiente(), "chNFe", chave,
                "dhRecbto", agora(), "nProt", protocolo, "digVal", digVal, "cStat", "100", "xMotivo", motivo)
                + "</infProt></protNFe></nfeProc>");
    }

    static synchronized List<String> consultar(String chave) throws Exception {
        String registro = carregar().getProperty(chave, "217");
        return registro.startsWith("217") ? List.of("217", NAO_CONSTA) : registro.startsWith("101")
                ? List.of("101", "Cancelamento de NF-e homologado") : List.of("100", "Autorizado o uso da NF-e");
    }

    static synchronized List<String> cancelar(String xml) throws Exception {
        Document doc = ler(xml);
        if (!assinaturaValida(doc)) {
            return ASSINATURA;
        }
        String chave = valor(doc, "chNFe");
        Properties registros = carregar();
        String[] registro = registros.getProperty(chave, "217").split(";");
        String lote = "Lote de evento processado";
        if (registro.length < 2) {
            return List.of("128", lote, "217", NAO_CONSTA);
        } else if (registro[0].equals("101")) {
            return List.of("128", lote, "218", "Rejeição: NF-e já está cancelada na base de dados da SEFAZ");
        } else if (!registro[1].equals(valor(doc, "nProt"))) {
            return List.of("128", lote, "222", "Rejeição: Protocolo de Autorização de Uso difere do cadastrado");
        }
        String protocolo = registrar(registros, chave, "101;" + registro[1] + ";");
        String motivo = "Evento registrado e vinculado a NF-e";
        return List.of("128", lote, "135", motivo, protocolo, "<procEventoNFe xmlns=\"" + NS + "\" versao=\"1.00\">" + xml
                + "<retEvento versao=\"1.00\"><infEvento>" + tags("tpAmb", Servidores.getAmbiente(), "cStat", "135", "xMotivo", motivo,
                "chNFe", chave, "tpEvento", "110111", "dhRegEvento", agora(), "nProt", protocolo) + "</infEvento></retEvento></procEventoNFe>");
    }

    /** Refused when a number of the range was authorized or voided in that series. */
    static synchronized List<String> inutilizar(String xml) throws Exception {
        Document doc = ler(xml);
        if (!assinaturaValida(doc)) {
            return ASSINATURA;
        }
        String serie = valor(doc, "CNPJ") + valor(doc, "mod") + String.format("%03d", Integer.parseInt(valor(doc, "serie")));
        int inicio = Integer.parseInt(valor(doc, "nNFIni"));
        int fim = Integer.parseInt(valor(doc, "nNFFin"));
        Properties registros = carregar();
        for (int numero = inicio; numero <= fim; numero++) {
            String nota = serie + String.format("%09d", numero);
            if (registros.containsKey("I" + nota)) {
                return List.of("256", "Rejeição: Uma NF-e da faixa já está inutilizada na Base de dados da SEFAZ");
            }
            for (String chave : registros.stringPropertyNames()) {
                if (chave.length() == 44 && chave.substring(6, 34).equals(nota)) {
                    return List.of("241", "Rejeição: Um número da faixa já foi utilizado");
                }
            }
        }
        String protocolo = "";
        for (int numero = fim; numero >= inicio; numero--) {
            protocolo = registrar(registros, "I" + serie + String.format("%09d", numero), "");
        }
        return List.of("102", "Inutilização de número homologado", protocolo);
    }

    /** The GS1 check digit of an 8, 12, 13 or 14 digit code decides. */
    static List<String> consultarGtin(String gtin) {
        // This stub finds any code whose GS1 check digit is right, while the SEFAZ GTIN service
        // looks the code up in the GS1 registry.
        if (gtin.matches("\\d{8}|\\d{12,14}")) {
            int soma = 0;
            for (int i = gtin.length() - 2, peso = 3; i >= 0; i--, peso = 4 - peso) {
                soma += (gtin.charAt(i) - '0') * peso;
            }
            if ((10 - soma % 10) % 10 == gtin.charAt(gtin.length() - 1) - '0') {
                return List.of("9490", "Consulta realizada com sucesso", gtin);
            }
        }
        return List.of("9494", "Rejeição: GTIN inválido", gtin);
    }

    /** Stores prefixo + a new protocol number under chave and returns the protocol. */
    private static String registrar(Properties registros, String chave, String prefixo) throws Exception {
        long sequencia = Long.parseLong(registros.getProperty("protocolo", "0")) + 1;
        String protocolo = Servidores.getcUf() + "1" + String.format("%012d", sequencia);
        registros.setProperty("protocolo", "" + sequencia);
        registros.setProperty(chave, prefixo + protocolo);
        Files.createDirectories(REGISTROS.getParent());
        try (OutputStream out = Files.newOutputStream(REGISTROS)) {
            registros.store(out, null);
        }
        return protocolo;
    }

    private static Properties carregar() throws Exception {
        Properties registros = new Properties();
        if (Files.exists(REGISTROS)) {
            try (InputStream in = Files.newInputStream(REGISTROS)) {
                registros.load(in);
            }
        }
        return registros;
    }
}
