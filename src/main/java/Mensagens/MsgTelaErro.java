package Mensagens;

import java.awt.Frame;

/** Error message with the exception's text and the class and method it came from. */
public class MsgTelaErro extends MsgTelaAtencao {

    public MsgTelaErro(Frame pai, boolean modal, String msg, Exception ex, Class classe, String metodo) {
        super(pai, modal, "Erro", msg + "\n" + ex + "\nClasse: " + classe.getName() + "\nMétodo: " + metodo, "OK");
    }
}
