import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Monde implements Serializable
{
    /**
     * Being transient, this is not serialized, so a deserialized Monde holds 0 here, not 100,
     * while grille keeps its saved 100x100 size.
     */
    transient int tailleGrille = 100;

    ArrayList[][]           grille = new ArrayList[tailleGrille][tailleGrille];

    ArrayList        coord_RIVIERES = new ArrayList<>();


    /**
     * Clears coord_RIVIERES, then scans one line of cells 10 in from an edge. Direction 1 to 4
     * picks the line; any other value leaves the list empty.
     */
    public void stockageCoord_RIVIERES_ROUTES(int direction) {
        coord_RIVIERES.clear();
        Entite riv;

        // Once set, the rest of the line is skipped, so only the first cell holding a 110 entity
        // contributes, at most 3 of them.
        boolean uneRiviere = false;
        int nbrRivieres = 0;

        // Remplissez la liste "coord_RIVIERES" avec des riviere de la carte.
        if (direction == 1) {
            // Direction 1 scans row y = 10, x from 10 to 89.
            for (int x = 10 ; x < tailleGrille-10 ; x++) {
                if (!(grille[x][10].isEmpty()) && !uneRiviere) {
                    for(int i = 0 ; i < grille[x][10].size() ; i++) {
                        // An entity whose calls throw NoSuchElementException is skipped, and the
                        // scan goes on.
                        try { riv = (Entite) grille[x][10].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                // Stores the entity's own coordinates, not the cell indices.
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres++;
                            }
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        if (direction == 2) {
            // Direction 2 scans column x = 89.
            for (int y = 10 ; y < tailleGrille-10 ; y++) {
                if (!(grille[89][y].isEmpty()) && !uneRiviere) {
                    for(int i = 0 ; i < grille[89][y].size() ; i++) {
                        try { riv = (Entite) grille[89][y].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres++;
                            }
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        if (direction == 3) {
            // Direction 3 scans row y = 89.
            for (int x = 10 ; x < tailleGrille-10 ; x++) {
                if (!(grille[x][89].isEmpty()) && !uneRiviere) {
                    for(int i = 0 ; i < grille[x][89].size() ; i++) {
                        try { riv = (Entite) grille[x][89].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres++;
                            }
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        if (direction == 4) {
            // Direction 4 scans column x = 10.
            for (int y = 10 ; y < tailleGrille-10 ; y++) {
                if (!(grille[10][y].isEmpty()) && !uneRiviere) {
                    for(int i = 0 ; i < grille[10][y].size() ; i++) {
                        try { riv = (Entite) grille[10][y].get(i);
                            if (riv.isClassId(110) && nbrRivieres < 3) {
                                coord_RIVIERES.add(new Point(riv.getCooX(), riv.getCooY()));
                                uneRiviere = true;
                                nbrRivieres++;
                            }
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
    }

}
