/*
 * Holds a cash register's id and the printer path; ReceberImpressao writes each receipt straight
 * to that path.
 */
package ConfigPdv;

public class ConfigPdv_2 {

    private int id_caixa;
    private String impressora;

    public int getId_caixa() { return id_caixa; }
    public void setId_caixa(int valor) { id_caixa = valor; }
    public String getImpressora() { return impressora; }
    public void setImpressora(String valor) { impressora = valor; }
}
