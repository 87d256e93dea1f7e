package NFCeProcessos;

import java.util.List;

/** Replacement, written for this project, of the outside NFC-e library: a note's status query. */
public class NFCeConsultar {

    /** [code, message]: "100" authorized, "101" cancelled, "217" not found. */
    public List<String> consultar(String chave) throws Exception {
        return Sefaz.consultar(chave);
    }
}
