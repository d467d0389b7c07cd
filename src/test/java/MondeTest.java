/*
 * Integration tests for the world: starting a game, crossing terrain edges and stairs, saving and
 * loading, rebuilding test maps, surviving missing or unreadable files, water falling into a hole,
 * and the rules of the map generators. Most tests drive a full Partie with keys and menu items.
 * Every move key is followed by ' ' before the next check. Several tests read and write files
 * under ./TERRAINSActuelsPerso, ./TERRAINSSavesPersos and ./TERRAINSstockMonde, so they share disk
 * state. The generator tests instead use a bare Monde and the local grilleVide.
 */
import static org.junit.Assert.*;

import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Le monde : premier terrain, voyages, sauvegarde, cartes de test, et les regles des generateurs.
 */
public class MondeTest {

    // ---------- aides ----------

    private static Outil caillou() {
        // Returns a new rock on each call. The tests find it again by its model "rock".
        return new Outil(false, "rock", "Caillou", "Rock", 0, "Objet", true, "./images/special/caillou.gif");
    }

    /**
     * Compares by identity, not equals, so an entity reloaded from a file does not match the
     * instance that was saved.
     */
    private static boolean contient(ArrayList cellule, Object o) {
        for (Object e : cellule) {
            if (e == o) {
                return true;
            }
        }
        return false;
    }

    /** La premiere case qui tient une entite de ce modele, ou null. */
    private static Point trouver(ArrayList[][] g, String modele) {
        // Both loops use g.length, which assumes a square grid. Cells are scanned x first, then y,
        // so the first match in that order wins.
        for (int x = 0; x < g.length; x++) {
            for (int y = 0; y < g.length; y++) {
                for (Object e : g[x][y]) {
                    if (((Entite) e).getModele().equals(modele)) {
                        return new Point(x, y);
                    }
                }
            }
        }
        return null;
    }

    private static boolean aClasse(ArrayList cellule, int id) {
        for (Object e : cellule) {
            if (((Entite) e).isClassId(id)) {
                return true;
            }
        }
        return false;
    }


    /** Le heros seul sur un sol nu en (x,y). */
    private static void placer(Partie p, int x, int y) {
        // Takes the hero out of its current cell before clearing the target. Anything else in the
        // target cell is lost, and the cell ends up holding the default ground, then the hero.
        Monde m = p.monde;
        m.grille[p.perso.getCooX()][p.perso.getCooY()].remove(p.perso);
        m.grille[x][y].clear();
        m.grille[x][y].add(m.solDefaut);
        m.grille[x][y].add(p.perso);
        p.perso.setCooX(x);
        p.perso.setCooY(y);
    }

    /** La grille d'une carte du stock, lue dans son zip. */
    private static ArrayList[][] lireStock(Monde m, String nom) throws Exception {
        // Unzips the named map, reads the whole grid, and closes the stream before videur runs on
        // the same directory.
        m.unzip("./TERRAINSstockMonde/", nom);
        ObjectInputStream in = new ObjectInputStream(new FileInputStream("./TERRAINSstockMonde/" + nom + ".sav"));
        ArrayList[][] g = (ArrayList[][]) in.readObject();
        in.close();
        m.videur("./TERRAINSstockMonde/");
        return g;
    }

    private static ArrayList[][] grilleVide(Monde m) {
        // The new grid is also installed as m.grille, so the world's searches see what the
        // generators write into it. Each cell starts as a single shared void, and the generator
        // test expects that void to answer class id 10.
        ArrayList[][] g = new ArrayList[m.tailleGrille][m.tailleGrille];
        Vide vide = new Vide();
        for (int x = 0; x < m.tailleGrille; x++) {
            for (int y = 0; y < m.tailleGrille; y++) {
                g[x][y] = new ArrayList();
                g[x][y].add(vide);
            }
        }
        m.grille = g;
        return g;
    }

    // ---------- jobs ----------

