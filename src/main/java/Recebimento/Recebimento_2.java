package Recebimento;

import Pagamento.Pagamento_2;

/** One received amount, logged for the cash register. */
public class Recebimento_2 {

    private Pagamento_2 pagamento;
    private int id_pagamento;
    private int id_empresa;
    private int id_usuario;
    private int id_controle;
    private int id_caixa;
    private String data_hora;
    private double valor;
    private double valor_original;
    private String tipo;
    private String numero_parcelas;

    public void setPagamento(Pagamento_2 pagamento) { this.pagamento = pagamento; }
    public int getId_pagamento() { return id_pagamento; }
    public void setId_pagamento(int id_pagamento) { this.id_pagamento = id_pagamento; }
    public int getId_empresa() { return id_empresa; }
    public void setId_empresa(int id_empresa) { this.id_empresa = id_empresa; }
    public int getId_usuario() { return id_usuario; }
    public void setId_usuario(int id_usuario) { this.id_usuario = id_usuario; }
    public int getId_controle() { return id_controle; }
    public void setId_controle(int id_controle) { this.id_controle = id_controle; }
    public int getId_caixa() { return id_caixa; }
    public void setId_caixa(int id_caixa) { this.id_caixa = id_caixa; }
    public String getData_hora() { return data_hora; }
    public void setData_hora(String data_hora) { this.data_hora = data_hora; }
    public double getValor() { return valor; }
    public void setValor(double valor) { this.valor = valor; }
    public double getValor_original() { return valor_original; }
    public void setValor_original(double valor_original) { this.valor_original = valor_original; }
    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo; }
    public String getNumero_parcelas() { return numero_parcelas; }
    public void setNumero_parcelas(String numero_parcelas) { this.numero_parcelas = numero_parcelas; }
}
