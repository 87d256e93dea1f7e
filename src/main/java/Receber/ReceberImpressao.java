/*
 * Builds a plain-text receipt for a list of titles, with the company header, one line per title
 * and the total received, and writes it to the register's printer path.
 */
package Receber;

import SessaoAberta.SessaoAberta_2;

import Util.Funcoes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/** Prints receipts on the PDV's receipt printer, the device path in ConfigPdv_2.getImpressora(). */
public class ReceberImpressao {

    public void reciboPagamento(ArrayList<Receber_2> lista) throws Exception {
        StringBuilder recibo = new StringBuilder();
        recibo.append(SessaoAberta_2.getEmpresaSistema().getRazao()).append("\nCNPJ: ").append(SessaoAberta_2.getEmpresaSistema().getCnpj());
        recibo.append("\nCOMPROVANTE DE RECEBIMENTO\n").append(Funcoes.getDataHoraSrv()).append("\n\n");
        double total = 0;
        for (Receber_2 receber : lista) {
            // Each line reads tipo-id/documento, so title 7 of document 1001 with tipo VN prints
            // VN-7/1001.
            recibo.append(receber.getTipo()).append("-").append(receber.getId()).append("/").append(receber.getDocumento());
            recibo.append("  Venc.: ").append(receber.getVencimento());
            recibo.append("  ").append(Funcoes.formatoReal(receber.getValor_rec())).append("\n");
            total += receber.getValor_rec();
        }
        recibo.append("\nTOTAL RECEBIDO: ").append(Funcoes.formatoReal(total)).append("\nUSUARIO: ").append(SessaoAberta_2.getUsuario().getNome());
        // writeString replaces whatever the path held, so when it is a plain file each receipt
        // overwrites the last.
        Files.writeString(Path.of(SessaoAberta_2.getConfigPdv().getImpressora()), recibo);
    }
}
