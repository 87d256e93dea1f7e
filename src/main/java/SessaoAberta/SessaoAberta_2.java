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

    public static Empresa_2 getEmpresaSistema() { return empresaSistema; }
    public static void setEmpresaSistema(Empresa_2 empresaSistema) { SessaoAberta_2.empresaSistema = empresaSistema; }
    public static Usuario_2 getUsuario() { return usuario; }
    public static void setUsuario(Usuario_2 usuario) { SessaoAberta_2.usuario = usuario; }
    public static ConfigPdv_2 getConfigPdv() { return configPdv; }
    public static void setConfigPdv(ConfigPdv_2 configPdv) { SessaoAberta_2.configPdv = configPdv; }
    public static NfceConfig getNfceConfig() { return nfceConfig; }
    public static void setNfceConfig(NfceConfig nfceConfig) { SessaoAberta_2.nfceConfig = nfceConfig; }
    public static NfceConfigSerie getNfceConfigSerie() { return nfceConfigSerie; }
    public static void setNfceConfigSerie(NfceConfigSerie nfceConfigSerie) { SessaoAberta_2.nfceConfigSerie = nfceConfigSerie; }
}
