package Nfce;

/** NFC-e settings: state code, environment ("1" production, "2" homologation), the A1 certificate and the QR code's CSC and URLs. */
public class NfceConfig {

    private String cert_codigouf;
    private String monitor_ambiente;
    private String cert_tipo;
    private String cert_descricao;
    private String cert_senha;
    private String csc;
    private String id_csc;
    private String url_qrcode;
    private String url_chave;

    public String getCert_codigouf() { return cert_codigouf; }
    public void setCert_codigouf(String cert_codigouf) { this.cert_codigouf = cert_codigouf; }
    public String getMonitor_ambiente() { return monitor_ambiente; }
    public void setMonitor_ambiente(String monitor_ambiente) { this.monitor_ambiente = monitor_ambiente; }
    public String getCert_tipo() { return cert_tipo; }
    public void setCert_tipo(String cert_tipo) { this.cert_tipo = cert_tipo; }
    public String getCert_descricao() { return cert_descricao; }
    public void setCert_descricao(String cert_descricao) { this.cert_descricao = cert_descricao; }
    public String getCert_senha() { return cert_senha; }
    public void setCert_senha(String cert_senha) { this.cert_senha = cert_senha; }
    public String getCsc() { return csc; }
    public void setCsc(String csc) { this.csc = csc; }
    public String getId_csc() { return id_csc; }
    public void setId_csc(String id_csc) { this.id_csc = id_csc; }
    public String getUrl_qrcode() { return url_qrcode; }
    public void setUrl_qrcode(String url_qrcode) { this.url_qrcode = url_qrcode; }
    public String getUrl_chave() { return url_chave; }
    public void setUrl_chave(String url_chave) { this.url_chave = url_chave; }
}
