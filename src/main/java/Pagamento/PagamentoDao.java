package Pagamento;

import Util.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class PagamentoDao {

    /** The payment forms flagged for receiving titles, in id order. */
    public ArrayList<Pagamento_2> getListaPagamentoReceberTitulos() throws Exception {
        return listar("receber_titulos");
    }

    public Pagamento_2 getPagamento(int id) throws Exception {
        ArrayList<Pagamento_2> lista = listar("id = ?", id);
        return lista.isEmpty() ? null : lista.get(0);
    }

    private ArrayList<Pagamento_2> listar(String filtro, Object... parametros) throws Exception {
        ArrayList<Pagamento_2> lista = new ArrayList<>();
        try (Connection con = Conexao.abrir();
                PreparedStatement ps = con.prepareStatement("select id, nome, pode_caixa from pagamento where " + filtro + " order by id")) {
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Pagamento_2 p = new Pagamento_2();
                    p.setId(rs.getInt("id"));
                    p.setNome(rs.getString("nome"));
                    p.setPode_caixa(rs.getString("pode_caixa"));
                    lista.add(p);
                }
            }
        }
        return lista;
    }
}
