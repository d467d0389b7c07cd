import java.awt.Point;
import java.util.ArrayList;

/**
 * Un couloir de donjon, creuse depuis la porte insertPt d'une salle dans la direction donnee (1 nord,
 * 2 est, 3 sud, 4 ouest) sur range cases, entre deux murs. RoomAlea a verifie que la bande est libre
 * de tout sol. Au bout, une nouvelle salle (RoomAlea) s'ouvre par une porte sur le couloir, si la
 * place le permet ; sinon le couloir finit en cul-de-sac.
 */
public class Couloir  {

    public Couloir(GenAleaDonjon generateur, Catalog cat, Monde monde, String tileWall, int indexTileMur, String tileSol, Point insertPt, int direction, int range) {
        ArrayList[][] grille = monde.grille;
        int dx = 0;
        int dy = 0;
        if (direction == 1) { dy = -1; }
        if (direction == 2) { dx = 1; }
        if (direction == 3) { dy = 1; }
        if (direction == 4) { dx = -1; }

        //LE COULOIR : un sol, et un mur de chaque cote
        Surface sol = new Surface(true, tileSol, 2, true);
        for (int i = 1; i < range; i++) {
            int x = insertPt.x + dx*i;
            int y = insertPt.y + dy*i;
            retraitObstacles(grille, x, y);
            grille[x][y].add(sol);
            mur(grille, x+dy, y+dx, tileWall);
            mur(grille, x-dy, y-dx, tileWall);
        }

        //LA SALLE AU BOUT : le bout du couloir devient une porte de son mur (cote oppose a la direction)
        int finX = insertPt.x + dx*range;
        int finY = insertPt.y + dy*range;
        for (int essai = 0; essai < 10; essai++) {
            int etendueX = 3 + (int)(Math.random()*6);
            int etendueY = 3 + (int)(Math.random()*4);
            int coorX = finX - 1 - (int)(Math.random()*etendueX);
            int coorY = finY - 1 - (int)(Math.random()*etendueY);
            int cote = 0;
            if (direction == 1) { coorY = finY - etendueY - 1; cote = 3; }
            if (direction == 2) { coorX = finX; cote = 4; }
            if (direction == 3) { coorY = finY; cote = 1; }
            if (direction == 4) { coorX = finX - etendueX - 1; cote = 2; }
            if (placeLibre(grille, coorX, coorY, etendueX, etendueY)) {
                new RoomAlea(generateur, cat, cote, finX, finY, monde, "standardwall", coorX, coorY, etendueX, etendueY);
                return;
            }
        }
    }

    /** La salle et son mur tiennent dans 10..89 et ne touchent aucun sol deja pose. */
    private boolean placeLibre(ArrayList[][] grille, int coorX, int coorY, int etendueX, int etendueY) {
        if (coorX < 10 || coorY < 10 || coorX+etendueX+1 > 89 || coorY+etendueY+1 > 89) {
            return false;
        }
        for (int x = coorX; x <= coorX+etendueX+1; x++) {
            for (int y = coorY; y <= coorY+etendueY+1; y++) {
                for (int i = 0; i < grille[x][y].size(); i++) {
                    if (((Entite) grille[x][y].get(i)).isClassId(12)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void retraitObstacles(ArrayList[][] grille, int x, int y) {
        for (int i = grille[x][y].size()-1; i >= 0; i--) {
            if (((Entite) grille[x][y].get(i)).isObstacleId()) {
                grille[x][y].remove(i);
            }
        }
    }

    /** Un mur sur la case (dans 10..89) si elle n'a ni obstacle ni sol. */
    private void mur(ArrayList[][] grille, int x, int y, String tileWall) {
        if (x < 10 || y < 10 || x > 89 || y > 89) {
            return;
        }
        for (int i = 0; i < grille[x][y].size(); i++) {
            Entite e = (Entite) grille[x][y].get(i);
            if (e.isObstacleId() || e.isClassId(12)) {
                return;
            }
        }
        grille[x][y].add(new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif"));
    }

}
