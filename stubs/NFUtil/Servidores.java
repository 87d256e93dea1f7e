package NFUtil;

/**
 * Replacement, written for this project, of the outside NFC-e library's server settings: state,
 * environment and certificate used by the NFCeProcessos classes. Type "A1" is a PKCS12 file.
 */
public class Servidores {

    private static String cUf;
    private static String ambiente;
    private static String tipoCertificado;
    private static String certificado;
    private static String senha;

    public static String getcUf() { return cUf; }
    public static void setcUf(String cUf) { Servidores.cUf = cUf; }
    public static String getAmbiente() { return ambiente; }
    public static void setAmbiente(String ambiente) { Servidores.ambiente = ambiente; }
    public static String getTipoCertificado() { return tipoCertificado; }
    public static void setTipoCertificado(String tipoCertificado) { Servidores.tipoCertificado = tipoCertificado; }
    public static String getCertificado() { return certificado; }
    public static void setCertificado(String certificado) { Servidores.certificado = certificado; }
    public static String getSenha() { return senha; }
    public static void setSenha(String senha) { Servidores.senha = senha; }
}
