package Mensagens;

import java.awt.Frame;

/** Modal success message. */
public class MsgTelaOK extends MsgTelaAtencao {

    public MsgTelaOK(Frame pai, String msg) {
        super(pai, true, "Sucesso", msg, "OK");
    }
}
