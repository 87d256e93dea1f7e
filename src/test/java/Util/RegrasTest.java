/*
 * Checks CampoValorNumerico on pt-BR amounts, and the rounding and cutting of
 * Funcoes.arredondarValor.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import newpackage.CampoValorNumerico;

import org.junit.jupiter.api.Test;

class RegrasTest {

    @Test
    void campoValorLeValoresBrasileiros() {
        CampoValorNumerico campo = new CampoValorNumerico();
        // Each case is text=expected: the dot groups thousands, and blank or non-numeric text
        // reads as 0.
        for (String caso : new String[] {"0,00=0", "120,00=120", "1.234,56=1234.56", "=0", "abc=0"}) {
            campo.setText(caso.split("=")[0]);
            assertEquals(Double.parseDouble(caso.split("=")[1]), campo.getValor(), caso);
        }
        campo.setText(1234.5);
        assertEquals("1.234,50", campo.getText());
    }

    @Test
    void arredondarValorArredondaOuCorta() {
        // Going through Double.toString makes 1.005 round half up to 1.01, and cutting gives 1.0;
        // 0.1 + 0.2 is 0.30000000000000004 and rounds to 0.3.
        assertEquals(1.01, Funcoes.arredondarValor(1.005, 2, true));
        assertEquals(1.0, Funcoes.arredondarValor(1.005, 2, false));
        assertEquals(0.3, Funcoes.arredondarValor(0.1 + 0.2, 2, true));
    }
}
