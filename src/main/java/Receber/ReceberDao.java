/*
 * Writes receivable titles: inserir adds a row and sets the generated id on the object, and baixar
 * writes the received amounts to the row with that id.
 */
package Receber;

import Util.Conexao;

public class ReceberDao {

    /** Stores the received fields on the title's row and marks it "BX". */
    public void baixar(Receber_2 r) throws Exception {
        // Values bind to the placeholders in order; data_rec must be text that casts to timestamp,
        // and the object's own status field is left as it was.
        Conexao.executar("update receber set data_rec = ?::timestamp, valor_rec = ?, valor_arec = ?, juros_rec = ?, multa_rec = ?,"
                + " valor_desconto = ?, status = 'BX' where id = ?",
                r.getData_rec(), r.getValor_rec(), r.getValor_arec(), r.getJuros_rec(), r.getMulta_rec(), r.getValor_desconto(), r.getId());
    }

    public void inserir(Receber_2 r) throws Exception {
        // Neither dias nor corrigido is stored; the returned id is parsed and set on r.
        r.setId(Integer.parseInt(Conexao.executar("insert into receber (id_pagamento, id_usuario, tipo, documento, emissao, lancamento,"
                + " vencimento, valor_original, valor_rec, juros_rec, multa_rec, valor_desconto, valor_arec, data_rec, status, historico)"
                + " values (?, ?, ?, ?, ?::timestamp, ?::date, ?::date, ?, ?, ?, ?, ?, ?, ?::timestamp, ?, ?) returning id",
                r.getId_pagamento(), r.getId_usuario(), r.getTipo(), r.getDocumento(), r.getEmissao(), r.getLancamento(), r.getVencimento(),
                r.getValor_original(), r.getValor_rec(), r.getJuros_rec(), r.getMulta_rec(), r.getValor_desconto(), r.getValor_arec(),
                r.getData_rec(), r.getStatus(), r.getHistorico())));
    }
}
