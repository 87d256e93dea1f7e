/*
 * Carries one NFC-e: the ide fields and the items feed NfceArqXml.envio, which sets dhEmi, and
 * NfceFuncoes reads the key, dhEmi and aut_digVal for the QR code. The aut_ and dados_ fields are
 * set from outside this class, and the total is worked out on each call rather than kept.
 */
package Nfce;

import java.util.ArrayList;
import java.util.List;

public class Nfce_2 {

    private int id_empresa;
    /**
     * Defaults to "65" and has no setter, so every note carries 65 in its key and mod tag.
     */
    private String ide_mod = "65";
    /**
     * Series and number are text but must parse as integers when envio builds the key, e.g. "1"
     * and "42".
     */
    private String ide_serie;
    private String ide_numero;
    private String ide_tpEmis;
    private String ide_chaNfe;
    /**
     * Set by envio as yyyy-MM-ddTHH:mm:ss plus an offset; NfceFuncoes reads the day from
     * characters 8 and 9.
     */
    private String ide_dhEmi;
    /**
     * Created empty with the note; getItens returns this same list, so callers add items to it
     * directly as Exemplo does.
     */
    private List<NfceItem_2> itens = new ArrayList<>();
    private String pag_tPag;
    private String aut_status;
    private String aut_motivo;
    private String aut_protocolo;
    /**
     * When null, the contingency QR code carries an empty digest field.
     */
    private String aut_digVal;
    private String aut_datahora;
    private String aut_qrcode;
    private String aut_cancdatahora;
    private String aut_cancstatus;
    private String aut_canmotivo;
    private String aut_cancprot;
    private String aut_inutdatahora;
    private String aut_inutcstatus;
    private String aut_inutmotivo;
    private String aut_inutprot;
    private String dados_xml;
    private String dados_status;

    public int getId_empresa() { return id_empresa; }
    public void setId_empresa(int valor) { id_empresa = valor; }
    public String getIde_mod() { return ide_mod; }
    public String getIde_serie() { return ide_serie; }
    public void setIde_serie(String valor) { ide_serie = valor; }
    public String getIde_numero() { return ide_numero; }
    public void setIde_numero(String valor) { ide_numero = valor; }
    public String getIde_tpEmis() { return ide_tpEmis; }
    public void setIde_tpEmis(String valor) { ide_tpEmis = valor; }
    public String getIde_chaNfe() { return ide_chaNfe; }
    public void setIde_chaNfe(String valor) { ide_chaNfe = valor; }
    public String getIde_dhEmi() { return ide_dhEmi; }
    public void setIde_dhEmi(String valor) { ide_dhEmi = valor; }
    public List<NfceItem_2> getItens() { return itens; }
    public String getPag_tPag() { return pag_tPag; }
    public void setPag_tPag(String valor) { pag_tPag = valor; }
    public void setAut_status(String valor) { aut_status = valor; }
    public void setAut_motivo(String valor) { aut_motivo = valor; }
    public String getAut_protocolo() { return aut_protocolo; }
    public void setAut_protocolo(String valor) { aut_protocolo = valor; }
    public String getAut_digVal() { return aut_digVal; }
    public void setAut_digVal(String valor) { aut_digVal = valor; }
    public String getAut_datahora() { return aut_datahora; }
    public void setAut_datahora(String valor) { aut_datahora = valor; }
    public String getAut_qrcode() { return aut_qrcode; }
    public void setAut_qrcode(String valor) { aut_qrcode = valor; }
    public void setAut_cancdatahora(String valor) { aut_cancdatahora = valor; }
    public void setAut_cancstatus(String valor) { aut_cancstatus = valor; }
    public void setAut_canmotivo(String valor) { aut_canmotivo = valor; }
    public void setAut_cancprot(String valor) { aut_cancprot = valor; }
    public void setAut_inutdatahora(String valor) { aut_inutdatahora = valor; }
    public void setAut_inutcstatus(String valor) { aut_inutcstatus = valor; }
    public void setAut_inutmotivo(String valor) { aut_inutmotivo = valor; }
    public String getAut_inutprot() { return aut_inutprot; }
    public void setAut_inutprot(String valor) { aut_inutprot = valor; }
    public String getDados_xml() { return dados_xml; }
    public void setDados_xml(String valor) { dados_xml = valor; }
    public String getDados_status() { return dados_status; }
    public void setDados_status(String valor) { dados_status = valor; }

    /** The sum of quantity times unit value of the items. */
    public double getTotal_vNF() {
        double total = 0;
        for (NfceItem_2 item : itens) {
            total += item.getQuantidade() * item.getValor_unitario();
        }
        return total;
    }
}
