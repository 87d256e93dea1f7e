/*
 * Runs the program's jobs in a fixed order from main. abrirSessao fills SessaoAberta_2 with the
 * company, user, register and NFC-e settings that every later step reads, so it must come first.
 * One NfceProcessos then passes a note to transmitirOnline, consultar and cancelar, a second to
 * transmitirContigencia and a third, holding only a series and a fresh number, to inutilizar. Two
 * inserted titles are then handed to PagamentoTelaReceber.
 */
package Exemplo;

import ConfigPdv.ConfigPdv_2;
import Empresa.Empresa_2;
import Nfce.NfceConfig;
import Nfce.NfceConfigSerie;
import Nfce.NfceDao;
import Nfce.NfceItem_2;
import Nfce.NfceProcessos;
import Nfce.Nfce_2;
import Pagamento.PagamentoTelaReceber;
import Receber.ReceberDao;
import Receber.Receber_2;
import SessaoAberta.SessaoAberta_2;
import Usuario.Usuario_2;
import Util.Funcoes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/** The caller's part: opens the session as the program's login would, then runs each job. A person answers the dialogs. */
public class Exemplo {

    public static void abrirSessao() {
        Empresa_2 empresa = new Empresa_2();
        empresa.setId(1);
        empresa.setCnpj("12.345.678/0001-95");
        empresa.setRazao("EMPRESA TESTE LTDA");
        empresa.setIe("123456789110");
        SessaoAberta_2.setEmpresaSistema(empresa);
        Usuario_2 usuario = new Usuario_2();
        usuario.setId(1);
        usuario.setNome("CAIXA 1");
        SessaoAberta_2.setUsuario(usuario);
        ConfigPdv_2 configPdv = new ConfigPdv_2();
        configPdv.setId_caixa(1);
        // The printer is a relative file path, so ReceberImpressao writes receipts to recibo.txt
        // in the working directory.
        configPdv.setImpressora("recibo.txt");
        SessaoAberta_2.setConfigPdv(configPdv);
        NfceConfig config = new NfceConfig();
        config.setCert_codigouf("35");
        // "2" selects homologation per NfceConfig, and the same text goes into tpAmb and into the
        // QR-code parameters.
        config.setMonitor_ambiente("2");
        config.setCert_tipo("A1");
        config.setCert_descricao("certificado-teste.pfx");
        config.setCert_senha("123456");
        config.setCsc("0123456789ABCDEF0123456789ABCDEF");
        config.setId_csc("1");
        config.setUrl_qrcode("https://www.homologacao.nfce.fazenda.sp.gov.br/qrcode");
        config.setUrl_chave("https://www.homologacao.nfce.fazenda.sp.gov.br/consulta");
        SessaoAberta_2.setNfceConfig(config);
        NfceConfigSerie serie = new NfceConfigSerie();
        serie.setSerie("1");
        serie.setSerie_contingencia("2");
        SessaoAberta_2.setNfceConfigSerie(serie);
    }

    /** Paid in cash: 2 x 3,50 with GTIN and 1 x 10,00 without. */
    public static Nfce_2 novaNota() {
        // Series, number, emission type and key are left unset here, yet NfceArqXml.envio parses
        // series and number, so they must be filled before it runs.
        Nfce_2 nfce = new Nfce_2();
        nfce.setId_empresa(SessaoAberta_2.getEmpresaSistema().getId());
        nfce.setPag_tPag("01");
        for (int i = 1; i <= 2; i++) {
            NfceItem_2 item = new NfceItem_2();
            item.setCodigo("" + i);
            item.setGtin(i == 1 ? "7891000100103" : "");
            item.setDescricao(i == 1 ? "REFRIGERANTE LATA 350ML" : "PAO FRANCES KG");
            item.setNcm("22021000");
            item.setCfop("5102");
            item.setUnidade("UN");
            item.setQuantidade(i == 1 ? 2 : 1);
            // The note's total is 2 × 3.5 + 1 × 10 = 17.0, which getTotal_vNF returns and envio
            // writes as 17.00.
            item.setValor_unitario(i == 1 ? 3.5 : 10);
            nfce.getItens().add(item);
        }
        return nfce;
    }

    public static Receber_2 novoTitulo(String documento, double valor) throws Exception {
        Receber_2 receber = new Receber_2();
        receber.setId_pagamento(1);
        receber.setId_usuario(SessaoAberta_2.getUsuario().getId());
        receber.setTipo("VN");
        receber.setDocumento(documento);
        // emissao takes the server's date and time, while lancamento and vencimento take only its
        // date, so each title falls due on the day it is made.
        receber.setEmissao(Funcoes.getDataHoraSrv());
        receber.setLancamento(Funcoes.getDataSrv());
        receber.setVencimento(Funcoes.getDataSrv());
        receber.setValor_original(valor);
        receber.setCorrigido(valor);
        receber.setStatus("CA");
        // inserir sets the generated id on receber, so the returned title carries its database id.
        new ReceberDao().inserir(receber);
        return receber;
    }

    public static void main(String[] args) throws Exception {
        abrirSessao();
        NfceProcessos processos = new NfceProcessos();
        Nfce_2 nfce = novaNota();
        System.out.println("Online: " + processos.transmitirOnline(nfce) + " " + nfce.getIde_chaNfe());
        processos.consultar(nfce);
        System.out.println("Cancelar: " + processos.cancelar(nfce, "Venda desfeita a pedido do cliente") + " " + nfce.getDados_status());
        Nfce_2 contingencia = novaNota();
        System.out.println("Contingência: " + processos.transmitirContigencia(contingencia) + " " + contingencia.getDados_status());
        Nfce_2 pulada = new Nfce_2();
        pulada.setIde_serie("1");
        // Each call moves the company's counter for the series up by one and returns the new
        // value, so this number leaves the sequence even though no sale uses it.
        pulada.setIde_numero(new NfceDao().getProxNrNfce(1, SessaoAberta_2.getNfceConfigSerie()));
        System.out.println("Inutilizar: " + processos.inutilizar(pulada, "Numero pulado por falha no sistema") + " " + pulada.getAut_inutprot());
        System.out.println("GTIN: " + processos.consultarGtin("7891000100103"));

        // Both titles are in the receber table before the screen opens; 50 + 80 = 130 matches the
        // total set below.
        ArrayList<Receber_2> titulos = new ArrayList<>(List.of(novoTitulo("1001", 50), novoTitulo("1002", 80)));
        PagamentoTelaReceber tela = new PagamentoTelaReceber();
        tela.setListaSel(titulos);
        tela.setTotalAReceber(130);
        tela.setTipoCaixa("VN");
        // invokeAndWait runs setVisible on the event dispatch thread and blocks main until it
        // returns, so isFinalizado is read only afterwards.
        SwingUtilities.invokeAndWait(() -> tela.setVisible(true));
        System.out.println("Recebimento finalizado: " + tela.isFinalizado());
        // exit ends the JVM even while Swing's event thread is still running.
        System.exit(0);
    }
}
