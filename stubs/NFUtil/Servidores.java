/*
 * Holds five settings in process-wide static fields; setters store values unchecked, getters
 * return them.
 */
package NFUtil;

/** Replacement, written for this project, of the outside NFC-e library's settings. Type "A1" is a PKCS12 file. */
public class Servidores {

    private static String cUf;
    private static String ambiente;
    private static String tipoCertificado;
    private static String certificado;
    private static String senha;

    public static String getcUf() { return cUf; }
    public static void setcUf(String valor) { cUf = valor; }
    public static String getAmbiente() { return ambiente; }
    public static void setAmbiente(String valor) { ambiente = valor; }
    public static String getTipoCertificado() { return tipoCertificado; }
    public static void setTipoCertificado(String valor) { tipoCertificado = valor; }
    public static String getCertificado() { return certificado; }
    public static void setCertificado(String valor) { certificado = valor; }
    public static String getSenha() { return senha; }
    public static void setSenha(String valor) { senha = valor; }
}
