package Nfce;

/** The NFC-e series for normal and for contingency emission. */
public class NfceConfigSerie {

    private String serie;
    private String serie_contingencia;

    public String getSerie() { return serie; }
    public void setSerie(String serie) { this.serie = serie; }
    public String getSerie_contingencia() { return serie_contingencia; }
    public void setSerie_contingencia(String serie_contingencia) { this.serie_contingencia = serie_contingencia; }
}
