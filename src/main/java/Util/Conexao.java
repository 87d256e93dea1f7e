package Util;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/** Opens a JDBC connection to PostgreSQL with the url, user and password of banco.properties. */
public class Conexao {

    public static Connection abrir() throws Exception {
        Properties banco = new Properties();
        try (InputStream in = Conexao.class.getResourceAsStream("/banco.properties")) {
            banco.load(in);
        }
        return DriverManager.getConnection(banco.getProperty("url"), banco);
    }
}
