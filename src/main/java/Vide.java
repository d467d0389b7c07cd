/**
 * Le vide de base (classe 10) : une seule instance remplit toutes les cases d'une grille neuve,
 * sous ce qu'on y pose. Il ne montre rien.
 */
public class Vide extends Entite {

    public Vide() {
        setClassId(10);
    }

}
