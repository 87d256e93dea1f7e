package Receber;

import Util.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ReceberDao {

    /** Stores the received fields on the title's row and marks it "BX". */
    public void baixar(Receber_2 receber) throws Exception {
        try (Connection con = Conexao.abrir(); PreparedStatement ps = con.prepareStatement(
                "update receber set data_rec = ?::timestamp, valor_rec = ?, valor_arec = ?, juros_rec = ?, multa_rec = ?,"
                + " valor_desconto = ?, status = 'BX' where id = ?")) {
            ps.setString(1, receber.getData_rec());
            ps.setDouble(2, receber.getValor_rec());
            ps.setDouble(3, receber.getValor_arec());
            ps.setDouble(4, receber.getJuros_rec());
            ps.setDouble(5, receber.getMulta_rec());
            ps.setDouble(6, receber.getValor_desconto());
            ps.setInt(7, receber.getId());
            ps.executeUpdate();
        }
    }

    /** Inserts a new title and sets its new id on the bean. */
    public void inserir(Receber_2 receber) throws Exception {
        try (Connection con = Conexao.abrir(); PreparedStatement ps = con.prepareStatement(
                "insert into receber (id_pagamento, id_usuario, tipo, documento, emissao, lancamento, vencimento, valor_original,"
                + " valor_rec, juros_rec, multa_rec, valor_desconto, valor_arec, data_rec, status, historico)"
                + " values (?, ?, ?, ?, ?::timestamp, ?::date, ?::date, ?, ?, ?, ?, ?, ?, ?::timestamp, ?, ?) returning id")) {
            ps.setInt(1, receber.getId_pagamento());
            ps.setInt(2, receber.getId_usuario());
            ps.setString(3, receber.getTipo());
            ps.setString(4, receber.getDocumento());
            ps.setString(5, receber.getEmissao());
            ps.setString(6, receber.getLancamento());
            ps.setString(7, receber.getVencimento());
            ps.setDouble(8, receber.getValor_original());
            ps.setDouble(9, receber.getValor_rec());
            ps.setDouble(10, receber.getJuros_rec());
            ps.setDouble(11, receber.getMulta_rec());
            ps.setDouble(12, receber.getValor_desconto());
            ps.setDouble(13, receber.getValor_arec());
            ps.setString(14, receber.getData_rec());
            ps.setString(15, receber.getStatus());
            ps.setString(16, receber.getHistorico());
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                receber.setId(rs.getInt(1));
            }
        }
    }
}
