/**
 * Les jets de des du jeu.
 */
public class Resolution {

    /** Un jet de 1 a 10. */
    public static int roll() {
        return (int) (Math.random() * 10) + 1;
    }

    /**
     * La valeur multipliee par un jet, moins la difficulte : 0 ou plus est une reussite.
     * Exemple : intelligence 5 contre 50 ne reussit que sur un 10.
     */
    public static int tirage_vs_diff(int valeur, int difficulte) {
        return valeur * roll() - difficulte;
    }

}
