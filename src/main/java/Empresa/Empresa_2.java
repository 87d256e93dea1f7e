/*
 * Holds the issuing company; NfceArqXml strips the CNPJ's mask for the access key and the emit
 * block, where razao and ie also go, and receipts print razao and the CNPJ as stored.
 */
package Empresa;

public class Empresa_2 {

    private int id;
    private String cnpj;
    private String razao;
    private String ie;

    public int getId() { return id; }
    public void setId(int valor) { id = valor; }
    public String getCnpj() { return cnpj; }
    public void setCnpj(String valor) { cnpj = valor; }
    public String getRazao() { return razao; }
    public void setRazao(String valor) { razao = valor; }
    public String getIe() { return ie; }
    public void setIe(String valor) { ie = valor; }
}
