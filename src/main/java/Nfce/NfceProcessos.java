/*
 * Drives the NFC-e operations for one Nfce_2 object: issuing online or in contingency, status
 * lookup, GTIN lookup, cancellation and voiding of a number. Construction copies certificate,
 * state code and environment from the session config into the static Servidores settings before
 * any helper from NFCeProcessos is created. Each operation runs the same pipeline: generate XML,
 * sign, schema-validate, then transmit. Each step reads the positional List<String> results of the
 * step before. Rejections are shown in modal dialogs and turned into a false return. Successful
 * steps write status, protocol and XML back onto the passed object, and nothing here saves it;
 * NfceDao is used only to get numbers.
 */
package Nfce;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import NFCeProcessos.NFCeCancelar;
import NFCeProcessos.NFCeConsultar;
import NFCeProcessos.NFCeGtin;
import NFCeProcessos.NFCeInutilizar;
import NFCeProcessos.NFCeTransmissao;

import NFUtil.Servidores;

import SessaoAberta.SessaoAberta_2;

import Util.Funcoes;

import java.util.ArrayList;
import java.util.List;

public class NfceProcessos {

    /**
     * Read once, at field initialization, which runs before the constructor body, so the session
     * must already hold a config when an instance is created or the constructor's getters fail.
     */
    private NfceConfig nfceConfig = SessaoAberta_2.getNfceConfig();
    private NfceDao nfceDao;

    /**
     * Servidores is set through static setters, so every instance writes the same global settings
     * and the last one built decides what later calls to the NFCe helpers use.
     */
    public NfceProcessos() {

        Servidores.setcUf(nfceConfig.getCert_codigouf());
        Servidores.setAmbiente(nfceConfig.getMonitor_ambiente());
        Servidores.setTipoCertificado(nfceConfig.getCert_tipo());
        Servidores.setCertificado(nfceConfig.getCert_descricao());
        Servidores.setSenha(nfceConfig.getCert_senha());
        nfceDao = new NfceDao();

    }

    /**
     * The result is positional and callers rely on it: index 0 is the generated file path, 1 the
     * access key, 2 the note number and 3 the XML text.
     */
    private ArrayList<String> gerarXMLParaTransmissao(Nfce_2 nfce) throws Exception {

        return new NfceArqXml().envio("NFCeArq/envio/geradas/", nfce);
    }

    /**
     * Prepares a note for later sending rather than transmitting it: it forces tpEmis "9", takes
     * the contingency series and the next contingency number, and validates the unsigned XML. It
     * returns true when the note is accepted as pending.
     */
    public boolean transmitirContigencia(Nfce_2 nfce) throws Exception {

        NFCeTransmissao nfceTransmissao = new NFCeTransmissao();
        boolean val;

        nfce.setIde_tpEmis("9");
        nfce.setIde_serie(SessaoAberta_2.getNfceConfigSerie().getSerie_contingencia());

        // The number is taken from the DAO before the XML is built, so it is already set on nfce
        // even when a later step rejects the note.
        nfce.setIde_numero(nfceDao.getProxNrNfceContigencia(nfce.getId_empresa(), SessaoAberta_2.getNfceConfigSerie()));

        ArrayList<String> gerarXML = gerarXMLParaTransmissao(nfce);

        String chaveNfce = gerarXML.get(1);
        String xml = gerarXML.get(3);

        // Validates the unsigned file at index 0. A result with "0" at index 0 marks a failure,
        // and index 2 then holds the messages.
        List<String> validar = nfceTransmissao.validar(gerarXML.get(0));

        // Em contingência o XML ainda não tem qrCode nem assinatura; só esse erro de validação é aceito
        if (validar.get(0).equals("0")
                && validar.get(2).replaceAll("\n", "").equalsIgnoreCase("O valor '' do elemento 'qrCode' não é válido."
                        + "O conteúdo do elemento 'NFe' não está completo. Era esperado um dos 'http://www.w3.org/2000/09/xmldsig#:Signature'.")) {
            val = true;
        } else if (validar.get(0).equals("0")) {
            val = false;
            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, xml);
            msgAtencao.setVisibleConformar(validar.get(2).replace("O valor '' do elemento 'qrCode' não é válido.\n"
                    + "O conteúdo do elemento 'NFe' não está completo. Era esperado um dos 'http://www.w3.org/2000/09/xmldsig#:Signature'.", ""));
        } else {
            // Validation did not report "0", so the note is accepted as is.
            val = true;
        }
        // Only here does the note get its XML, key, contingency QR URL and "Pendente" status. No
        // transmission happens in this method.
        if (val) {
            nfce.setDados_xml(xml);
            nfce.setIde_chaNfe(chaveNfce);
            nfce.setAut_qrcode(NfceFuncoes.getURLQRCodeContigencia(nfce));
            nfce.setDados_status("Pendente");

        }

