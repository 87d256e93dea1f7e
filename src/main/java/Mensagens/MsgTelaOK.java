/*
 * Modal dialog titled Sucesso with one OK button.
 */
package Mensagens;

import java.awt.Frame;

public class MsgTelaOK extends MsgTelaAtencao {

    public MsgTelaOK(Frame pai, String msg) {
        super(pai, true, "Sucesso", msg, "OK");
    }
}
