/*
 * Holds the normal and the contingency series; NfceDao passes one or the other as the series in
 * its numbering key.
 */
package Nfce;

public class NfceConfigSerie {

    private String serie;
    private String serie_contingencia;

    public String getSerie() { return serie; }
    public void setSerie(String valor) { serie = valor; }
    public String getSerie_contingencia() { return serie_contingencia; }
    public void setSerie_contingencia(String valor) { serie_contingencia = valor; }
}
