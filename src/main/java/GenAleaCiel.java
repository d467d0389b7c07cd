import java.awt.Point;
import java.util.ArrayList;

/**
 * Generateur du ciel (Z < 0) : le vrai vide (classe 11), ou l'on tombe si l'on ne vole pas, et
 * quelques iles de nuages ou se poser, dont une sous le heros. Un escalier y redescend.
 */
public class GenAleaCiel  {

    public GenAleaCiel(Monde m,Catalog c,Point p,int tailleGrille,boolean vertical,boolean sens,ArrayList[][] g,Personnage pe) {
        //LE VIDE (une seule entite partagee)
        Entite vide = (Entite) c.creationVraiVideCatalogue().get(0);
        for (int x = 10; x < tailleGrille-10; x++) {
            for (int y = 10; y < tailleGrille-10; y++) {
                g[x][y].add(vide);
            }
        }

        //LES ILES : une autour du heros, puis 3 a 6 au hasard, avec leurs creatures et objets
        Surface nuage = new Surface(true, "./images/surfaces/nuage.gif", 1, false);
        ile(g, nuage, pe.getCooX()-3, pe.getCooY()-3, 7, 7);
        int nbrIles = 3 + (int)(Math.random()*4);
        for (int i = 0; i < nbrIles; i++) {
            int etendueX = 3 + (int)(Math.random()*8);
            int etendueY = 3 + (int)(Math.random()*8);
            int x = 10 + (int)(Math.random()*(80-etendueX));
            int y = 10 + (int)(Math.random()*(80-etendueY));
            ile(g, nuage, x, y, etendueX, etendueY);
            c.geneCreature(false, g, 70, 2, x-1, y-1, etendueX, etendueY);
            c.geneComestible(g, 70, 1, x-1, y-1, etendueX, etendueY);
        }

        //ESCALIER SOUS LE HEROS, et un escalier qui redescend s'il n'y en a pas
        c.arrivee(g, pe, vertical, sens);
        if (getNbrStairDown(m) == 0) {
            c.geneEscalier(g, "standardstairDOWN");
        }

        c.coordonnees(g);
    }

    /** Remplace le vide par le nuage sur le rectangle x0..x0+etendueX-1, y0..y0+etendueY-1 (borne a 10..89). */
    private void ile(ArrayList[][] g, Surface nuage, int x0, int y0, int etendueX, int etendueY) {
        for (int x = Math.max(x0, 10); x < Math.min(x0+etendueX, 90); x++) {
            for (int y = Math.max(y0, 10); y < Math.min(y0+etendueY, 90); y++) {
                for (int i = g[x][y].size()-1; i >= 0; i--) {
                    if (((Entite) g[x][y].get(i)).isClassId(11)) {
                        g[x][y].remove(i);
                    }
                }
                if (!g[x][y].contains(nuage)) {
                    g[x][y].add(nuage);
                }
            }
        }
    }

    public int getNbrStairDown(Monde m) {
        return m.chercheEntites(0, 0, "standardstairDOWN").size();
    }

    public int getNbrStairUp(Monde m) {
        return m.chercheEntites(0, 0, "standardstairUP").size();
    }

}
