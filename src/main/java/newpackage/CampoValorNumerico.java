/*
 * Text field that shows and reads amounts in the #,##0.00 pt-BR format of Funcoes.MOEDA, where
 * 1234.5 shows as 1.234,50.
 */
package newpackage;

import Util.Funcoes;

import java.text.ParseException;

import javax.swing.JTextField;

public class CampoValorNumerico extends JTextField {

    public void setText(double valor) {
        setText(Funcoes.MOEDA.format(valor));
    }

    /** Blank or unreadable text reads as 0. */
    public double getValor() {
        try {
            return Funcoes.MOEDA.parse(getText().trim()).doubleValue();
        } catch (ParseException ex) {
            return 0;
        }
    }
}