    /** G1 : une nouvelle partie commence sur le terrain 0,0,0, le heros sur un sol libre, les terrains deja vus notes. */
    @Test
    public void nouvellePartiePremierTerrain() throws Exception {
        // A new game sets jeuInit and starts on terrain 0,0,0, with the hero between 11 and 88 on
        // both axes, on class 12 ground. No obstacle and nothing of class 110 may share its cell.
        Partie p = Partie.nouvelle();
        Personnage h = p.perso;
        assertTrue(p.jeu.jeuInit);
        assertEquals(0, h.indexTerrainX + h.indexTerrainY + Math.abs(h.indexTerrainZ));
        assertTrue(h.getCooX() >= 11 && h.getCooX() <= 88 && h.getCooY() >= 11 && h.getCooY() <= 88);
        ArrayList cellule = p.monde.grille[h.getCooX()][h.getCooY()];
        assertTrue(contient(cellule, h));
        assertTrue(aClasse(cellule, 12));
        for (Object e : cellule) {
            assertFalse(((Entite) e).isObstacleId() || ((Entite) e).isClassId(110));
        }
        // The seen-terrains list is stored per hero and must already name the first terrain's save
        // file, prefixed with the hero's name.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream("./TERRAINSActuelsPerso/" + h.getNom() + "DejaVus.dat"));
        ArrayList dv = (ArrayList) in.readObject();
        in.close();
        assertTrue(dv.contains(h.getNom() + "terrainx0y0z0.sav"));
    }

