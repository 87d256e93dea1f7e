package NFCeProcessos;

import java.util.List;

/** Replacement, written for this project, of the outside NFC-e library: the GTIN lookup. */
public class NFCeGtin {

    public List<String> consultar(String gtin) {
        return Sefaz.consultarGtin(gtin);
    }
}
