/*
 * Drives PagamentoTelaReceber the way its caller does, with Dialogos typing the received amount
 * and answering the print question. It then checks the receber and recebimento tables and the
 * recibo.txt file. The cases cover change, a partial payment that creates a remaining title, one
 * amount spread over two titles in order, and a refused zero.
 */
package Pagamento;

import static org.junit.jupiter.api.Assertions.*;

import Exemplo.Exemplo;
import Mensagens.Dialogos;
import Receber.Receber_2;
import Util.Conexao;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class PagamentoTelaReceberTest {

    private static final Path RECIBO = Path.of("recibo.txt");

    /** Opens the dialog as the caller does, types the amount, presses Enter and answers Sim or Não. */
    private static boolean receber(double total, String digitado, boolean imprimir, Receber_2... titulos) throws Exception {
        Exemplo.abrirSessao();
        Files.deleteIfExists(RECIBO);
        Dialogos.vistos.clear();
        Dialogos.responderSim = imprimir;
        Dialogos.valorRecebido = digitado;
        PagamentoTelaReceber tela = new PagamentoTelaReceber();
        tela.setListaSel(new ArrayList<>(List.of(titulos)));
        tela.setTotalAReceber(total);
        tela.setTipoCaixa("VN");
        SwingUtilities.invokeAndWait(() -> tela.setVisible(true));
        return tela.isFinalizado();
    }

    private static String situacao(String filtro, Object valor) throws Exception {
        // The filter is pasted into the SQL and the value is bound to its single ?. The result is
        // status, valor_rec and valor_original joined by spaces, such as BX 100.00 100.00, and
        // null when no row matches.
        return Conexao.executar("select status || ' ' || valor_rec || ' ' || valor_original from receber where " + filtro, valor);
    }

    private static String remanescente(Receber_2 titulo) throws Exception {
        // The remaining title is found by its historico text, which names the paid title's id.
        return situacao("historico like ?", "Referende a Conta: VN-" + titulo.getId() + "/%  -  RECEBIMENTO PARCIAL%");
    }

    @Test
    void tituloPagoComTrocoEImpresso() throws Exception {
        Receber_2 titulo = Exemplo.novoTitulo("T1", 100);
        titulo.setId_pagamento(3);
        assertTrue(receber(100, "120,00", true, titulo));
        // Paying 120,00 against 100 leaves 20,00 change, which the first recorded message shows.
        assertTrue(Dialogos.vistos.get(0).contains("TROCO: R$ 20,00"), Dialogos.vistos.toString());
        assertEquals("BX 100.00 100.00", situacao("id = ?", titulo.getId()));
        assertEquals("100.00", Conexao.executar("select string_agg(valor::text, ',') from recebimento where id_controle = ?", titulo.getId()));
        assertTrue(Files.readString(RECIBO).contains("VN-" + titulo.getId() + "/T1"));
    }

    @Test
    void tituloPagoEmParteGeraRemanescente() throws Exception {
        Receber_2 titulo = Exemplo.novoTitulo("T2", 100);
        assertTrue(receber(100, "40,00", true, titulo));
        assertEquals("BX 40.00 100.00", situacao("id = ?", titulo.getId()));
        // Paying 40 of 100 settles the title at 40 and creates a title of 60 with nothing
        // received, in the CA status that an untouched title also has.
        assertEquals("CA 0.00 60.00", remanescente(titulo));
        assertTrue(Files.readString(RECIBO).contains("TOTAL RECEBIDO: R$ 40,00"));
    }

    @Test
    void variosTitulosAtravessandoValores() throws Exception {
        Receber_2 primeiro = Exemplo.novoTitulo("T3", 50);
        Receber_2 segundo = Exemplo.novoTitulo("T4", 80);
        // The 70 pays the first title's 50 in full and puts the other 20 on the second title,
        // whose 60 left becomes a new title; answering Não writes no recibo.txt.
        assertTrue(receber(130, "70,00", false, primeiro, segundo));
        assertEquals("BX 50.00 50.00", situacao("id = ?", primeiro.getId()));
        assertEquals("BX 20.00 80.00", situacao("id = ?", segundo.getId()));
        assertEquals("CA 0.00 60.00", remanescente(segundo));
        assertFalse(Files.exists(RECIBO));
    }

    @Test
    void valorZeroRecusadoSemTocarNoTitulo() throws Exception {
        Receber_2 titulo = Exemplo.novoTitulo("T5", 100);
        // Zero is refused with a single warning, and neither receber nor recebimento is written.
        assertFalse(receber(100, "0,00", true, titulo));
        assertEquals("[MsgTelaAtencao: Valor Recebido não pode ser 0,00]", Dialogos.vistos.toString());
        assertEquals("CA 0.00 100.00", situacao("id = ?", titulo.getId()));
        assertNull(Conexao.executar("select id from recebimento where id_controle = ?", titulo.getId()));
    }
}
