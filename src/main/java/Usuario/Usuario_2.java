/*
 * Mutable holder of an int id, 0 by default, and a name, null by default, reached only through
 * plain getters and setters.
 */
package Usuario;

public class Usuario_2 {

    private int id;
    private String nome;

    public int getId() { return id; }
    public void setId(int valor) { id = valor; }
    public String getNome() { return nome; }
    public void setNome(String valor) { nome = valor; }
}