    /** G4 : par un bord puis par l'escalier, et retour : chaque terrain revient tel qu'on l'a laisse. */
    @Test
    public void voyagesEtRetours() {
        Partie p = Partie.nouvelle();
        Monde m = p.monde;
        // The hero stands at x 10 with a rock just east at (11,50), which marks the terrain so a
        // later return can be checked.
        placer(p, 10, 50);
        Entite marque = p.poser(caillou(), 1, 0);

        // a l'ouest par le bord
        p.touche('4');
        p.touche(' ');
        assertEquals(-1, p.perso.indexTerrainX);
        assertEquals(89, p.perso.getCooX());
        assertTrue(contient(m.grille[89][50], p.perso));
        // retour a l'est
        p.touche('6');
        p.touche(' ');
        assertEquals(0, p.perso.indexTerrainX);
        assertEquals(10, p.perso.getCooX());
        Entite retrouvee = null;
        for (Object e : m.grille[11][50]) {
            if (((Entite) e).getModele().equals("rock")) { retrouvee = (Entite) e; }
        }
        assertNotNull(retrouvee);
        assertNotSame(marque, retrouvee); // relu du fichier

        // en bas par l'escalier : un donjon, l'escalier montant sous le heros
        placer(p, 40, 40);
        p.poser(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif"), 0, 0);
        p.touche('>');
        p.touche(' ');
        assertEquals(1, p.perso.indexTerrainZ);
        assertTrue(m.chercheEntiteBool(0, 0, "standardstairUP", 40, 40));
        // A rock at (40,41) marks the dungeon. Going back up finds the down stair and the first
        // rock at their places.
        p.poser(caillou(), 0, 1);
        p.touche('<');
        p.touche(' ');
        assertEquals(0, p.perso.indexTerrainZ);
        assertTrue(m.chercheEntiteBool(0, 0, "standardstairDOWN", 40, 40));
        assertTrue(m.chercheEntiteBool(0, 0, "rock", 11, 50));
        // et le donjon de nouveau, tel quel
        p.touche('>');
        p.touche(' ');
        assertEquals(1, p.perso.indexTerrainZ);
        assertTrue(m.chercheEntiteBool(0, 0, "rock", 40, 41));
        // On the second descent the dungeon keeps its rock and still has exactly one up stair, so
        // a revisit does not add another arrival stair.
        assertEquals(1, m.chercheEntites(0, 0, "standardstairUP").size());
    }

    /** G16 : sauver, changer, recharger ; un nom inconnu ne lance rien. */
    @Test
    public void sauverCharger() {
        Partie p = Partie.nouvelle();
        Monde m = p.monde;
        int x = p.perso.getCooX();
        int y = p.perso.getCooY();
        // A rock saved one cell east of the hero is then wiped from the grid. Loading must bring
        // it back, which shows the world was read from the save.
        p.vider(1, 0);
        p.poser(caillou(), 1, 0);
        p.menu("Save");
        m.grille[x + 1][y].clear();
        m.grille[x + 1][y].add(m.solDefaut);

        p.menu("Load");
        p.jeuPan.dlg.nomTxtF.setText(p.perso.getNom());
        p.jeuPan.dlg.okBtn.doClick();
        assertTrue(p.jeu.jeuInit2);
        // The loaded world gets a new hero object, so p.perso is stale after loading and m.perso
        // must be used.
        assertNotSame(p.perso, m.perso);
        assertEquals(x, m.perso.getCooX());
        assertTrue(contient(m.grille[x][y], m.perso));
        assertTrue(m.chercheEntiteBool(0, 0, "rock", x + 1, y));

        // From the title screen, loading an unknown name leaves both jeuInit and jeuInit2 false,
        // so no game starts.
        Partie q = Partie.lancer();
        q.menu("Load");
        q.jeuPan.dlg.nomTxtF.setText("Personne");
        q.jeuPan.dlg.okBtn.doClick();
        assertFalse(q.jeu.jeuInit || q.jeu.jeuInit2);
    }

    /** G15, G16 : la pause d'un coup de creature en attente ne survit ni a une nouvelle partie ni a un chargement. */
    @Test
    public void nouvellePartieEtChargementSansPauseEnAttente() {
        Partie p = Partie.nouvelle();
        // Saving first gives the second round a save to load by name.
        p.menu("Save");
        for (int fois = 0; fois < 2; fois++) {
            ArrayList actives = new ArrayList();
            for (int i = 0; i < 2; i++) {
                actives.add(new GoblinoidCategory(p.monde, false, "gobelin", "Un gobelin", "A goblin", true, "Creature", true, "./images/creatures/goblinoid/gobelin.gif", "./images/creatures/corpse.gif", "./sons/gravel.wav"));
            }
            ((Entite) actives.get(0)).setCetteCreatureProvoqueUnePause(true);
            p.jeuPan.demandePAUSE_CREATURE((Entite) actives.get(1), actives, 1);
            assertTrue(p.monde.mondePause);
            if (fois == 0) {
                p.monde.perso = new Personnage(p.monde, "Testeur", "./images/creatures/corpse.gif", 5, 5, 5, 5, 4, 4, 4, 4, 4, 3, 3, 2, 2);
                p.jeu.nouvellePartie();
            } else {
                p.menu("Load");
                p.jeuPan.dlg.nomTxtF.setText("Testeur");
                p.jeuPan.dlg.okBtn.doClick();
            }
            // Both a new game and a load replace monde.perso, so the test's hero reference must be
            // refreshed before it moves.
            p.perso = p.monde.perso;
            for (Object k : p.jeuPan.getKeyListeners()) {
                // No creature-pause listener may remain, and a normal move east must go through,
                // so the game is not stuck in the old pause.
                assertFalse(k instanceof KeyEcouteurPAUSE_CREATURE);
            }
            p.vider(1, 0);
            int x = p.perso.getCooX();
            p.touche('6');
            assertEquals(x + 1, p.perso.getCooX());
        }
    }

    /** G4 : monter sans voler dans un ciel deja vu, ailleurs qu'a la premiere arrivee : le heros est sur un escalier, pas dans le vide. */
    @Test
    public void cielDejaVuParLEscalier() {
        Partie p = Partie.nouvelle();
        Monde m = p.monde;
        placer(p, 40, 40);
        // Flying up from (40,40) creates the sky at Z -1. A real void is then put at (30,30)
        // before going back down.
        p.perso.setVolant(true);
        p.perso.setDureeEffetVolant(1000);
        p.touche('<');
        p.touche(' ');
        assertEquals(-1, p.perso.indexTerrainZ);
        m.grille[30][30].clear();
        m.grille[30][30].add(m.cat.creationVraiVideCatalogue().get(0));
        p.poser(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif"), 0, 0);
        p.touche('>');
        p.touche(' ');
        assertEquals(0, p.perso.indexTerrainZ);

        // Without flying, the hero climbs from (30,30), where that void lies in the already seen
        // sky. After a turn the hero is alive and its cell has no class 11 entity, so an escape is
        // set there instead of the void.
        p.perso.setVolant(false);
        placer(p, 30, 30);
        p.poser(new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up Stair", "Escalier", true, "./images/escaliers/escalierup.gif"), 0, 0);
        p.touche('<');
        p.touche(' ');
        assertEquals(-1, p.perso.indexTerrainZ);
        p.touche(' ');
        assertFalse(p.perso.getMort());
        assertFalse(aClasse(m.grille[30][30], 11));
        p.touche('>');
        p.touche(' ');
        assertEquals(0, p.perso.indexTerrainZ);
    }

    /** G21 : les cartes de test vont au stock ; une partie y commence, et y descend ; la partie en cours n'est pas touchee. */
    @Test
    public void cartesDeTest() throws Exception {
        Partie p = Partie.nouvelle();
        ArrayList[][] grilleJeu = p.monde.grille;
        Point heros = new Point(p.perso.getCooX(), p.perso.getCooY());
        // Rebuilding the test maps must leave the current game's grid object and the hero's cell
        // untouched. Only zip files, no .sav file, remain in the stock directory.
        p.menu("Rebuild test maps");
        assertSame(grilleJeu, p.monde.grille);
        assertTrue(contient(p.monde.grille[heros.x][heros.y], p.perso));
        assertTrue(new File("./TERRAINSstockMonde/terrainx0y0z0.zip").exists());
        assertTrue(new File("./TERRAINSstockMonde/terrainx0y0z1.zip").exists());
        assertEquals(0, new File("./TERRAINSstockMonde/").list((d, n) -> n.endsWith(".sav")).length);

        Monde m = p.monde;
        Point descente = trouver(lireStock(m, "terrainx0y0z0"), "standardstairDOWN");
        ArrayList[][] donjon = lireStock(m, "terrainx0y0z1");
        Point montee = trouver(donjon, "standardstairUP");
        // The stock surface's down stair and the stock dungeon's up stair share the same cell, so
        // descending lines them up.
        assertEquals(descente, montee);

        // une nouvelle partie commence sur la carte du stock
        p.perso = new Personnage(m, "Testeur", "./images/creatures/corpse.gif", 5, 5, 5, 5, 4, 4, 4, 4, 4, 3, 3, 2, 2);
        m.perso = p.perso;
        // A new game after the rebuild starts on the stock surface, since its down stair sits
        // where the stock map has it.
        p.jeu.nouvellePartie();
        assertEquals(descente, trouver(m.grille, "standardstairDOWN"));
        placer(p, descente.x, descente.y);
        m.grille[descente.x][descente.y].add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));
        p.touche('>');
        p.touche(' ');
        assertEquals(1, p.perso.indexTerrainZ);
        // After descending, class 101 appears in exactly the same cells of the 10..89 area as in
        // the stock dungeon, so the stock map is used unchanged.
        for (int x = 10; x < 90; x++) {
            for (int y = 10; y < 90; y++) {
                assertEquals(aClasse(donjon[x][y], 101), aClasse(m.grille[x][y], 101));
            }
        }
    }

    /** G4, G9, G16 : sans liste des terrains vus, sauvegarde impossible a ecrire ou illisible, le jeu continue. */
    @Test
    public void fichiersAbsentsOuIllisibles() throws Exception {
        Partie p = Partie.nouvelle();
        Monde m = p.monde;
        File dejaVus = new File("./TERRAINSActuelsPerso/TesteurDejaVus.dat");
        placer(p, 10, 50);
        // The seen-terrains list is deleted before each transition. Crossing an edge, taking a
        // stair and teleporting must all still succeed and leave no pause.
        dejaVus.delete();
        p.touche('4');
        p.touche(' ');
        assertEquals(-1, p.perso.indexTerrainX);
        assertFalse(m.mondePause);

        placer(p, 40, 40);
        p.poser(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif"), 0, 0);
        dejaVus.delete();
        p.touche('>');
        p.touche(' ');
        assertEquals(1, p.perso.indexTerrainZ);
        assertFalse(m.mondePause);

        dejaVus.delete();
        // Eight entries: sign and value for X, Y and Z (all zero), then the target cell (30,30).
        m.teleportation(new String[] {"+", "0", "+", "0", "+", "0", "30", "30"});
        assertEquals(0, p.perso.indexTerrainX + p.perso.indexTerrainZ);
        assertTrue(contient(m.grille[30][30], p.perso));

        // le premier fichier de la sauvegarde ne peut etre cree
        File bloque = new File("./TERRAINSActuelsPerso/Testeurterrainx0y0z0.sav");
        // A directory with the name of the first save file makes that file impossible to create.
        // The save must fail without leaving the world paused.
        bloque.delete();
        assertTrue(bloque.mkdir());
        p.menu("Save");
        bloque.delete();
        assertFalse(m.mondePause);

        // la grille sauvee manque au chargement
        p.menu("Save");
        // Loading a save whose grid zip has been deleted must not leave a pause either.
        new File("./TERRAINSSavesPersos/Testeurterrainx0y0z0.zip").delete();
        p.menu("Load");
        p.jeuPan.dlg.nomTxtF.setText("Testeur");
        p.jeuPan.dlg.okBtn.doClick();
        assertFalse(m.mondePause);

        // une sauvegarde illisible ne charge rien et n'efface pas la partie en cours
        FileOutputStream illisible = new FileOutputStream("./TERRAINSSavesPersos/Zoe.dat");
        // Three bytes that are not a serialized object. Loading them leaves jeuInit2 false, and
        // the seen-terrains list written by the earlier steps is still on disk.
        illisible.write(new byte[] {1, 2, 3});
        illisible.close();
        p.jeu.jeuInit2 = false;
        p.menu("Load");
        p.jeuPan.dlg.nomTxtF.setText("Zoe");
        p.jeuPan.dlg.okBtn.doClick();
        new File("./TERRAINSSavesPersos/Zoe.dat").delete();
        assertFalse(p.jeu.jeuInit2 || m.mondePause);
        assertTrue(dejaVus.exists());
    }

    /** G4 : l'eau tombe dans un trou, et toute celle des cases voisines la suit. */
    @Test
    public void leTrouAvaleTouteLEau() {
        Partie p = Partie.nouvelle();
        placer(p, 50, 50);
        // Clears a 4 by 5 block east of the hero at (50,50). The hole goes at (52,50) and water at
        // (52,50) and (53,50), the latter holding two water entities.
        for (int dx = 1; dx <= 4; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                p.vider(dx, dy);
            }
        }
        p.poser(new Piege(p.monde, false, 0, 0, true, 0, false, "trou", "Un trou", "A hole", "Piege", true, "./images/pieges/trou.gif", "./sons/fall_down_level.wav"), 2, 0);
        for (int dx = 2; dx <= 3; dx++) {
            p.poser(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif"), dx, 0);
        }
        p.poser(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif"), 3, 0);
        p.touche(' ');
        // After one turn, neither cell holds anything of class 110: the water on the hole and all
        // the water next to it has gone.
        for (int x = 52; x <= 53; x++) {
            assertFalse(aClasse(p.monde.grille[x][50], 110));
        }
    }

    // ---------- regles ----------

    /** Chaque generateur remplit 10..89, pose l'escalier d'arrivee sous le heros (sauf en vol), et les escaliers qu'il doit. */
    @Test
    public void generateursEscaliersEtBornes() {
        // A bare world with a catalog; the generators are called directly on grids from
        // grilleVide, with the hero's coordinates set by hand.
        Monde m = new Monde(null, null);
        m.cat = new Catalog(m);
        Personnage h = m.perso;
        h.setCooX(10);
        h.setCooY(60);

        ArrayList[][] g = grilleVide(m);
        // For an arriving dungeon: an up stair and class 12 under the hero at (10,60), and at
        // least one down stair elsewhere.
        new GenAleaDonjon(m, m.cat, new Point(), 100, true, false, g, h);
        assertTrue(m.chercheEntiteBool(0, 0, "standardstairUP", 10, 60));
        assertTrue(m.chercheEntiteBool(0, 12, null, 10, 60));
        assertTrue(m.chercheEntites(0, 0, "standardstairDOWN").size() >= 1);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                boolean dehors = x < 10 || y < 10 || x > 89 || y > 89;
                // A cell is a lone void exactly when it lies outside 10..89, so the generator
                // fills every inner cell and leaves the border alone.
                assertEquals(dehors, g[x][y].size() == 1 && ((Entite) g[x][y].get(0)).isClassId(10));
            }
        }

        h.setCooX(50);
        g = grilleVide(m);
        // The outdoor generator puts exactly one down stair, right under the hero at (50,60).
        new GenAleaExterieur(m, m.cat, new Point(), 100, true, true, g, h);
        assertTrue(m.chercheEntiteBool(0, 0, "standardstairDOWN", 50, 60));
        assertEquals(1, m.chercheEntites(0, 0, "standardstairDOWN").size());

        g = grilleVide(m);
        // With the arrival flag false, the dungeon still has exactly one stair of each kind, and
        // nothing of class 30 is under the hero.
        new GenAleaDonjon(m, m.cat, new Point(), 100, false, false, g, h);
        assertEquals(1, m.chercheEntites(0, 0, "standardstairUP").size());
        assertEquals(1, m.chercheEntites(0, 0, "standardstairDOWN").size());
        assertFalse(m.chercheEntiteBool(0, 30, null, 50, 60));

        // In the sky, a flying hero gets no stair underneath but class 12 ground and no class 11
        // void. At least one corner of the area, (10,10) or (89,89), holds class 11, and one down
        // stair exists.
        h.seDeplaceEnVolant = true;
        g = grilleVide(m);
        new GenAleaCiel(m, m.cat, new Point(), 100, true, true, g, h);
        assertFalse(m.chercheEntiteBool(0, 30, null, 50, 60));
        assertTrue(m.chercheEntiteBool(0, 12, null, 50, 60));
        assertFalse(m.chercheEntiteBool(0, 11, null, 50, 60));
        assertTrue(m.chercheEntiteBool(0, 11, null, 10, 10) || m.chercheEntiteBool(0, 11, null, 89, 89));
        assertEquals(1, m.chercheEntites(0, 0, "standardstairDOWN").size());
    }

    /** gene* : rien si le tirage ne peut depasser p, sinon n entites neuves dans la zone bornee a 10..89. */
    @Test
    public void geneZoneEtSeuil() {
        Monde m = new Monde(null, null);
        Catalog c = new Catalog(m);
        m.cat = c;
        ArrayList[][] g = grilleVide(m);

        // A threshold of 100 places nothing over the whole grid, so every cell keeps only its
        // void.
        c.geneArme(g, 100, 5, 0, 0, 99, 99);
        c.geneCreature(false, g, 100, 5, 0, 0, 99, 99);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                assertEquals(1, g[x][y].size());
            }
        }

