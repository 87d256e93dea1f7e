/*
 * Holds one receivable title: ReceberDao.inserir stores most fields and sets id, baixar writes the
 * received amounts and data_rec, and ReceberImpressao prints tipo, id, documento, vencimento and
 * valor_rec. clone copies every field, which keeps the copy independent since all fields are
 * primitives or immutable strings.
 */
package Receber;

/** A receivable title. corrigido (the value due today) and dias (days past due, negative when early) are
 * worked out by the caller that lists titles, not stored. */
public class Receber_2 implements Cloneable {

    /**
     * Zero until ReceberDao.inserir sets it from the row's generated id; baixar uses it to find
     * the row.
     */
    private int id;
    private int id_pagamento;
    private int id_usuario;
    private String tipo;
    private String documento;
    /**
     * Dates are text; on insert emissao is cast to timestamp and lancamento and vencimento to
     * date.
     */
    private String emissao;
    private String lancamento;
    private String vencimento;
    /**
     * Written by neither inserir nor baixar.
     */
    private int dias;
    private double valor_original;
    /**
     * Not stored by inserir; Exemplo starts it equal to valor_original.
     */
    private double corrigido;
    private double valor_rec;
    private double juros_rec;
    private double multa_rec;
    private double valor_desconto;
    private double valor_arec;
    /**
     * Cast to timestamp by both inserir and baixar, so it must be text in that form.
     */
    private String data_rec;
    /**
     * baixar sets the row's status to 'BX' in SQL but leaves this field unchanged; Exemplo creates
     * titles with "CA".
     */
    private String status;
    private String historico;

    public int getId() { return id; }
    public void setId(int valor) { id = valor; }
    public int getId_pagamento() { return id_pagamento; }
    public void setId_pagamento(int valor) { id_pagamento = valor; }
    public int getId_usuario() { return id_usuario; }
    public void setId_usuario(int valor) { id_usuario = valor; }
    public String getTipo() { return tipo; }
    public void setTipo(String valor) { tipo = valor; }
    public String getDocumento() { return documento; }
    public void setDocumento(String valor) { documento = valor; }
    public String getEmissao() { return emissao; }
    public void setEmissao(String valor) { emissao = valor; }
    public String getLancamento() { return lancamento; }
    public void setLancamento(String valor) { lancamento = valor; }
    public String getVencimento() { return vencimento; }
    public void setVencimento(String valor) { vencimento = valor; }
    public int getDias() { return dias; }
    public void setDias(int valor) { dias = valor; }
    public double getValor_original() { return valor_original; }
    public void setValor_original(double valor) { valor_original = valor; }
    public double getCorrigido() { return corrigido; }
    public void setCorrigido(double valor) { corrigido = valor; }
    public double getValor_rec() { return valor_rec; }
    public void setValor_rec(double valor) { valor_rec = valor; }
    public double getJuros_rec() { return juros_rec; }
    public void setJuros_rec(double valor) { juros_rec = valor; }
    public double getMulta_rec() { return multa_rec; }
    public void setMulta_rec(double valor) { multa_rec = valor; }
    public double getValor_desconto() { return valor_desconto; }
    public void setValor_desconto(double valor) { valor_desconto = valor; }
    public double getValor_arec() { return valor_arec; }
    public void setValor_arec(double valor) { valor_arec = valor; }
    public String getData_rec() { return data_rec; }
    public void setData_rec(String valor) { data_rec = valor; }
    public String getStatus() { return status; }
    public void setStatus(String valor) { status = valor; }
    public String getHistorico() { return historico; }
    public void setHistorico(String valor) { historico = valor; }

    @Override
    public Receber_2 clone() throws CloneNotSupportedException { return (Receber_2) super.clone(); }
}
