/*
 * Opens JDBC connections configured by the banco.properties classpath resource and runs
 * parameterized SQL, turning each result row into an array of column strings. Each call opens its
 * own connection and closes it on return, so calls share no state; executar is consultar cut down
 * to its first cell.
 */
package Util;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** JDBC connections from banco.properties. */
public class Conexao {

    public static Connection abrir() throws Exception {
        Properties banco = new Properties();
        // The whole properties set, not only url, goes to the driver, so keys such as user and
        // password become connection properties. A missing resource gives a null stream, and load
        // then throws.
        try (InputStream in = Conexao.class.getResourceAsStream("/banco.properties")) {
            banco.load(in);
        }
        return DriverManager.getConnection(banco.getProperty("url"), banco);
    }

    /** The rows of the statement's result; none for an update. */
    public static List<String[]> consultar(String sql, Object... valores) throws Exception {
        List<String[]> linhas = new ArrayList<>();
        try (Connection con = abrir(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                // JDBC parameters count from 1, so valores[0] binds the first ?.
                ps.setObject(i + 1, valores[i]);
            }
            // execute() is true only when the statement yields a result set.
            if (ps.execute()) {
                ResultSet rs = ps.getResultSet();
                while (rs.next()) {
                    String[] linha = new String[rs.getMetaData().getColumnCount()];
                    for (int c = 0; c < linha.length; c++) {
                        linha[c] = rs.getString(c + 1);
                    }
                    linhas.add(linha);
                }
            }
        }
        return linhas;
    }

    /** The first column of the first row, or null. */
    public static String executar(String sql, Object... valores) throws Exception {
        List<String[]> linhas = consultar(sql, valores);
        return linhas.isEmpty() ? null : linhas.get(0)[0];
    }
}
