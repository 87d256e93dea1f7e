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

import javax.swing.SwingUtilities;

/**
 * Does the caller's part for the two library pieces: opens the session as the program's login
 * would, then runs each NFC-e job and the receiving dialog. A person answers the dialogs.
 */
public class Exemplo {

    /** Company, user, PDV (receipt file recibo.txt), NFC-e in homologation with the test certificate. */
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
        configPdv.setImpressora("recibo.txt");
        SessaoAberta_2.setConfigPdv(configPdv);

        NfceConfig nfceConfig = new NfceConfig();
        nfceConfig.setCert_codigouf("35");
        nfceConfig.setMonitor_ambiente("2");
        nfceConfig.setCert_tipo("A1");
        nfceConfig.setCert_descricao("certificado-teste.pfx");
        nfceConfig.setCert_senha("123456");
        nfceConfig.setCsc("0123456789ABCDEF0123456789ABCDEF");
        nfceConfig.setId_csc("1");
        nfceConfig.setUrl_qrcode("https://www.homologacao.nfce.fazenda.sp.gov.br/qrcode");
        nfceConfig.setUrl_chave("https://www.homologacao.nfce.fazenda.sp.gov.br/consulta");
        SessaoAberta_2.setNfceConfig(nfceConfig);

        NfceConfigSerie serie = new NfceConfigSerie();
        serie.setSerie("1");
        serie.setSerie_contingencia("2");
        SessaoAberta_2.setNfceConfigSerie(serie);
    }

    /** A note paid in cash with two items: 2 x 3,50 and 1 x 10,00. */
    public static Nfce_2 novaNota() {
        Nfce_2 nfce = new Nfce_2();
        nfce.setId_empresa(SessaoAberta_2.getEmpresaSistema().getId());
        nfce.setPag_tPag("01");
        nfce.getItens().add(item("1", "7891000100103", "REFRIGERANTE LATA 350ML", 2, 3.5));
        nfce.getItens().add(item("2", "", "PAO FRANCES KG", 1, 10));
        return nfce;
    }

    private static NfceItem_2 item(String codigo, String gtin, String descricao, double quantidade, double valor) {
        NfceItem_2 item = new NfceItem_2();
        item.setCodigo(codigo);
        item.setGtin(gtin);
        item.setDescricao(descricao);
        item.setNcm("22021000");
        item.setCfop("5102");
        item.setUnidade("UN");
        item.setQuantidade(quantidade);
        item.setValor_unitario(valor);
        return item;
    }

    /** An open title ("CA") of the sale type, due today, inserted with ReceberDao. */
    public static Receber_2 novoTitulo(String documento, double valor) throws Exception {
        Receber_2 receber = new Receber_2();
        receber.setId_pagamento(1);
        receber.setId_usuario(SessaoAberta_2.getUsuario().getId());
        receber.setTipo("VN");
        receber.setDocumento(documento);
        receber.setEmissao(Funcoes.getDataHoraSrv());
        receber.setLancamento(Funcoes.getDataSrv());
        receber.setVencimento(Funcoes.getDataSrv());
        receber.setValor_original(valor);
        receber.setCorrigido(valor);
        receber.setStatus("CA");
        receber.setHistorico("VENDA A PRAZO");
        new ReceberDao().inserir(receber);
        return receber;
    }

    public static void main(String[] args) throws Exception {
        abrirSessao();
        NfceProcessos processos = new NfceProcessos();

        Nfce_2 nfce = novaNota();
        System.out.println("Emissão online: " + processos.transmitirOnline(nfce) + " " + nfce.getDados_status()
                + " chave " + nfce.getIde_chaNfe() + " protocolo " + nfce.getAut_protocolo());
        processos.consultar(nfce);
        System.out.println("Cancelamento: " + processos.cancelar(nfce, "Venda desfeita a pedido do cliente") + " " + nfce.getDados_status());

        Nfce_2 contingencia = novaNota();
        System.out.println("Contingência: " + processos.transmitirContigencia(contingencia) + " " + contingencia.getDados_status()
                + " QR " + contingencia.getAut_qrcode());

        Nfce_2 pulada = new Nfce_2();
        pulada.setIde_serie(SessaoAberta_2.getNfceConfigSerie().getSerie());
        pulada.setIde_numero(new NfceDao().getProxNrNfce(1, SessaoAberta_2.getNfceConfigSerie()));
        System.out.println("Inutilização do número " + pulada.getIde_numero() + ": "
                + processos.inutilizar(pulada, "Numero pulado por falha no sistema") + " protocolo " + pulada.getAut_inutprot());
        System.out.println("GTIN 7891000100103: " + processos.consultarGtin("7891000100103"));

        ArrayList<Receber_2> titulos = new ArrayList<>();
        titulos.add(novoTitulo("1001", 50));
        titulos.add(novoTitulo("1002", 80));
        PagamentoTelaReceber tela = new PagamentoTelaReceber();
        tela.setListaSel(titulos);
        tela.setTotalAReceber(130);
        tela.setTipoCaixa("VN");
        SwingUtilities.invokeAndWait(() -> tela.setVisible(true));
        System.out.println("Recebimento finalizado: " + tela.isFinalizado());
        System.exit(0);
    }
}
