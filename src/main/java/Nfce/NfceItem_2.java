package Nfce;

/** An item of an NFC-e. */
public class NfceItem_2 {

    private String codigo;
    private String gtin;
    private String descricao;
    private String ncm;
    private String cfop;
    private String unidade;
    private double quantidade;
    private double valor_unitario;

    public String getCodigo() { return codigo; }
    public void setCodigo(String codigo) { this.codigo = codigo; }
    public String getGtin() { return gtin; }
    public void setGtin(String gtin) { this.gtin = gtin; }
    public String getDescricao() { return descricao; }
    public void setDescricao(String descricao) { this.descricao = descricao; }
    public String getNcm() { return ncm; }
    public void setNcm(String ncm) { this.ncm = ncm; }
    public String getCfop() { return cfop; }
    public void setCfop(String cfop) { this.cfop = cfop; }
    public String getUnidade() { return unidade; }
    public void setUnidade(String unidade) { this.unidade = unidade; }
    public double getQuantidade() { return quantidade; }
    public void setQuantidade(double quantidade) { this.quantidade = quantidade; }
    public double getValor_unitario() { return valor_unitario; }
    public void setValor_unitario(double valor_unitario) { this.valor_unitario = valor_unitario; }
}
