package Recebimento;

import Util.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class RecebimentoDao {

    public void inserir(Recebimento_2 recebimento) throws Exception {
        try (Connection con = Conexao.abrir(); PreparedStatement ps = con.prepareStatement(
                "insert into recebimento (id_pagamento, id_empresa, id_usuario, id_controle, id_caixa, data_hora, valor,"
                + " valor_original, tipo, numero_parcelas) values (?, ?, ?, ?, ?, ?::timestamp, ?, ?, ?, ?::integer)")) {
            ps.setInt(1, recebimento.getId_pagamento());
            ps.setInt(2, recebimento.getId_empresa());
            ps.setInt(3, recebimento.getId_usuario());
            ps.setInt(4, recebimento.getId_controle());
            ps.setInt(5, recebimento.getId_caixa());
            ps.setString(6, recebimento.getData_hora());
            ps.setDouble(7, recebimento.getValor());
            ps.setDouble(8, recebimento.getValor_original());
            ps.setString(9, recebimento.getTipo());
            ps.setString(10, recebimento.getNumero_parcelas());
            ps.executeUpdate();
        }
    }
}
