package Pagamento;

/** A payment form; pode_caixa "S" when its receipts go to the cash register. */
public class Pagamento_2 {

    private int id;
    private String nome;
    private String pode_caixa;

    public int getId() { return id; }
    public void setId(int valor) { id = valor; }
    public String getNome() { return nome; }
    public void setNome(String valor) { nome = valor; }
    public String getPode_caixa() { return pode_caixa; }
    public void setPode_caixa(String valor) { pode_caixa = valor; }
}
