package NFCeProcessos;

import NFUtil.Servidores;

import java.util.List;

/** Replacement, written for this project, of the outside NFC-e library: voiding a range of numbers. */
public class NFCeInutilizar extends NFCeDocumento {

    public List<String> gerarXML(String cnpj, String data, String modelo, String serie, String nIni, String nFim, String justificativa)
            throws Exception {
        String ano = data.substring(2, 4);
        String id = "ID" + Servidores.getcUf() + ano + cnpj + modelo
                + String.format("%03d%09d%09d", Integer.parseInt(serie), Integer.parseInt(nIni), Integer.parseInt(nFim));
        String xml = "<inutNFe xmlns=\"" + NS + "\" versao=\"4.00\"><infInut Id=\"" + id + "\">"
                + tags("tpAmb", Servidores.getAmbiente(), "xServ", "INUTILIZAR", "cUF", Servidores.getcUf(), "ano", ano, "CNPJ", cnpj,
                        "mod", modelo, "serie", serie, "nNFIni", nIni, "nNFFin", nFim, "xJust", justificativa)
                + "</infInut></inutNFe>";
        String caminho = "NFCeArq/inutilizacao/" + id + "-ped-inu.xml";
        gravar(caminho, xml);
        return List.of(caminho, xml, id);
    }

    public List<String> assinar(String caminho, String id) {
        List<String> assinado = assinarArquivo(caminho, "NFCeArq/inutilizacao/" + id + "-ped-inu-assinado.xml");
        return assinado == null ? null : assinado.subList(0, 2);
    }

    public List<String> transmitir(String xml, String id) throws Exception {
        return Sefaz.inutilizar(xml);
    }
}