        // la zone x 1..20 y 81..100 n'a que 10..20 x 81..89 dans le monde
        c.geneArme(g, 0, 3, 0, 80, 20, 20);
        // Class 70 finds the three weapons. They are separate objects, each inside the clipped
        // area and listed in the cell its coordinates name.
        ArrayList armes = m.chercheEntites(0, 70, null);
        assertEquals(3, armes.size());
        assertNotSame(armes.get(0), armes.get(1));
        for (Object o : armes) {
            Entite a = (Entite) o;
            assertTrue(a.getCooX() >= 10 && a.getCooX() <= 20 && a.getCooY() >= 81 && a.getCooY() <= 89);
            assertTrue(contient(g[a.getCooX()][a.getCooY()], a));
        }

        // une zone entierement hors du monde ne recoit rien
        c.geneComestible(g, 0, 3, 89, 89, 5, 5);
        assertEquals(0, m.chercheEntites(0, 80, null).size() + m.chercheEntites(0, 81, null).size());

        // les cases d'eau recoivent des creatures aquatiques, une par case
        ArrayList cases = new ArrayList();
        cases.add(new Point(30, 30));
        cases.add(new Point(31, 30));
        // (31,30) is listed twice but receives a single aquatic creature, as does (30,30);
        // duplicate points add nothing.
        cases.add(new Point(31, 30));
        c.geneCreature_CASES(true, g, 0, cases);
        assertEquals(1, g[31][30].size() - 1);
        for (int x = 30; x <= 31; x++) {
            Entite cr = (Entite) g[x][30].get(1);
            assertTrue(cr.isCreatureId() && cr.getAquatique());
        }
        // et les creatures terrestres de geneCreature marchent sur terre
        c.geneCreature(false, g, 0, 4, 40, 40, 3, 3);
        for (int x = 41; x <= 43; x++) {
            for (int y = 41; y <= 43; y++) {
                for (Object o : g[x][y]) {
                    if (((Entite) o).isCreatureId()) { assertTrue(((Entite) o).getTerrien()); }
                }
            }
        }
    }

    /** Un heros au nom accentue retrouve ses terrains : le zip garde le nom du fichier. */
    @Test
    public void zipNomAccentue() throws Exception {
        Monde m = new Monde(null, null);
        // The hero's name contains accented characters in its file name.
        String nom = "H\u00e9l\u00e8neterrainx0y0z0";
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("./TERRAINSActuelsPerso/" + nom + ".sav"));
        out.writeObject("terrain");
        out.close();
        // After zipping, videur removes the .sav. Unzipping must recreate it under the same
        // accented name with the object that was written.
        m.zip("./TERRAINSActuelsPerso/", nom);
        m.videur("./TERRAINSActuelsPerso/");
        assertFalse(new File("./TERRAINSActuelsPerso/" + nom + ".sav").exists());
        m.unzip("./TERRAINSActuelsPerso/", nom);
        ObjectInputStream in = new ObjectInputStream(new FileInputStream("./TERRAINSActuelsPerso/" + nom + ".sav"));
        assertEquals("terrain", in.readObject());
        in.close();
    }
}
