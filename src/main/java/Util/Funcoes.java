package Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Funcoes {

    public static final DecimalFormat MOEDA = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));

    /** Keeps the digits only: 12.345.678/0001-95 gives 12345678000195. */
    public static String removeMascaras(String texto) {
        return texto.replaceAll("\\D", "");
    }

    /** The database server's current date-time as yyyy-MM-dd HH:mm:ss. */
    public static String getDataHoraSrv() throws Exception {
        return Conexao.executar("select to_char(now(), 'YYYY-MM-DD HH24:MI:SS')");
    }

    public static String getDataSrv() throws Exception {
        return Conexao.executar("select to_char(current_date, 'YYYY-MM-DD')");
    }

    /** Rounds half up to casas places when arredondar is true, and cuts the rest when false. */
    public static double arredondarValor(double valor, int casas, boolean arredondar) {
        return new BigDecimal(Double.toString(valor)).setScale(casas, arredondar ? RoundingMode.HALF_UP : RoundingMode.DOWN).doubleValue();
    }

    public static String formatoReal(double valor) {
        return "R$ " + MOEDA.format(valor);
    }
}
