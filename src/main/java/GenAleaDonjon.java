import java.awt.Point;
import java.util.ArrayList;

/**
 * Generateur des donjons (Z > 0). Le terrain est d'abord plein de roche ; une premiere salle
 * (RoomAlea) s'ouvre autour du heros, et chaque salle creuse des couloirs (Couloir) qui menent a
 * d'autres salles. Au moins un escalier vers le haut et un vers le bas.
 */
public class GenAleaDonjon  {

    public GenAleaDonjon(Monde m,Catalog c,Point p,int tailleGrille,boolean vertical,boolean sens,ArrayList[][] g,Personnage pe) {
        //ROCHE PARTOUT (un seul mur partage, comme les sols)
        int indexTileMur = (int)(Math.random()*4)+1;
        Wall roche = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/randomizer/type"+indexTileMur+"base.gif", "./images/walls/rocks.gif");
        for (int x = 10; x < tailleGrille-10; x++) {
            for (int y = 10; y < tailleGrille-10; y++) {
                g[x][y].add(roche);
            }
        }

        //ESCALIER D'ARRIVEE SOUS LE HEROS
        c.arrivee(g, pe, vertical, sens);

        //PREMIERE SALLE, autour du heros ; les autres suivent par les couloirs
        int etendueX = 3 + (int)(Math.random()*6);
        int etendueY = 3 + (int)(Math.random()*4);
        int coorX = pe.getCooX() - 1 - (int)(Math.random()*etendueX);
        int coorY = pe.getCooY() - 1 - (int)(Math.random()*etendueY);
        new RoomAlea(this, c, 0, 0, 0, m, "standardwall", coorX, coorY, etendueX, etendueY);

        // Chaque salle a relance le peuplement de toute l'eau (monde.nettoyageEAU) : on repart
        // d'une eau sans creature aquatique, peuplee une seule fois
        for (int x = 10; x < tailleGrille-10; x++) {
            for (int y = 10; y < tailleGrille-10; y++) {
                for (int i = g[x][y].size()-1; i >= 0; i--) {
                    Entite e = (Entite) g[x][y].get(i);
                    if (e.isCreatureId() && e.getAquatique() && m.chercheEntiteBool(0, 110, null, x, y)) {
                        g[x][y].remove(i);
                    }
                }
            }
        }
        m.nettoyageEAU();

        //AU MOINS UN ESCALIER DE CHAQUE SORTE
        if (getNbrStairUp(m) == 0) {
            c.geneEscalier(g, "standardstairUP");
        }
        if (getNbrStairDown(m) == 0) {
            c.geneEscalier(g, "standardstairDOWN");
        }

        c.arrivee(g, pe, false, sens);
        c.coordonnees(g);
    }

    public int getNbrStairDown(Monde m) {
        return m.chercheEntites(0, 0, "standardstairDOWN").size();
    }

    public int getNbrStairUp(Monde m) {
        return m.chercheEntites(0, 0, "standardstairUP").size();
    }

}
