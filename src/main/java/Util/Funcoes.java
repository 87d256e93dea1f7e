package Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Funcoes {

    /** Brazilian money without the symbol: 1.234,56. */
    public static final DecimalFormat MOEDA = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));

    /** Keeps the digits only: 12.345.678/0001-95 gives 12345678000195. */
    public static String removeMascaras(String texto) {
        return texto.replaceAll("\\D", "");
    }

    /** The database server's current date-time as yyyy-MM-dd HH:mm:ss. */
    public static String getDataHoraSrv() throws Exception {
        return consultarSrv("select to_char(now(), 'YYYY-MM-DD HH24:MI:SS')");
    }

    /** The database server's current date as yyyy-MM-dd. */
    public static String getDataSrv() throws Exception {
        return consultarSrv("select to_char(current_date, 'YYYY-MM-DD')");
    }

    private static String consultarSrv(String sql) throws Exception {
        try (Connection con = Conexao.abrir(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getString(1);
        }
    }

    /** Rounds half up to casas places when arredondar is true, and cuts the rest when false. */
    public static double arredondarValor(double valor, int casas, boolean arredondar) {
        return new BigDecimal(Double.toString(valor)).setScale(casas, arredondar ? RoundingMode.HALF_UP : RoundingMode.DOWN).doubleValue();
    }

    /** 20 gives R$ 20,00. */
    public static String formatoReal(double valor) {
        return "R$ " + MOEDA.format(valor);
    }
}
