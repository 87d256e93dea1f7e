/*
 * Shows a small modal dialog that settles one or more receivable titles with a single amount paid
 * in one payment form. The caller passes in the titles, their total and the cash type, shows the
 * dialog, and reads isFinalizado once the modal call returns. addTipoPagamento fills the combo
 * from the DAO in the same order as listaPagamento, so the combo index picks the Pagamento_2. On
 * Enter in the received field, receber() splits the amount over the titles and writes a settlement
 * for each one. It also records a Recebimento, may add a new title for any unpaid remainder, and
 * can print a receipt.
 */
package Pagamento;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaPergunta;

import Receber.ReceberDao;
import Receber.ReceberImpressao;
import Receber.Receber_2;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import SessaoAberta.SessaoAberta_2;

import Util.Funcoes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import newpackage.CampoValorNumerico;

public class PagamentoTelaReceber extends JDialog
{
    /**
     * Kept in step with the combo items: index i of the combo is element i here, which is how
     * receber() turns the selected item into a Pagamento_2.
     */
    private ArrayList<Pagamento_2> listaPagamento;    
    /**
     * Titles to settle, in the order they are paid down. setListaSel stores the caller's list
     * reference, so the setters receber() calls change the caller's Receber_2 objects too.
     */
    private ArrayList<Receber_2> listaReceber = new ArrayList<>();
    /**
     * Collects every title actually settled in this run; it is the data handed to the receipt
     * printer.
     */
    private ArrayList<Receber_2> listaReceberImpressao = new ArrayList<>();
    private String tipoCaixa = null;
    /**
     * Becomes true only after the loop in receber() completes. Escape from the combo closes the
     * dialog with it still false.
     */
    private boolean finalizado = false;
    
    private ReceberDao receberDao = new ReceberDao();
    private Recebimento_2 recebimento = new Recebimento_2();
    private RecebimentoDao recebimentoDao = new RecebimentoDao();
    private Pagamento_2 pagamento = null;
    /**
     * Holds the clone that becomes the new remainder title when a payment is partial; it is
     * rebuilt inside the loop before each use.
     */
    private Receber_2 receberOK = null;
      
    /**
     * Because the dialog is modal, setVisible(true) blocks the caller. setListaSel,
     * setTotalAReceber and setTipoCaixa must therefore be called before showing it, and
     * isFinalizado read after.
     */
    public PagamentoTelaReceber()
    {
        initComponents();
        setModal(true);
        setLocationRelativeTo(null);
        addTipoPagamento();
    }
        
