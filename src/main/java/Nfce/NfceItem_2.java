/*
 * One sale line of an NFC-e: NfceArqXml writes each field into a prod tag, quantities with four
 * decimals and unit values with two, and Nfce_2.getTotal_vNF multiplies quantidade by
 * valor_unitario for the note's total.
 */
package Nfce;

public class NfceItem_2 {

    private String codigo;
    /**
     * A null or empty gtin is written as SEM GTIN in cEAN.
     */
    private String gtin;
    private String descricao;
    private String ncm;
    private String cfop;
    private String unidade;
    private double quantidade;
    private double valor_unitario;

    public String getCodigo() { return codigo; }
    public void setCodigo(String valor) { codigo = valor; }
    public String getGtin() { return gtin; }
    public void setGtin(String valor) { gtin = valor; }
    public String getDescricao() { return descricao; }
    public void setDescricao(String valor) { descricao = valor; }
    public String getNcm() { return ncm; }
    public void setNcm(String valor) { ncm = valor; }
    public String getCfop() { return cfop; }
    public void setCfop(String valor) { cfop = valor; }
    public String getUnidade() { return unidade; }
    public void setUnidade(String valor) { unidade = valor; }
    public double getQuantidade() { return quantidade; }
    public void setQuantidade(double valor) { quantidade = valor; }
    public double getValor_unitario() { return valor_unitario; }
    public void setValor_unitario(double valor) { valor_unitario = valor; }
}
