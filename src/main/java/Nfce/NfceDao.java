package Nfce;

import Util.Conexao;

/** Numbering per company and series, in one atomic statement so two terminals never get the same number. */
public class NfceDao {

    private static final String PROXIMO = "insert into nfce_numeracao (id_empresa, serie, numero) values (?, ?, 1)"
            + " on conflict (id_empresa, serie) do update set numero = nfce_numeracao.numero + 1 returning numero";

    public String getProxNrNfce(int id_empresa, NfceConfigSerie serie) throws Exception {
        return Conexao.executar(PROXIMO, id_empresa, serie.getSerie());
    }

    public String getProxNrNfceContigencia(int id_empresa, NfceConfigSerie serie) throws Exception {
        return Conexao.executar(PROXIMO, id_empresa, serie.getSerie_contingencia());
    }
}
