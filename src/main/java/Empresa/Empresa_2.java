package Empresa;

/** The company of the open session; cnpj as shown to users, with its mask. */
public class Empresa_2 {

    private int id;
    private String cnpj;
    private String razao;
    private String ie;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getCnpj() { return cnpj; }
    public void setCnpj(String cnpj) { this.cnpj = cnpj; }
    public String getRazao() { return razao; }
    public void setRazao(String razao) { this.razao = razao; }
    public String getIe() { return ie; }
    public void setIe(String ie) { this.ie = ie; }
}
