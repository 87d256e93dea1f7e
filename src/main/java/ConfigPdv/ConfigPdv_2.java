package ConfigPdv;

/** PDV settings: its cash register and the receipt printer's device path. */
public class ConfigPdv_2 {

    private int id_caixa;
    private String impressora;

    public int getId_caixa() { return id_caixa; }
    public void setId_caixa(int id_caixa) { this.id_caixa = id_caixa; }
    public String getImpressora() { return impressora; }
    public void setImpressora(String impressora) { this.impressora = impressora; }
}
