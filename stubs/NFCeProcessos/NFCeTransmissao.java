package NFCeProcessos;

import java.util.List;

/** Replacement, written for this project, of the outside NFC-e library: NFC-e emission, sent to the stand-in Sefaz. */
public class NFCeTransmissao extends NFCeDocumento {

    private static String assinada(String numero) {
        return "NFCeArq/envio/assinadas/" + numero + "-nfe.xml";
    }

    public List<String> assinar(String caminho, String numero) {
        return assinarArquivo(caminho, assinada(numero));
    }

    /** Into the returned XML and the signed file of that number. */
    public String inseriTagQrCode(String xml, String qrCode, String numero) throws Exception {
        String comQrCode = xml.replaceFirst("<qrCode\\s*/>|<qrCode></qrCode>", "<qrCode><![CDATA[" + qrCode + "]]></qrCode>");
        gravar(assinada(numero), comQrCode);
        return comQrCode;
    }

    public List<String> transmitir(String xml, String numero, String chave) throws Exception {
        return Sefaz.autorizar(xml);
    }
}
