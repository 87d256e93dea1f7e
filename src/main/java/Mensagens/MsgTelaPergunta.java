package Mensagens;

import java.awt.Frame;

/** Question with Sim and Não; pergunta() shows it and returns true for Sim. */
public class MsgTelaPergunta extends MsgTelaAtencao {

    public MsgTelaPergunta(Frame pai, boolean modal, String msg) {
        super(pai, modal, "Pergunta", msg, "Sim", "Não");
    }

    public boolean pergunta() {
        setVisible(true);
        return sim;
    }
}
