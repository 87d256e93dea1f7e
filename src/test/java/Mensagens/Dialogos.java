/*
 * Test helper that polls every 50 ms on the Swing event thread from the moment the class loads,
 * and answers the windows the code under test opens. For a showing MsgTelaAtencao it records the
 * window's class name and first text area in vistos, then clicks a button. For a showing
 * PagamentoTelaReceber it types valorRecebido and sends a synthetic Enter, or disposes the window
 * when no value is set. Tests set responderSim and valorRecebido before opening a window, and read
 * vistos afterwards.
 */
package Mensagens;

import Pagamento.PagamentoTelaReceber;

import java.awt.*;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.*;

import newpackage.CampoValorNumerico;

/** Test helper: a Swing timer that answers the dialogs, typing valorRecebido and Enter into PagamentoTelaReceber. */
public class Dialogos {

    public static final List<String> vistos = new CopyOnWriteArrayList<>();
    public static volatile boolean responderSim = true;
    public static volatile String valorRecebido;

    static {
        // Any first use of a static member, such as vistos.clear() in a test's setup, loads the
        // class and starts this timer, and nothing shown stops it.
        new Timer(50, evt -> olhar()).start();
    }

    private static void olhar() {
        for (Window janela : Window.getWindows()) {
            if (janela instanceof MsgTelaAtencao && janela.isShowing()) {
                vistos.add(janela.getClass().getSimpleName() + ": " + componentes(janela, JTextArea.class).get(0).getText());
                for (JButton botao : componentes(janela, JButton.class)) {
                    // A MsgTelaPergunta gets only the Sim or Não button that matches responderSim;
                    // any other window gets its first button. The return after one click ends this
                    // tick's scan.
                    if (!(janela instanceof MsgTelaPergunta) || botao.getText().equals(responderSim ? "Sim" : "Não")) {
                        botao.doClick();
                        return;
                    }
                }
            } else if (janela instanceof PagamentoTelaReceber && janela.isShowing()) {
                if (valorRecebido == null) {
                    janela.dispose();
                    return;
                }
                CampoValorNumerico campo = componentes(janela, CampoValorNumerico.class).get(0);
                campo.setText(valorRecebido);
                // Clearing the value before Enter is sent means a later tick that still finds the
                // window showing disposes it rather than typing again.
                valorRecebido = null;
                KeyEvent enter = new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
                for (KeyListener ouvinte : campo.getKeyListeners()) {
                    // The listeners are called directly with a hand-made event, each through
                    // invokeLater, so the handlers run after this timer tick returns.
                    SwingUtilities.invokeLater(() -> ouvinte.keyPressed(enter));
                }
            }
        }
    }

    /**
     * Searches the whole component tree depth-first, so get(0) at the call sites is the first
     * match in that order.
     */
    private static <T> List<T> componentes(Container pai, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        for (Component filho : pai.getComponents()) {
            if (tipo.isInstance(filho)) {
                lista.add(tipo.cast(filho));
            }
            if (filho instanceof Container) {
                lista.addAll(componentes((Container) filho, tipo));
            }
        }
        return lista;
    }
}
