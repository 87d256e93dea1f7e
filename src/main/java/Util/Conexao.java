package Util;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

/** JDBC connections to PostgreSQL with the url, user and password of banco.properties. */
public class Conexao {

    public static Connection abrir() throws Exception {
        Properties banco = new Properties();
        try (InputStream in = Conexao.class.getResourceAsStream("/banco.properties")) {
            banco.load(in);
        }
        return DriverManager.getConnection(banco.getProperty("url"), banco);
    }

    /** Runs one statement with its values; returns the first column of its first row, or null. */
    public static String executar(String sql, Object... valores) throws Exception {
        try (Connection con = abrir(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            if (!ps.execute()) {
                return null;
            }
            ResultSet rs = ps.getResultSet();
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