        return val;
    }

    /**
     * Issues the note online with tpEmis "1", the normal series and the next normal number. It
     * returns true only when the authorization code is "100"; every other path shows a dialog and
     * returns false.
     */
    public boolean transmitirOnline(Nfce_2 nfce) throws Exception {

        NFCeTransmissao nfceTransmissao = new NFCeTransmissao();
        boolean val = false;

        nfce.setIde_tpEmis("1");
        nfce.setIde_serie(SessaoAberta_2.getNfceConfigSerie().getSerie());

        nfce.setIde_numero(nfceDao.getProxNrNfce(nfce.getId_empresa(), SessaoAberta_2.getNfceConfigSerie()));
        // Clears any earlier authorization status, so a failed attempt never leaves an old value
        // on a reused object.
        nfce.setAut_status("");

        ArrayList<String> gerarXML = gerarXMLParaTransmissao(nfce);

        // The size check guards the four positional reads below; any other shape is reported as an
        // XML generation failure.
        if (gerarXML != null && gerarXML.size() == 4) {

            String localNfce = gerarXML.get(0);
            String chaveNfce = gerarXML.get(1);
            String numeroNfce = gerarXML.get(2);

            nfce.setIde_chaNfe(chaveNfce);

            // A non-empty result gives the signed file path at index 0, the signed XML at 1 and
            // the digest value at 2.
            List<String> assinar = nfceTransmissao.assinar(localNfce, numeroNfce);

            if (assinar != null && !assinar.isEmpty()) {
                String localNfceAssinada = assinar.get(0);
                String xmlAssinado = assinar.get(1);
                nfce.setAut_digVal(assinar.get(2));

                // Runs after setIde_chaNfe and setAut_digVal, so the nfce passed in already
                // carries this note's key and digest.
                nfce.setAut_qrcode(NfceFuncoes.getURLQRCodeOnline(nfce));

                // The QR tag goes into this copy and into the signed file at localNfceAssinada,
                // which validation below reads. xmlAssinado is what gets sent.
                xmlAssinado = nfceTransmissao.inseriTagQrCode(xmlAssinado, nfce.getAut_qrcode(), numeroNfce);

                List<String> validar = nfceTransmissao.validar(localNfceAssinada);

                // A "0" validation result stops before transmission. Only the messages at index 2
                // are shown, and val stays false.
                if (validar.get(0).equals("0")) {
                    MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "");
                    msgAtencao.setVisibleConformar(validar.get(2));
                } else {
                    List<String> transmitir = nfceTransmissao.transmitir(xmlAssinado, numeroNfce, chaveNfce);
                    if (transmitir != null && !transmitir.isEmpty()) {
                        String codigo_lote = transmitir.get(0);
                        String motivo_lote = transmitir.get(1);
                        // The batch code comes first. Any value other than "104" means the
                        // per-note fields at indexes 2 to 6 are not read.
                        if (!codigo_lote.equals("104")) {
                            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "");
                            msgAtencao.setVisibleConformar(codigo_lote + "\n" + motivo_lote);
                        } else {
                            String codigo_auto = transmitir.get(2);
                            String motivo_auto = transmitir.get(3);
                            // On "100" the response gives the protocol at index 4, the digest at 5
                            // and the returned XML at 6. The returned XML replaces nothing
                            // earlier, because dados_xml is set only here.
                            if (codigo_auto.equals("100")) {
                                nfce.setAut_status(codigo_auto);
                                nfce.setAut_motivo(motivo_auto);
                                nfce.setAut_protocolo(transmitir.get(4));
                                nfce.setAut_digVal(transmitir.get(5));
                                nfce.setAut_datahora(Funcoes.getDataHoraSrv());
                                nfce.setDados_xml(transmitir.get(6));
                                nfce.setDados_status("Autorizado");
                                val = true;
                            } else if (codigo_auto.equals("999")) {
                                MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "");
                                msgAtencao.setVisibleConformar(codigo_auto + "\n" + motivo_auto);
                            } else {
                                nfce.setDados_status("Pendente");
                                MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "");
                                msgAtencao.setVisibleConformar(codigo_auto + "\n" + motivo_auto);
                            }
                        }
                    } else {
                        MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "");
                        msgAtencao.setVisibleConformar("Erro ao transmitir NFC-e");
                    }

                }
            } else {
                MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "");
                msgAtencao.setVisibleConformar("Não foi possível assinar XML:\n" + nfceTransmissao.getMsg());
            }
        } else {
            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "");
            msgAtencao.setVisibleConformar("Não foi possível gerar XML da nota");
        }

        return val;
    }

    /**
     * Looks up the note by its stored key and only shows the answer. Codes "100" and "101" get the
     * OK dialog and every other code gets the attention dialog. Nothing is written back to nfce.
     */
    public void consultar(Nfce_2 nfce) throws Exception {

        NFCeConsultar nfceConsultar = new NFCeConsultar();
        List<String> consultar = nfceConsultar.consultar(nfce.getIde_chaNfe());

        if (consultar != null && !consultar.isEmpty()) {
            if (consultar.get(0).equals("100") || consultar.get(0).equals("101")) {
                MsgTelaOK ok = new MsgTelaOK(null, consultar.get(0) + "\n" + consultar.get(1));
                ok.setVisible(true);
            } else {
                MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, consultar.get(0) + "\n" + consultar.get(1));
                msgAtencao.setVisible(true);
            }
        } else {
            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Não foi Possível Obter Retorno, Tente Novamente.");
            msgAtencao.setVisible(true);
        }
    }

    /**
     * Never returns null or an empty list. On failure it shows a dialog and returns ["999", "Falha
     * ao consultar Gtin"], so callers can always read indexes 0 and 1.
     */
    public List<String> consultarGtin(String gtin) throws Exception {
        NFCeGtin nfceGtin = new NFCeGtin();
        List<String> consultar = nfceGtin.consultar(gtin);
        if (consultar != null && !consultar.isEmpty()) {
            return consultar;
        } else {
            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Não foi possível consultar Gtin, tente novamente");
            msgAtencao.setVisible(true);
            consultar = new ArrayList<>();
            consultar.add("999");
            consultar.add("Falha ao consultar Gtin");

            return consultar;
        }
    }

    /**
     * Cancels an issued note using its key, its stored protocol and the given reason. It returns
     * true only after the batch code is "128" and the event code is "135" or "136".
     */
    public boolean cancelar(Nfce_2 nfce, String argumento) throws Exception {

        NFCeCancelar nfceCancelar = new NFCeCancelar();

        // The company CNPJ is passed with its mask removed. The generator must return exactly two
        // entries, and index 0 is the file that gets signed.
        List<String> gerarXML = nfceCancelar.gerarXML(Funcoes.removeMascaras(SessaoAberta_2.getEmpresaSistema().getCnpj()), nfce.getIde_chaNfe(), nfce.getAut_protocolo(), argumento);

        if (gerarXML != null && gerarXML.size() == 2) {

            List<String> assinar = nfceCancelar.assinar(gerarXML.get(0), nfce.getIde_chaNfe());

            if (assinar != null && !assinar.isEmpty()) {

                List<String> validar = nfceCancelar.validar(assinar.get(0));
                if (validar != null && !validar.isEmpty()) {
                    if (validar.get(0).equals("0")) {
                        MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, validar.get(2));
                        msgAtencao.setVisible(true);
                        return false;
                    } else {

                        List<String> transmitir = nfceCancelar.transmitir(assinar.get(1), nfce.getIde_chaNfe());
                        // Index 0 is the batch code and index 1 its message. A code other than
                        // "128" stops here with the event fields unread.
                        if (!transmitir.get(0).equals("128")) {
                            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, transmitir.get(0) + "\n" + transmitir.get(1));
                            msgAtencao.setVisible(true);
                            return false;
                        } else {
                            // Indexes 3 to 5 hold the reason, the cancellation protocol and the
                            // XML, which replaces dados_xml. For example, event "135" sets status
                            // "Cancelada" and shows the reason from index 3.
                            if (transmitir.get(2).equals("135")
                                    || transmitir.get(2).equals("136")) {
                                nfce.setAut_cancdatahora(Funcoes.getDataHoraSrv());
                                nfce.setDados_status("Cancelada");
                                nfce.setAut_cancstatus(transmitir.get(2));
                                nfce.setAut_canmotivo(transmitir.get(3));
                                nfce.setAut_cancprot(transmitir.get(4));
                                nfce.setDados_xml(transmitir.get(5));
                                MsgTelaOK ok = new MsgTelaOK(null, transmitir.get(3));
                                ok.setVisible(true);
                                return true;
                            } else {
                                MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, transmitir.get(2) + "\n" + transmitir.get(3));
                                msgAtencao.setVisible(true);
                                return false;
                            }
                        }

                    }
                } else {
                    MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Não Foi Possivel Validar XML");
                    msgAtencao.setVisible(true);
                    return false;
                }

            } else {
                MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Não Foi Possivel Assinar XML");
                msgAtencao.setVisible(true);
                return false;
            }

        } else {
            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Não Foi Possível Gerar XML");
            msgAtencao.setVisible(true);
            return false;
        }

    }

    /**
     * Voids the note's own number in its model and series with the given reason, and on code "102"
     * marks the note "Inutilizada". Every other outcome shows a dialog and returns false.
     */
    public boolean inutilizar(Nfce_2 nfce, String argumento) throws Exception {

        NFCeInutilizar nfceInutilizar = new NFCeInutilizar();

        String cnpj = Funcoes.removeMascaras(SessaoAberta_2.getEmpresaSistema().getCnpj());
        // The server date is used with its hyphens removed.
        String dataEmissao = Funcoes.getDataSrv().replaceAll("-", "");
        String modelo = nfce.getIde_mod();
        String serie = nfce.getIde_serie();
        // Start and end of the range are the same number, so one call voids one number, e.g.
        // number 57 gives the range 57 to 57.
        String nIni = nfce.getIde_numero();
        String nFim = nfce.getIde_numero();

        List<String> gerarXML = nfceInutilizar.gerarXML(cnpj, dataEmissao, modelo, serie, nIni, nFim, argumento);

        if (gerarXML != null && gerarXML.size() == 3) {

            // The generator must return three entries. Index 2 is passed to both signing and
            // transmission, and index 1 is not used here.
            List<String> assinar = nfceInutilizar.assinar(gerarXML.get(0), gerarXML.get(2));

            if (assinar != null && !assinar.isEmpty()) {

                List<String> validar = nfceInutilizar.validar(assinar.get(0));
                if (validar != null && !validar.isEmpty()) {
                    if (validar.get(0).equals("0")) {
                        MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, validar.get(2));
                        msgAtencao.setVisible(true);
                        return false;
                    } else {
                        List<String> transmitir = nfceInutilizar.transmitir(assinar.get(1), gerarXML.get(2));
                        // Only null is checked. A "102" result supplies the code, message and
                        // protocol at indexes 0 to 2, which are both shown and stored.
                        if (transmitir == null) {
                            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Erro ao Transmitir");
                            msgAtencao.setVisible(true);
                            return false;
                        } else {
                            if (transmitir.get(0).equals("102")) {
                                MsgTelaOK ok = new MsgTelaOK(null, transmitir.get(0) + "\n" + transmitir.get(1) + "\n" + transmitir.get(2));
                                ok.setVisible(true);
                                nfce.setDados_status("Inutilizada");
                                nfce.setAut_inutdatahora(Funcoes.getDataHoraSrv());
                                nfce.setAut_inutcstatus(transmitir.get(0));
                                nfce.setAut_inutmotivo(transmitir.get(1));
                                nfce.setAut_inutprot(transmitir.get(2));
                                return true;
                            } else {
                                MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, transmitir.get(0) + "\n" + transmitir.get(1));
                                msgAtencao.setVisible(true);
                                return false;
                            }
                        }

                    }
                } else {
                    MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Não Foi Possivel Validar XML");
                    msgAtencao.setVisible(true);
                    return false;
                }

            } else {
                MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Não Foi Possivel Assinar XML");
                msgAtencao.setVisible(true);
                return false;
            }
        } else {
            MsgTelaAtencao msgAtencao = new MsgTelaAtencao(null, "Não Foi Possivel Gerar XML");
            msgAtencao.setVisible(true);
            return false;
        }

    }

}
