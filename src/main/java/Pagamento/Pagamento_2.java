package Pagamento;

/** A payment form; pode_caixa "S" when its receipts go to the cash register. */
public class Pagamento_2 {

    private int id;
    private String nome;
    private String pode_caixa;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getPode_caixa() { return pode_caixa; }
    public void setPode_caixa(String pode_caixa) { this.pode_caixa = pode_caixa; }
}
