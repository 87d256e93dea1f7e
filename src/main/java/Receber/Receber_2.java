package Receber;

/** A receivable title. corrigido (the value due today) and dias (days past due, negative when early) are
 * worked out by the caller that lists titles, not stored. */
public class Receber_2 implements Cloneable {

    private int id;
    private int id_pagamento;
    private int id_usuario;
    private String tipo;
    private String documento;
    private String emissao;
    private String lancamento;
    private String vencimento;
    private int dias;
    private double valor_original;
    private double corrigido;
    private double valor_rec;
    private double juros_rec;
    private double multa_rec;
    private double valor_desconto;
    private double valor_arec;
    private String data_rec;
    private String status;
    private String historico;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getId_pagamento() { return id_pagamento; }
    public void setId_pagamento(int id_pagamento) { this.id_pagamento = id_pagamento; }
    public int getId_usuario() { return id_usuario; }
    public void setId_usuario(int id_usuario) { this.id_usuario = id_usuario; }
    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo; }
    public String getDocumento() { return documento; }
    public void setDocumento(String documento) { this.documento = documento; }
    public String getEmissao() { return emissao; }
    public void setEmissao(String emissao) { this.emissao = emissao; }
    public String getLancamento() { return lancamento; }
    public void setLancamento(String lancamento) { this.lancamento = lancamento; }
    public String getVencimento() { return vencimento; }
    public void setVencimento(String vencimento) { this.vencimento = vencimento; }
    public int getDias() { return dias; }
    public void setDias(int dias) { this.dias = dias; }
    public double getValor_original() { return valor_original; }
    public void setValor_original(double valor_original) { this.valor_original = valor_original; }
    public double getCorrigido() { return corrigido; }
    public void setCorrigido(double corrigido) { this.corrigido = corrigido; }
    public double getValor_rec() { return valor_rec; }
    public void setValor_rec(double valor_rec) { this.valor_rec = valor_rec; }
    public double getJuros_rec() { return juros_rec; }
    public void setJuros_rec(double juros_rec) { this.juros_rec = juros_rec; }
    public double getMulta_rec() { return multa_rec; }
    public void setMulta_rec(double multa_rec) { this.multa_rec = multa_rec; }
    public double getValor_desconto() { return valor_desconto; }
    public void setValor_desconto(double valor_desconto) { this.valor_desconto = valor_desconto; }
    public double getValor_arec() { return valor_arec; }
    public void setValor_arec(double valor_arec) { this.valor_arec = valor_arec; }
    public String getData_rec() { return data_rec; }
    public void setData_rec(String data_rec) { this.data_rec = data_rec; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getHistorico() { return historico; }
    public void setHistorico(String historico) { this.historico = historico; }

    @Override
    public Receber_2 clone() throws CloneNotSupportedException { return (Receber_2) super.clone(); }
}
