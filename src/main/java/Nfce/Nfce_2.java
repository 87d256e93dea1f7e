package Nfce;

import java.util.ArrayList;
import java.util.List;

/** An NFC-e (model 65): its identification, items, payment and the authority's answers. */
public class Nfce_2 {

    private int id_empresa;
    private String ide_mod = "65";
    private String ide_serie;
    private String ide_numero;
    private String ide_tpEmis;
    private String ide_chaNfe;
    private String ide_dhEmi;
    private List<NfceItem_2> itens = new ArrayList<>();
    private String pag_tPag;
    private String aut_status;
    private String aut_motivo;
    private String aut_protocolo;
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
    public void setId_empresa(int id_empresa) { this.id_empresa = id_empresa; }
    public String getIde_mod() { return ide_mod; }
    public String getIde_serie() { return ide_serie; }
    public void setIde_serie(String ide_serie) { this.ide_serie = ide_serie; }
    public String getIde_numero() { return ide_numero; }
    public void setIde_numero(String ide_numero) { this.ide_numero = ide_numero; }
    public String getIde_tpEmis() { return ide_tpEmis; }
    public void setIde_tpEmis(String ide_tpEmis) { this.ide_tpEmis = ide_tpEmis; }
    public String getIde_chaNfe() { return ide_chaNfe; }
    public void setIde_chaNfe(String ide_chaNfe) { this.ide_chaNfe = ide_chaNfe; }
    public String getIde_dhEmi() { return ide_dhEmi; }
    public void setIde_dhEmi(String ide_dhEmi) { this.ide_dhEmi = ide_dhEmi; }
    public List<NfceItem_2> getItens() { return itens; }
    public String getPag_tPag() { return pag_tPag; }
    public void setPag_tPag(String pag_tPag) { this.pag_tPag = pag_tPag; }
    public void setAut_status(String aut_status) { this.aut_status = aut_status; }
    public void setAut_motivo(String aut_motivo) { this.aut_motivo = aut_motivo; }
    public String getAut_protocolo() { return aut_protocolo; }
    public void setAut_protocolo(String aut_protocolo) { this.aut_protocolo = aut_protocolo; }
    public String getAut_digVal() { return aut_digVal; }
    public void setAut_digVal(String aut_digVal) { this.aut_digVal = aut_digVal; }
    public String getAut_datahora() { return aut_datahora; }
    public void setAut_datahora(String aut_datahora) { this.aut_datahora = aut_datahora; }
    public String getAut_qrcode() { return aut_qrcode; }
    public void setAut_qrcode(String aut_qrcode) { this.aut_qrcode = aut_qrcode; }
    public void setAut_cancdatahora(String aut_cancdatahora) { this.aut_cancdatahora = aut_cancdatahora; }
    public void setAut_cancstatus(String aut_cancstatus) { this.aut_cancstatus = aut_cancstatus; }
    public void setAut_canmotivo(String aut_canmotivo) { this.aut_canmotivo = aut_canmotivo; }
    public String getAut_cancprot() { return aut_cancprot; }
    public void setAut_cancprot(String aut_cancprot) { this.aut_cancprot = aut_cancprot; }
    public void setAut_inutdatahora(String aut_inutdatahora) { this.aut_inutdatahora = aut_inutdatahora; }
    public void setAut_inutcstatus(String aut_inutcstatus) { this.aut_inutcstatus = aut_inutcstatus; }
    public void setAut_inutmotivo(String aut_inutmotivo) { this.aut_inutmotivo = aut_inutmotivo; }
    public String getAut_inutprot() { return aut_inutprot; }
    public void setAut_inutprot(String aut_inutprot) { this.aut_inutprot = aut_inutprot; }
    public String getDados_xml() { return dados_xml; }
    public void setDados_xml(String dados_xml) { this.dados_xml = dados_xml; }
    public String getDados_status() { return dados_status; }
    public void setDados_status(String dados_status) { this.dados_status = dados_status; }

    /** The sum of quantity times unit value of the items. */
    public double getTotal_vNF() {
        double total = 0;
        for (NfceItem_2 item : itens) {
            total += item.getQuantidade() * item.getValor_unitario();
        }
        return total;
    }
}
