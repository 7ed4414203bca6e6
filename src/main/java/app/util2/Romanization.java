/*
 * Named constants for six romanization systems, each carrying only its name string. The public
 * constructor still allows further instances beyond these six.
 */
package app.util2;

public final class Romanization {
    public static final Romanization HANYU = new Romanization("Hanyu");
    public static final Romanization WADE = new Romanization("Wade");
    public static final Romanization MPSII = new Romanization("MPSII");
    public static final Romanization YALE = new Romanization("Yale");
    public static final Romanization TONGYONG = new Romanization("Tongyong");
    public static final Romanization GWOYEU = new Romanization("Gwoyeu");

    public final String name;

    public Romanization(final String name) {
        this.name = name;
    }
}
