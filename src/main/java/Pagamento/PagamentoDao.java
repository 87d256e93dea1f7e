package Pagamento;

import Util.Conexao;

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

    private ArrayList<Pagamento_2> listar(String filtro, Object... valores) throws Exception {
        ArrayList<Pagamento_2> lista = new ArrayList<>();
        for (String[] linha : Conexao.consultar("select id, nome, pode_caixa from pagamento where " + filtro + " order by id", valores)) {
            Pagamento_2 pagamento = new Pagamento_2();
            pagamento.setId(Integer.parseInt(linha[0]));
            pagamento.setNome(linha[1]);
            pagamento.setPode_caixa(linha[2]);
            lista.add(pagamento);
        }
        return lista;
    }
}