    /**
     * Loads the payment forms allowed for receiving titles and shows their names in upper case. On
     * failure it logs and shows an error window, leaving the combo as it was.
     */
    private void addTipoPagamento()
    {
        try
        {
            listaPagamento = new PagamentoDao().getListaPagamentoReceberTitulos();
            // Drops the placeholder items set in initComponents so the combo indices line up with
            // listaPagamento.
            jcb_detPagamento.removeAllItems();
            for (Pagamento_2 p : listaPagamento)
            {
                jcb_detPagamento.addItem(p.getNome().toUpperCase());
            }
        }
        catch(Exception ex)
        {
            Logger.getLogger(PagamentoTelaReceber.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Carregar Pagamentos", ex, this.getClass(), "addTipoPagamento").setVisible(true);
        }
    }
    
    public void setListaSel(ArrayList<Receber_2> listaSel)
    {
        listaReceber = listaSel;
    }    
    
    /**
     * This total is the value receber() compares the received amount against to choose between
     * full, partial and change cases.
     */
    public void setTotalAReceber(double totalAReceber)
    {
        jtf_ValorAReceber.setText(totalAReceber);
    }
    
    /**
     * receber() calls equals on this value after the print question is answered yes, so it needs
     * to be set before the user confirms.
     */
    public void setTipoCaixa(String tipoCaixa)
    {
        this.tipoCaixa = tipoCaixa;
    }

    public boolean isFinalizado()
    {
        return finalizado;
    }
    
    /**
     * Builds the layout. The two key listeners added here are the only routes into
     * jcb_detPagamentoKeyPressed and jtf_RecebidoKeyPressed, and so into receber().
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jcb_detPagamento = new JComboBox<>();
        jLabel3 = new JLabel();
        jtf_ValorAReceber = new CampoValorNumerico();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jtf_Recebido = new CampoValorNumerico();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // With no window decorations there is no title-bar close button, so Escape from the combo
        // is the way out.
        setUndecorated(true);

        jPanel1.setBackground(new Color(255, 255, 82));
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));

        jPanel2.setBackground(Color.BLACK);

        jLabel2.setFont(new Font("Comic Sans MS", Font.BOLD, 17)); // NOI18N
        jLabel2.setForeground(Color.WHITE);
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Recebimento");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel2)
        );

        jcb_detPagamento.setFont(new Font("Arial", Font.BOLD, 20)); // NOI18N
        jcb_detPagamento.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jcb_detPagamento.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                jcb_detPagamentoKeyPressed(evt);
            }
        });

        jLabel3.setFont(new Font("Arial", Font.BOLD, 20)); // NOI18N
        jLabel3.setText("Valor a Receber:");

        jtf_ValorAReceber.setText("0,00");
        // Not focusable, so the total stays read-only and focus moves only between the combo and
        // the received field.
        jtf_ValorAReceber.setFocusable(false);
        jtf_ValorAReceber.setFont(new Font("Tahoma", Font.BOLD, 20)); // NOI18N

        jLabel4.setFont(new Font("Arial", Font.BOLD, 20)); // NOI18N
        jLabel4.setText("Pagamento:");

        jLabel5.setFont(new Font("Arial", Font.BOLD, 20)); // NOI18N
        jLabel5.setText("Recebido:");

        jtf_Recebido.setText("0,00");
        jtf_Recebido.setFont(new Font("Tahoma", Font.BOLD, 20)); // NOI18N
        jtf_Recebido.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent evt)
            {
                jtf_RecebidoKeyPressed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jtf_Recebido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jcb_detPagamento, GroupLayout.PREFERRED_SIZE, 222, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtf_ValorAReceber, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The three value widgets share one width, and later one height, whatever their preferred
        // sizes.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jcb_detPagamento, jtf_Recebido, jtf_ValorAReceber});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jtf_ValorAReceber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE)
                    .addComponent(jcb_detPagamento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jtf_Recebido, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)))
                .addGap(20, 20, 20))
        );

        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jcb_detPagamento, jtf_Recebido, jtf_ValorAReceber});

        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel3, jLabel4});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }

    /**
     * Enter moves on to the amount; Escape closes the dialog without settling anything, leaving
     * finalizado false.
     */
    private void jcb_detPagamentoKeyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            jtf_Recebido.requestFocus();
        }
        else
        if(evt.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            this.dispose();
        }
    }

    /**
     * Enter runs the settlement; Escape only returns focus to the payment form, so closing still
     * requires going back through the combo.
     */
    private void jtf_RecebidoKeyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            receber();
        }
        else
        if(evt.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            jcb_detPagamento.requestFocus();
        }
    }
    
    /**
     * Validates, then walks listaReceber, choosing one branch per title from the list size, the
     * received value, the total and what is still left to spread. For each title it settles, it
     * writes the settlement and a Recebimento. In a partial case it also inserts the remainder as
     * a new title, then confirms, closes and may print.
     */
    private void receber()
    {
        try 
        {
            boolean podeReceber = true, parcial, baixado;
            // A zero amount is refused before any title is touched; the dialog stays open for
            // another try.
            if(jtf_Recebido.getValor() == 0.00)
            {
                new MsgTelaAtencao(null, "Valor Recebido não pode ser 0,00").setVisible(true);                
                podeReceber = false;
            }
            else
            if(jcb_detPagamento.getSelectedItem().toString().toUpperCase().contains("A PRAZO") || jcb_detPagamento.getSelectedItem().toString().toUpperCase().contains("APRAZO"))
            {
                // Forms whose upper-cased name contains A PRAZO or APRAZO are refused, with focus
                // sent back to the combo.
                new MsgTelaAtencao(null, "Forma de Pagamento Inválida").setVisible(true);
                jcb_detPagamento.requestFocus();
                podeReceber = false;
            }
            
            if(podeReceber)
            {
                String dt;
                receberOK = new Receber_2();
                // Running balance still to spread over the titles when several are settled with
                // less than their total.
                double valorRecebidoParcial = jtf_Recebido.getValor();
                
                for (Receber_2 receber : listaReceber) 
                {
                    baixado = false;
                    parcial = false;
                    
                    // Every title gets the server date and the full typed amount as valor_arec,
                    // whichever branch it later takes.
                    receber.setData_rec(Funcoes.getDataHoraSrv());
                    receber.setValor_arec(jtf_Recebido.getValor());

                    //BAIXAR CONTA PARCIALMENTE, ATRAVESSANDO VALORES
                    if(listaReceber.size() > 1 && jtf_Recebido.getValor() < jtf_ValorAReceber.getValor() && valorRecebidoParcial >= receber.getCorrigido())
                    {
                        
                        // Example: titles corrected 100 and 80 (total 180), 150 received. The
                        // first title is fully paid and 50 is left, rounded to two places to keep
                        // the subtraction from drifting.
                        valorRecebidoParcial = valorRecebidoParcial - receber.getCorrigido();
                        valorRecebidoParcial = Funcoes.arredondarValor(valorRecebidoParcial, 2, true);
                        receber.setValor_rec(receber.getCorrigido());
                        baixado = true;
                    }
                    else
                    if(listaReceber.size() > 1 && jtf_Recebido.getValor() < jtf_ValorAReceber.getValor() && valorRecebidoParcial > 0.00 && valorRecebidoParcial <= receber.getCorrigido())
                    {
                        // receberOK is a copy of receber: the parcial block below turns it into the
                        // remainder, while receber keeps what was paid.
                        receberOK = receber.clone();
                        // Continuing the example, 50 is at most 80, so this title records 50 paid
                        // and the clone's original value becomes 30. When the balance equals the
                        // corrected value exactly, the earlier branch wins, so no remainder is
                        // created. Once the balance is 0, later titles match no branch and are
                        // neither settled nor printed.
                        receberOK.setValor_original(receber.getCorrigido() - valorRecebidoParcial);
                        receber.setValor_rec(valorRecebidoParcial);
                        valorRecebidoParcial = 0;
                        baixado = true;
                        parcial = true;
                        System.out.println("2");
                    }
                    else
                    if(listaReceber.size() > 1 && jtf_Recebido.getValor() >= jtf_ValorAReceber.getValor())
                    {
                        // With several titles and at least the full total received, each title is
                        // settled at its corrected value with no spreading.
                        receber.setValor_rec(receber.getCorrigido());
                        baixado = true;
                    }
                    else
                    //ESPERADOS
                    if(listaReceber.size() == 1 && jtf_Recebido.getValor() > jtf_ValorAReceber.getValor()) //TROCO
                    {
                        // Single title with more received than owed: only the total is recorded.
                        // Example: 100 owed, 120 typed gives 100 paid, and the 20 difference
                        // appears only in the change message.
                        receber.setValor_rec(jtf_ValorAReceber.getValor());
                        baixado = true;
                    }
                    else
                    if(listaReceber.size() == 1 && jtf_Recebido.getValor() == jtf_ValorAReceber.getValor())
                    {
                        receber.setValor_rec(jtf_ValorAReceber.getValor());
                        baixado = true;
                    }
                    else
                    if(listaReceber.size() == 1 && jtf_Recebido.getValor() < jtf_ValorAReceber.getValor()) //PARCIAL
                    {
                        // Single title, less received. Example: 100 owed, 60 typed gives 60 paid
                        // and a remainder title with original value 40.
                        receber.setValor_rec(jtf_Recebido.getValor());
                        receberOK = receber.clone();
                        receberOK.setValor_original(jtf_ValorAReceber.getValor() - jtf_Recebido.getValor());
                        baixado = true;
                        parcial = true;
                    }
                    else
                    {
                        System.out.println("OPÇÃO INESPERADA");
                    }
                    
                    if(baixado)
                    {
                        // Only titles taken by a branch reach the receipt list, the settlement and
                        // the Recebimento.
                        listaReceberImpressao.add(receber);

                        receberDao.baixar(receber);
                        
                        // The Recebimento is inserted when the form picked in the combo goes to
                        // the cash register (pode_caixa "S").
                        pagamento = listaPagamento.get(jcb_detPagamento.getSelectedIndex());

                        // A fresh Recebimento per settled title. Its value and original value are
                        // both what that title received, and id_controle ties it to the title's
                        // id.
                        recebimento = new Recebimento_2();
                        recebimento.setPagamento(listaPagamento.get(jcb_detPagamento.getSelectedIndex()));
                        recebimento.setId_pagamento(listaPagamento.get(jcb_detPagamento.getSelectedIndex()).getId());
                        recebimento.setId_empresa(SessaoAberta_2.getEmpresaSistema().getId());
                        recebimento.setId_usuario(SessaoAberta_2.getUsuario().getId());
                        recebimento.setId_controle(receber.getId());
                        recebimento.setData_hora(Funcoes.getDataHoraSrv());
                        recebimento.setValor(receber.getValor_rec());
                        recebimento.setValor_original(receber.getValor_rec());
                        recebimento.setTipo("FV");
                        recebimento.setNumero_parcelas("0");
                        recebimento.setId_caixa(SessaoAberta_2.getConfigPdv().getId_caixa());
                        
                        if(pagamento.getPode_caixa().equals("S"))
                        {
                            recebimentoDao.inserir(recebimento);
                        }
                        
                       
                    }
                    
                    
                    
                    if(parcial)
                    {
                        
                        // Reference to the paid title, built before the clone's fields are reset,
                        // in the form tipo-id/documento.
                        String doc = receberOK.getTipo()+"-"+receberOK.getId()+"/"+receberOK.getDocumento();
                        receberOK.setId_usuario(SessaoAberta_2.getUsuario().getId());
                        receberOK.setValor_rec(0.00);
                        receberOK.setJuros_rec(0.00);
                        receberOK.setMulta_rec(0.00);
                        receberOK.setValor_arec(0.00);
                        receberOK.setValor_desconto(0.00);
                        receberOK.setData_rec(null);
                        // The remainder is reset to a fresh, unpaid state with status CA and no
                        // paid, interest, fine, discount or receipt-date values.
                        receberOK.setStatus("CA");
                        dt = Funcoes.getDataHoraSrv();
                        receberOK.setEmissao(dt);
                        // Keeps only the part before the first space, so lancamento gets the date
                        // without the time, while emissao keeps both.
                        dt = dt.split(" ")[0];
                        receberOK.setLancamento(dt);
                        
                        //SE FOR ANTECIPADO, A DATA DE VENCIMENTO, DEVE SER A DATA ATUAL NA VENDA
                        if(receberOK.getDias() < 0)
                        {
                            receberOK.setVencimento(dt);
                        }
                        
                        
                        // The new history starts with the source reference and the user's name,
                        // followed by the history cloned from the paid title.
                        String historico = "Referende a Conta: "+doc+"  -  RECEBIMENTO PARCIAL\nUSUARIO: "+SessaoAberta_2.getUsuario().getNome();
                        historico = historico+"\n"+receberOK.getHistorico();
                        receberOK.setHistorico(historico);

                        // Inserted as a separate title, so the unpaid part stays open after the
                        // original has been settled.
                        receberDao.inserir(receberOK);
                        
                    }

                }

                String msg;
                // Change is shown only when more than the total was typed. Several titles that
                // receive more than the total take this path too.
                if(jtf_Recebido.getValor() > jtf_ValorAReceber.getValor())
                {
                     msg = "Recebimento Realizado Com Sucesso\n\nTROCO: "+Funcoes.formatoReal(jtf_Recebido.getValor()-jtf_ValorAReceber.getValor())+"\n\nDeseja Imprimir Comprovante ?";
                }
                else
                {
                    msg = "Recebimento Realizado Com Sucesso\n\nDeseja Imprimir Comprovante ?";
                }
            
                // Set before dispose so the caller, released from the modal call, sees the run as
                // completed even while the print question is still open.
                finalizado = true;
                this.dispose();

                // Because of the short-circuit, the receipt prints only when the user answers yes
                // and the cash type is VN; any other type never prints here.
                if(new MsgTelaPergunta(null, true, msg).pergunta() && tipoCaixa.equals("VN"))
                {
                    new ReceberImpressao().reciboPagamento(listaReceberImpressao);
                }
            }
        }
        catch(Exception ex)
        {
            // If the loop throws, finalizado stays false and the dialog stays open; the error
            // window names this method.
            Logger.getLogger(PagamentoTelaReceber.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Baixar Conta\n", ex, this.getClass(), "receber").setVisible(true);
        }
    }
    
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Its selected index is used directly as the position in listaPagamento when building each
     * Recebimento.
     */
    private JComboBox jcb_detPagamento;
    private CampoValorNumerico jtf_Recebido;
    private CampoValorNumerico jtf_ValorAReceber;

}
