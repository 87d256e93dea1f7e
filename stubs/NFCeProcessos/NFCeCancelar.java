package NFCeProcessos;

import NFUtil.Servidores;

import java.util.List;

/** Replacement, written for this project, of the outside NFC-e library: the cancellation event. */
public class NFCeCancelar extends NFCeDocumento {

    public List<String> gerarXML(String cnpj, String chave, String protocolo, String justificativa) throws Exception {
        String xml = "<envEvento xmlns=\"" + NS + "\" versao=\"1.00\"><evento versao=\"1.00\"><infEvento Id=\"ID110111" + chave + "01\">"
                + tags("cOrgao", Servidores.getcUf(), "tpAmb", Servidores.getAmbiente(), "CNPJ", cnpj, "chNFe", chave, "dhEvento", agora(),
                        "tpEvento", "110111", "nSeqEvento", "1", "verEvento", "1.00")
                + "<detEvento versao=\"1.00\">" + tags("descEvento", "Cancelamento", "nProt", protocolo, "xJust", justificativa)
                + "</detEvento></infEvento></evento></envEvento>";
        String caminho = "NFCeArq/cancelamento/" + chave + "-ped-can.xml";
        gravar(caminho, xml);
        return List.of(caminho, xml);
    }

    public List<String> assinar(String caminho, String chave) {
        List<String> assinado = assinarArquivo(caminho, "NFCeArq/cancelamento/" + chave + "-ped-can-assinado.xml");
        return assinado == null ? null : assinado.subList(0, 2);
    }

    public List<String> transmitir(String xml, String chave) throws Exception {
        return Sefaz.cancelar(xml);
    }
}
