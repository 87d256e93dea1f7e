package NFCeProcessos;

import java.util.List;

/**
 * Replacement, written for this project, of the outside NFC-e library: signs, validates and sends
 * an NFC-e to the tax authority, here the in-process stand-in Sefaz.
 */
public class NFCeTransmissao extends NFCeDocumento {

    private static String assinada(String numero) {
        return "NFCeArq/envio/assinadas/" + numero + "-nfe.xml";
    }

    /** Signs infNFe: [signed path, signed XML, DigestValue], or null with getMsg(). */
    public List<String> assinar(String caminho, String numero) {
        return assinarArquivo(caminho, assinada(numero));
    }

    /** Puts the QR code into infNFeSupl, in the returned XML and in the signed file of that number. */
    public String inseriTagQrCode(String xml, String qrCode, String numero) throws Exception {
        String comQrCode = xml.replaceFirst("<qrCode\\s*/>|<qrCode></qrCode>", "<qrCode><![CDATA[" + qrCode + "]]></qrCode>");
        gravar(assinada(numero), comQrCode);
        return comQrCode;
    }

    /** ["104", lot message, code, message, protocol, DigestValue, XML with protNFe] when processed. */
    public List<String> transmitir(String xml, String numero, String chave) throws Exception {
        return Sefaz.autorizar(xml);
    }
}
