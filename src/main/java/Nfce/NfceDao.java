package Nfce;

import Util.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** NFC-e numbering, counted per company and series. */
public class NfceDao {

    public String getProxNrNfce(int id_empresa, NfceConfigSerie serie) throws Exception {
        return proximoNumero(id_empresa, serie.getSerie());
    }

    public String getProxNrNfceContigencia(int id_empresa, NfceConfigSerie serie) throws Exception {
        return proximoNumero(id_empresa, serie.getSerie_contingencia());
    }

    /** One atomic statement, so two terminals never get the same number. */
    private String proximoNumero(int id_empresa, String serie) throws Exception {
        try (Connection con = Conexao.abrir(); PreparedStatement ps = con.prepareStatement(
                "insert into nfce_numeracao (id_empresa, serie, numero) values (?, ?, 1)"
                + " on conflict (id_empresa, serie) do update set numero = nfce_numeracao.numero + 1 returning numero")) {
            ps.setInt(1, id_empresa);
            ps.setString(2, serie);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getString(1);
            }
        }
    }
}
