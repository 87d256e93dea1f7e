/*
 * Holds one receipt entry as RecebimentoDao writes it: ids for pagamento, empresa, usuario,
 * controle and caixa, the time, valor, valor_original, tipo and numero_parcelas.
 */
package Recebimento;

import Pagamento.Pagamento_2;

public class Recebimento_2 {

    /**
     * Has no getter and is not written by RecebimentoDao; setting it leaves id_pagamento
     * unchanged, so that id must be set on its own.
     */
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
    /**
     * Kept as text and cast to integer on insert, so it must hold digits.
     */
    private String numero_parcelas;

    public void setPagamento(Pagamento_2 valor) { pagamento = valor; }
    public int getId_pagamento() { return id_pagamento; }
    public void setId_pagamento(int valor) { id_pagamento = valor; }
    public int getId_empresa() { return id_empresa; }
    public void setId_empresa(int valor) { id_empresa = valor; }
    public int getId_usuario() { return id_usuario; }
    public void setId_usuario(int valor) { id_usuario = valor; }
    public int getId_controle() { return id_controle; }
    public void setId_controle(int valor) { id_controle = valor; }
    public int getId_caixa() { return id_caixa; }
    public void setId_caixa(int valor) { id_caixa = valor; }
    public String getData_hora() { return data_hora; }
    public void setData_hora(String valor) { data_hora = valor; }
    public double getValor() { return valor; }
    /**
     * The parameter shadows the field, so this. is needed for the assignment.
     */
    public void setValor(double valor) { this.valor = valor; }
    public double getValor_original() { return valor_original; }
    public void setValor_original(double valor) { valor_original = valor; }
    public String getTipo() { return tipo; }
    public void setTipo(String valor) { tipo = valor; }
    public String getNumero_parcelas() { return numero_parcelas; }
    public void setNumero_parcelas(String valor) { numero_parcelas = valor; }
}
