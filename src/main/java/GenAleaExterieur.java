import java.awt.Point;
import java.util.ArrayList;

/**
 * Generateur des terrains exterieurs (Z = 0) : sol, arbres, rivieres (continuees depuis le terrain
 * quitte par un bord), ponts, creatures et objets, et une entree de donjon. Tout le travail se fait
 * dans le constructeur, sur monde.grille (g), dont chaque case tient deja le Vide.
 */
public class GenAleaExterieur  {

    public GenAleaExterieur(Monde m,Catalog c,Point p,int tailleGrille,boolean vertical,boolean sens,ArrayList[][] g,Personnage pe) {
        //SOL
        Surface sol = new Surface(true, "./images/surfaces/floor33.gif", 1, false);
        for (int x = 10; x < tailleGrille-10; x++) {
            for (int y = 10; y < tailleGrille-10; y++) {
                g[x][y].add(sol);
            }
        }

        //ARBRES (environ un sur dix)
        for (int x = 10; x < tailleGrille-10; x++) {
            for (int y = 10; y < tailleGrille-10; y++) {
                if (Math.random()*100 < 10) {
                    Arbre arbre = new Arbre(false, "mediumtree", "Un arbre", "A tree", "Obstacle", true, "./images/vegetation/t22.gif", "./images/vegetation/arbremortCasse.gif");
                    arbre.setCooX(x);
                    arbre.setCooY(y);
                    g[x][y].add(arbre);
                }
            }
        }

        //RIVIERES : celles qui traversaient le bord franchi continuent (Riviere part du bord oppose)
        if (!vertical) {
            for (int i = 0; i < m.coord_RIVIERES.size(); i++) {
                Point pt = (Point) m.coord_RIVIERES.get(i);
                if (pt.x == 10 || pt.x == 89 || pt.y == 10 || pt.y == 89) {
                    new Riviere(m, pt.x, pt.y);
                }
            }
        }
        // et parfois une nouvelle, depuis un bord au hasard
        if (Math.random()*100 < 30) {
            int bord = (int)(Math.random()*4);
            int k = 11 + (int)(Math.random()*78);
            if (bord == 0) { new Riviere(m, k, 10); }
            if (bord == 1) { new Riviere(m, 89, k); }
            if (bord == 2) { new Riviere(m, k, 89); }
            if (bord == 3) { new Riviere(m, 10, k); }
        }

        //PONTS : un ou deux, chacun en travers de la riviere
        ArrayList eaux = new ArrayList();
        for (int x = 11; x < tailleGrille-11; x++) {
            for (int y = 11; y < tailleGrille-11; y++) {
                if (eau(g, x, y)) { eaux.add(new Point(x, y)); }
            }
        }
        int nbrPonts = eaux.isEmpty() ? 0 : 1 + (int)(Math.random()*2);
        for (int i = 0; i < nbrPonts; i++) {
            Point pt = (Point) eaux.get((int)(Math.random()*eaux.size()));
            // le pont suit la plus courte des deux traversees (horizontale ou verticale)
            int x0 = pt.x, x1 = pt.x, y0 = pt.y, y1 = pt.y;
            while (x0 > 10 && eau(g, x0-1, pt.y)) { x0--; }
            while (x1 < 89 && eau(g, x1+1, pt.y)) { x1++; }
            while (y0 > 10 && eau(g, pt.x, y0-1)) { y0--; }
            while (y1 < 89 && eau(g, pt.x, y1+1)) { y1++; }
            boolean horizontal = (x1 - x0) <= (y1 - y0);
            int debut = horizontal ? x0 : y0;
            int fin = horizontal ? x1 : y1;
            for (int k = debut; k <= fin; k++) {
                int x = horizontal ? k : pt.x;
                int y = horizontal ? pt.y : k;
                g[x][y].add(new Passage(false, "pontbois", "Un pont en bois", "A wood bridge", "Passage", true, "./images/passage/pontB3.gif", "./images/walls/rocks.gif"));
            }
        }

        //CREATURES ET OBJETS sur toute la carte
        c.geneCreature(false, g, 50, 8, 9, 9, 80, 80);
        c.geneComestible(g, 60, 4, 9, 9, 80, 80);
        c.geneOutil(g, 90, 1, 9, 9, 80, 80);
        c.geneArme(g, 90, 1, 9, 9, 80, 80);
        c.geneContenant(g, 90, 1, 9, 9, 80, 80);

        //ESCALIER SOUS LE HEROS (voyage vertical), puis une entree de donjon s'il n'y en a pas
        c.arrivee(g, pe, vertical, sens);
        if (getNbrStairDown(m) == 0) {
            c.geneEscalier(g, "standardstairDOWN");
        }

        c.coordonnees(g);

        //l'eau chasse arbres et creatures terrestres, et se peuple
        m.nettoyageEAU();
    }

    private boolean eau(ArrayList[][] g, int x, int y) {
        for (int i = 0; i < g[x][y].size(); i++) {
            if (((Entite) g[x][y].get(i)).isClassId(110)) {
                return true;
            }
        }
        return false;
    }

    public int getNbrStairDown(Monde m) {
        return m.chercheEntites(0, 0, "standardstairDOWN").size();
    }

    public int getNbrStairUp(Monde m) {
        return m.chercheEntites(0, 0, "standardstairUP").size();
    }

}
