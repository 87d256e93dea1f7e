/*
 * Builds an undecorated dialog from a title, a message and button labels. Each button stores in
 * sim whether its label is "Sim", then disposes the dialog; subclasses choose the title and the
 * labels.
 */
package Mensagens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/** Modal warning in the look of PagamentoTelaReceber; Enter presses the first button, any button closes it. */
public class MsgTelaAtencao extends JDialog {

    private final JTextArea jta_Mensagem = new JTextArea();
    /**
     * Set anew on every button press, so it is true only when the last button pressed was "Sim".
     */
    protected boolean sim = false;

    public MsgTelaAtencao(Frame pai, String msg) {
        this(pai, true, "Atenção", msg, "OK");
    }

    protected MsgTelaAtencao(Frame pai, boolean modal, String titulo, String msg, String... botoes) {
        super(pai, modal);
        // Without a title bar the dialog has no close box.
        setUndecorated(true);

        JPanel jPanel1 = new JPanel(new BorderLayout(0, 10));
        jPanel1.setBackground(new Color(255, 255, 82));
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));

        JLabel jLabel1 = new JLabel(titulo, SwingConstants.CENTER);
        jLabel1.setOpaque(true);
        jLabel1.setBackground(Color.BLACK);
        jLabel1.setForeground(Color.WHITE);
        jLabel1.setFont(new Font("Comic Sans MS", Font.BOLD, 17));

        jta_Mensagem.setFont(new Font("Arial", Font.BOLD, 16));
        jta_Mensagem.setEditable(false);
        // Not focusable, so keyboard focus stays with the buttons and Enter reaches the default
        // button.
        jta_Mensagem.setFocusable(false);
        jta_Mensagem.setOpaque(false);
        jta_Mensagem.setText(msg);

        JPanel jPanelBotoes = new JPanel();
        jPanelBotoes.setOpaque(false);
        for (String texto : botoes) {
            JButton botao = new JButton(texto);
            botao.addActionListener(evt -> {
                sim = texto.equals("Sim");
                dispose();
            });
            jPanelBotoes.add(botao);
        }
        // botoes must hold at least one label, or getComponent(0) throws.
        getRootPane().setDefaultButton((JButton) jPanelBotoes.getComponent(0));

        jPanel1.add(jLabel1, BorderLayout.NORTH);
        jPanel1.add(jta_Mensagem);
        jPanel1.add(jPanelBotoes, BorderLayout.SOUTH);
        setContentPane(jPanel1);
        pack();
        setLocationRelativeTo(null);
    }

    public void setVisibleConformar(String msg) {
        jta_Mensagem.setText(msg);
        // Packing again sizes the dialog to the new text, and the next call recentres it before it
        // is shown.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
