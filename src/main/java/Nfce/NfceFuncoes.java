/*
 * Builds NFC-e QR-code URLs from a note and the session's NfceConfig. Both variants join their
 * parameters with pipes and pass them to urlQRCode, which hashes them with the CSC.
 */
package Nfce;

import SessaoAberta.SessaoAberta_2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

public class NfceFuncoes {

    /** url_qrcode?p=key|2|tpAmb|id_csc|hash */
    public static String getURLQRCodeOnline(Nfce_2 nfce) throws Exception {
        NfceConfig config = SessaoAberta_2.getNfceConfig();
        // The key must already be on the note, or the text null enters the parameters.
        return urlQRCode(nfce.getIde_chaNfe() + "|2|" + config.getMonitor_ambiente() + "|" + config.getId_csc());
    }

    /** url_qrcode?p=key|2|tpAmb|day of emission|vNF|digest value in hex|id_csc|hash */
    public static String getURLQRCodeContigencia(Nfce_2 nfce) throws Exception {
        NfceConfig config = SessaoAberta_2.getNfceConfig();
        String digVal = nfce.getAut_digVal() == null ? "" : nfce.getAut_digVal();
        // substring(8, 10) takes the day from the yyyy-MM-dd start of dhEmi, which
        // NfceArqXml.envio sets; the digest value goes in as hex of its UTF-8 bytes.
        return urlQRCode(nfce.getIde_chaNfe() + "|2|" + config.getMonitor_ambiente() + "|" + nfce.getIde_dhEmi().substring(8, 10)
                + "|" + NfceArqXml.valor(nfce.getTotal_vNF(), 2) + "|" + HexFormat.of().formatHex(digVal.getBytes(StandardCharsets.UTF_8))
                + "|" + config.getId_csc());
    }

    /** The hash is the upper-case hex SHA-1 of the parameters followed by the CSC. */
    private static String urlQRCode(String parametros) throws Exception {
        NfceConfig config = SessaoAberta_2.getNfceConfig();
        byte[] hash = MessageDigest.getInstance("SHA-1").digest((parametros + config.getCsc()).getBytes(StandardCharsets.UTF_8));
        return config.getUrl_qrcode() + "?p=" + parametros + "|" + HexFormat.of().withUpperCase().formatHex(hash);
    }
}
