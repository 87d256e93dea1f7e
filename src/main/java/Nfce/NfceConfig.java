/*
 * Holds the NFC-e settings kept in SessaoAberta_2: cert_codigouf opens the access key and fills
 * cUF, monitor_ambiente fills tpAmb and the QR parameters, and url_chave becomes the urlChave tag.
 */
package Nfce;

/** monitor_ambiente: "1" production, "2" homologation. */
public class NfceConfig {

    private String cert_codigouf;
    private String monitor_ambiente;
    private String cert_tipo;
    private String cert_descricao;
    private String cert_senha;
    /**
     * csc is appended to the QR parameters before SHA-1 hashing and never appears in the URL;
     * id_csc does appear, as a plain parameter.
     */
    private String csc;
    private String id_csc;
    /**
     * The base to which "?p=", the parameters and the hash are appended.
     */
    private String url_qrcode;
    private String url_chave;

    public String getCert_codigouf() { return cert_codigouf; }
    public void setCert_codigouf(String valor) { cert_codigouf = valor; }
    public String getMonitor_ambiente() { return monitor_ambiente; }
    public void setMonitor_ambiente(String valor) { monitor_ambiente = valor; }
    public String getCert_tipo() { return cert_tipo; }
    public void setCert_tipo(String valor) { cert_tipo = valor; }
    public String getCert_descricao() { return cert_descricao; }
    public void setCert_descricao(String valor) { cert_descricao = valor; }
    public String getCert_senha() { return cert_senha; }
    public void setCert_senha(String valor) { cert_senha = valor; }
    public String getCsc() { return csc; }
    public void setCsc(String valor) { csc = valor; }
    public String getId_csc() { return id_csc; }
    public void setId_csc(String valor) { id_csc = valor; }
    public String getUrl_qrcode() { return url_qrcode; }
    public void setUrl_qrcode(String valor) { url_qrcode = valor; }
    public String getUrl_chave() { return url_chave; }
    public void setUrl_chave(String valor) { url_chave = valor; }
}
