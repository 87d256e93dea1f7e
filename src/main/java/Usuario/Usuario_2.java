package Usuario;

/** The user of the open session. */
public class Usuario_2 {

    private int id;
    private String nome;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
}
