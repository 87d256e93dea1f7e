/*
 * Reads payment forms from the pagamento table where receber_titulos holds, mapping each row's id,
 * nome and pode_caixa by column position into a Pagamento_2.
 */
package Pagamento;

import Util.Conexao;

import java.util.ArrayList;

public class PagamentoDao {

    /** The payment forms flagged for receiving titles, in id order. */
    public ArrayList<Pagamento_2> getListaPagamentoReceberTitulos() throws Exception {
        ArrayList<Pagamento_2> lista = new ArrayList<>();
        for (String[] linha : Conexao.consultar("select id, nome, pode_caixa from pagamento where receber_titulos order by id")) {
            Pagamento_2 pagamento = new Pagamento_2();
            // The id comes back as text and is parsed to int.
            pagamento.setId(Integer.parseInt(linha[0]));
            pagamento.setNome(linha[1]);
            pagamento.setPode_caixa(linha[2]);
            lista.add(pagamento);
        }
        return lista;
    }
}
