/*
 * Holds the one open session in static fields: an Empresa_2, a Usuario_2, a ConfigPdv_2, an
 * NfceConfig and an NfceConfigSerie. Every caller in the JVM shares them, and a later setter call
 * replaces the value for all of them.
 */
package SessaoAberta;

import ConfigPdv.ConfigPdv_2;
import Empresa.Empresa_2;
import Nfce.NfceConfig;
import Nfce.NfceConfigSerie;
import Usuario.Usuario_2;

/** The open session. The program's login opens it through the setters. */
public class SessaoAberta_2 {

    private static Empresa_2 empresaSistema;
    private static Usuario_2 usuario;
    private static ConfigPdv_2 configPdv;
    private static NfceConfig nfceConfig;
    private static NfceConfigSerie nfceConfigSerie;

    /**
     * Each getter returns null until its setter has run, and passing null to a setter clears that
     * value.
     */
    public static Empresa_2 getEmpresaSistema() { return empresaSistema; }
    public static void setEmpresaSistema(Empresa_2 valor) { empresaSistema = valor; }
    public static Usuario_2 getUsuario() { return usuario; }
    public static void setUsuario(Usuario_2 valor) { usuario = valor; }
    public static ConfigPdv_2 getConfigPdv() { return configPdv; }
    public static void setConfigPdv(ConfigPdv_2 valor) { configPdv = valor; }
    public static NfceConfig getNfceConfig() { return nfceConfig; }
    public static void setNfceConfig(NfceConfig valor) { nfceConfig = valor; }
    public static NfceConfigSerie getNfceConfigSerie() { return nfceConfigSerie; }
    public static void setNfceConfigSerie(NfceConfigSerie valor) { nfceConfigSerie = valor; }
}
