package NFCeProcessos;

import java.util.List;

/** Replacement, written for this project, of the outside NFC-e library: a note's status query. */
public class NFCeConsultar {

    public List<String> consultar(String chave) throws Exception {
        return Sefaz.consultar(chave);
    }
}
