/*
 * Exercises NfceProcessos end to end, with Dialogos answering and recording the message windows.
 * It covers online and contingency emission, status query, cancellation, voiding of a number, GTIN
 * lookup, the key check digit, the QR code hash and per-series numbering. Each test starts from a
 * session opened by Exemplo.abrirSessao and an empty vistos list. Boolean assertions print vistos,
 * so a failure shows the message that explains it.
 */
package Nfce;

import static org.junit.jupiter.api.Assertions.*;

import Exemplo.Exemplo;
import Mensagens.Dialogos;
import SessaoAberta.SessaoAberta_2;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NfceProcessosTest {

    private NfceProcessos processos;

    @BeforeEach
    void abrir() {
        Exemplo.abrirSessao();
        processos = new NfceProcessos();
        Dialogos.vistos.clear();
    }

    private void visto(String inicio) {
        // Only the latest message is checked, and an empty vistos makes get(-1) throw.
        String ultimo = Dialogos.vistos.get(Dialogos.vistos.size() - 1);
        assertTrue(ultimo.startsWith(inicio), ultimo);
    }

    @Test
    void emissaoOnlineConsultaECancelamento() throws Exception {
        Nfce_2 nfce = Exemplo.novaNota();
        assertTrue(processos.transmitirOnline(nfce), Dialogos.vistos.toString());
        assertEquals("Autorizado", nfce.getDados_status());
        // The standard 44-digit key layout: 35, four year-month digits, CNPJ 12345678000195, model
        // 65, series 001, a nine-digit number, emission type 1, an eight-digit code and the check
        // digit.
        assertTrue(nfce.getIde_chaNfe().matches("35\\d{4}12345678000195650010\\d{8}1\\d{9}"));
        assertNotNull(nfce.getAut_protocolo());
        assertNotNull(nfce.getAut_datahora());
        assertTrue(nfce.getDados_xml().contains("<qrCode><![CDATA[" + nfce.getAut_qrcode()));
        processos.consultar(nfce);
        visto("MsgTelaOK: 100");

        // The 12-character justification is refused with the schema message naming xJust, and the
        // note stays authorized, so the next attempt can cancel it.
        assertFalse(processos.cancelar(nfce, "Curta demais"));
        visto("MsgTelaAtencao: O valor 'Curta demais' do elemento 'xJust'");
        assertTrue(processos.cancelar(nfce, "Venda desfeita a pedido do cliente"), Dialogos.vistos.toString());
        assertEquals("Cancelada", nfce.getDados_status());
        processos.consultar(nfce);
        visto("MsgTelaOK: 101");
    }

    @Test
    void contingenciaPendenteNaoConstaNaSefaz() throws Exception {
        Nfce_2 nfce = Exemplo.novaNota();
        assertTrue(processos.transmitirContigencia(nfce), Dialogos.vistos.toString());
        // Contingency uses series 2 and emission type 9 and leaves the note Pendente, so the query
        // below answers 217.
        assertEquals("Pendente 9 2", nfce.getDados_status() + " " + nfce.getIde_tpEmis() + " " + nfce.getIde_serie());
        // Characters 8 and 9 of dhEmi are the day of the month, so this pins the key, 2, 2, that
        // day and the total 17.00 in the offline QR code.
        assertTrue(nfce.getAut_qrcode().contains(nfce.getIde_chaNfe() + "|2|2|" + nfce.getIde_dhEmi().substring(8, 10) + "|17.00||1|"));
        processos.consultar(nfce);
        visto("MsgTelaAtencao: 217");
    }

    @Test
    void inutilizacaoRecusadaNaSegundaVez() throws Exception {
        Nfce_2 nfce = new Nfce_2();
        nfce.setIde_serie("1");
        // Each getProxNrNfce call uses up a number, as numeracaoPorSerie shows, so the number
        // voided here was given to no note.
        nfce.setIde_numero(new NfceDao().getProxNrNfce(1, SessaoAberta_2.getNfceConfigSerie()));
        assertTrue(processos.inutilizar(nfce, "Numero pulado por falha no sistema"), Dialogos.vistos.toString());
        assertEquals("Inutilizada", nfce.getDados_status());
        // The first voiding is still on record, so voiding the same number again gives 256.
        assertFalse(processos.inutilizar(nfce, "Numero pulado por falha no sistema"));
        visto("MsgTelaAtencao: 256");
    }

    @Test
    void consultaGtin() throws Exception {
        // Weights 3 and 1 from the right over 789100010010 sum to 47, so the check digit is 3 and
        // the code is found; a final 4 is refused with 9494.
        assertEquals("9490", processos.consultarGtin("7891000100103").get(0));
        assertEquals("9494", processos.consultarGtin("7891000100104").get(0));
    }

    @Test
    void digitoDaChaveEHashDoQRCode() throws Exception {
        assertEquals(1, NfceArqXml.digito("3526121234567800019565001000000001112345678"));
        assertEquals(0, NfceArqXml.digito("3526121234567800019565001000000001112345603"));
        Nfce_2 nfce = new Nfce_2();
        nfce.setIde_chaNfe("35261212345678000195650010000000011123456781");
        assertTrue(NfceFuncoes.getURLQRCodeOnline(nfce).endsWith("/qrcode?p=35261212345678000195650010000000011123456781|2|2|1|"
                + "4A181FEFE1BBE607051EF914D556BDDCAF60CAA2"));
    }

    @Test
    void numeracaoPorSerie() throws Exception {
        NfceDao dao = new NfceDao();
        NfceConfigSerie serie = SessaoAberta_2.getNfceConfigSerie();
        int normal = Integer.parseInt(dao.getProxNrNfce(1, serie));
        int contingencia = Integer.parseInt(dao.getProxNrNfceContigencia(1, serie));
        // Normal and contingency numbers are separate counters of the same series, and each call
        // advances only its own counter, by one.
        assertEquals(normal + 1, Integer.parseInt(dao.getProxNrNfce(1, serie)));
        assertEquals(contingencia + 1, Integer.parseInt(dao.getProxNrNfceContigencia(1, serie)));
    }
}
