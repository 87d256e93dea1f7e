/*
 * Inserts one recebimento row from a Recebimento_2, binding its ten fields in order; data_hora is
 * cast to timestamp and numero_parcelas from text to integer.
 */
package Recebimento;

import Util.Conexao;

public class RecebimentoDao {

    public void inserir(Recebimento_2 r) throws Exception {
        Conexao.executar("insert into recebimento (id_pagamento, id_empresa, id_usuario, id_controle, id_caixa, data_hora, valor,"
                + " valor_original, tipo, numero_parcelas) values (?, ?, ?, ?, ?, ?::timestamp, ?, ?, ?, ?::integer)",
                r.getId_pagamento(), r.getId_empresa(), r.getId_usuario(), r.getId_controle(), r.getId_caixa(), r.getData_hora(),
                r.getValor(), r.getValor_original(), r.getTipo(), r.getNumero_parcelas());
    }
}
