/*
 * Unit tests for the rules of the entity model: class-id groups and world searches, Bresenham
 * lines, dice rolls, doors and levers, breakable walls, stealth checks, item stats, creature death
 * and a fixed teleporter. Most tests start from a world built with null arguments and emptied by
 * grilleVide, then place entities with poser. grilleVide must run first, because it replaces every
 * cell list. Only teleporteurFixe needs a running game, because the teleporter registers a key
 * listener on the game panel. That game is created once, kept in the static field and reset on
 * each use.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Les regles du modele d'entites sur lesquelles les jobs reposent : groupes d'id de classe,
 * lignes de Bresenham, jets, portes, murs, discretion, et les glissements reparés.
 */
public class EntiteTest {

    /**
     * Created lazily by mondeDuJeu and kept for the whole class, so a later caller inherits
     * anything a test leaves on its panel unless that test removes it.
     */
    private static Partie jeu;

    /** Un monde nu dont chaque case ne contient que le vide partage. */
    private static Monde grilleVide(Monde monde) {
        // A single Vide instance goes into every cell, so every cell holds the same object and its
        // first element is always that void.
        Vide vide = new Vide();
        for (int x = 0; x < monde.tailleGrille; x++) {
            for (int y = 0; y < monde.tailleGrille; y++) {
                // Replaces each cell with a fresh list, which drops whatever was there before; the
                // loops trust monde.tailleGrille to match the size of the grid array.
                monde.grille[x][y] = new ArrayList();
                monde.grille[x][y].add(vide);
            }
        }
        return monde;
    }

    private static Monde mondeNu() {
        // Builds a world from two null arguments; the tests that use it never touch a panel or a
        // sound device.
        return grilleVide(new Monde(null, null));
    }

    /** Le monde du jeu a l'ecran titre (jeuPan present), sons coupes. */
    private static Monde mondeDuJeu() {
        // Only the first call launches a game; later calls reuse it, mute its sounds and wipe its
        // grid, so no test depends on the previous one's map.
        if (jeu == null) {
            jeu = Partie.lancer();
        }
        jeu.jeu.sonsBol = false;
        return grilleVide(jeu.monde);
    }

    /**
     * Sets the coordinates before adding the entity, so its own position matches its cell. It
     * never removes the entity from an earlier cell, so placing one instance twice leaves it in
     * both cells.
     */
    private static Entite poser(Monde monde, Entite e, int x, int y) {
        e.setCooX(x);
        e.setCooY(y);
        monde.grille[x][y].add(e);
        return e;
    }

    private static Dwarf_Category nain(Monde monde) {
        // Returns a new dwarf tied to the given world on each call, with fixed texts and empty
        // image and sound paths, so tests can build as many independent dwarves as they need.
        return new Dwarf_Category(monde, false, "dwarf", "Un nain", "A dwarf", false, "Creature", true, "", "", "");
    }

    @Test
    public void groupesDIdDeClasse() {
        Monde monde = mondeNu();
        Entite heros = new Entite();
        heros.setClassId(150);
        Entite squelette = new UndeadCategory(monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true, "", "", "");
        Entite mur = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "", "");
        Entite porte = new Gate("Une porte", "A door", false, 5, false, false, "standarddoor", true, "f", "o", "m", "", "");
        Entite eau = new Water("water", "eau", "water", "Water", true, "", "");
        Entite armure = new Armure(false, "chainmail", "Une cotte", "A chainmail", 0, "Objet", true, "");

        // The creature group covers both the dwarf and the undead categories; a bare Entite given
        // class id 150 is not counted as a creature.
        assertTrue(nain(monde).isCreatureId() && squelette.isCreatureId());
        assertFalse(heros.isCreatureId());
        // The obstacle group includes walls and trees; the door and the water built above fall
        // outside it.
        assertTrue(mur.isObstacleId() && new Arbre(false, "mediumtree", "", "", "Obstacle", true, "", "").isObstacleId());
        assertFalse(porte.isObstacleId() || eau.isObstacleId());
        assertTrue(new Boisson(false, "confusionpotion", "", "", "Comestible", true, "").isComestibleId());
        assertTrue(new Nourriture(false, "ration", "", "", "Comestible", true, "").isComestibleId());
        assertFalse(armure.isComestibleId());

        // les recherches de Monde lisent getModele de tout, le vide compris
        poser(monde, new Escalier(false, "standardstairDOWN", "", "", "Escalier", true, ""), 20, 20);
        // Each entity gets its own cell along row 20, next to a stair at (20,20). The counts below
        // depend on every cell also holding the shared void.
        poser(monde, mur, 21, 20);
        poser(monde, porte, 22, 20);
        poser(monde, eau, 23, 20);
        poser(monde, squelette, 24, 20);
        poser(monde, heros, 25, 20);
        poser(monde, armure, 26, 20);
        // A non-null model string searches by model: exactly one stair carries
        // "standardstairDOWN".
        assertEquals(1, monde.chercheEntites(0, 0, "standardstairDOWN").size());
        // With a null model, the two ints select by class id: id 100 matches one placed entity,
        // and id 150 matches two, so 150 covers more than the hero itself.
        assertEquals(1, monde.chercheEntites(100, 0, null).size());
        assertEquals(2, monde.chercheEntites(150, 0, null).size());
        assertTrue(monde.chercheEntites(70, 0, null).contains(armure));
        // The five-argument form only checks the single cell (20,20), where the stair and the void
        // are; class 30 must match one of them.
        assertTrue(monde.chercheEntiteBool(0, 30, null, 20, 20));
    }

    @Test
    public void bresenham() {
        // From (10,10) to (15,12), dx is 5 and dy is 2, so the line has max(5,2)+1 = 6 points and
        // both ends are included.
        Point[] ligne = Bresenham.bresenham_line(new Point(10, 10), new Point(15, 12));
        assertEquals(6, ligne.length);
        assertEquals(new Point(10, 10), ligne[0]);
        assertEquals(new Point(15, 12), ligne[5]);
        // Consecutive points differ by at most one on each axis, so the path never skips a cell,
        // diagonals included.
        for (int i = 1; i < ligne.length; i++) {
            assertTrue(Math.abs(ligne[i].x - ligne[i - 1].x) <= 1 && Math.abs(ligne[i].y - ligne[i - 1].y) <= 1);
        }
        // Reversing the arguments reverses the order: the array still starts at the first point
        // passed.
        Point[] retour = Bresenham.bresenham_line(15, 12, 10, 10);
        assertEquals(new Point(15, 12), retour[0]);
        assertEquals(new Point(10, 10), retour[5]);
        // The vertical line from y 9 down to y 6 takes 3 steps and gives 4 points; equal endpoints
        // give a single point.
        assertEquals(4, Bresenham.bresenham_line(5, 9, 5, 6).length);
        assertEquals(1, Bresenham.bresenham_line(7, 7, 7, 7).length);
    }

    @Test
    public void jets() {
        // Over 2000 rolls both 1 and 10 must show up, and every roll must lie in 1..10, so the
        // range is inclusive at both ends.
        boolean un = false;
        boolean dix = false;
        for (int i = 0; i < 2000; i++) {
            int r = Resolution.roll();
            assertTrue(r >= 1 && r <= 10);
            un |= r == 1;
            dix |= r == 10;
            // Whatever the roll, 0 against difficulty 1 always comes out negative, 5 against 5
            // never does, and 5 against 51 always does.
            assertTrue(Resolution.tirage_vs_diff(0, 1) < 0);
            assertTrue(Resolution.tirage_vs_diff(5, 5) >= 0);
            assertTrue(Resolution.tirage_vs_diff(5, 51) < 0);
        }
        assertTrue(un && dix);
    }

    @Test
    public void porteOuverteFermeeVerrouillee() {
        // Overriding sonDistant collects the name of each sound played, so the assertions can read
        // the last one without any audio device.
        final ArrayList sons = new ArrayList();
        Monde monde = grilleVide(new Monde(null, null) {
            public void sonDistant(float volBase, int vx, int vy, String son) {
                sons.add(son);
            }
        });
        // The door starts locked and closed with complexity 30; its three tile strings are used
        // closed, open and hidden, and its two sounds on opening and closing.
        Gate porte = new Gate("Une porte", "A door", true, 30, false, false, "standarddoor", true, "ferme.gif", "ouvert.gif", "mur.gif", "ouvre.wav", "ferme.wav");
        poser(monde, porte, 21, 20);
        assertEquals("ferme.gif", porte.getTileStr());
        assertFalse(porte.getUnlocked());
        assertEquals(30, porte.getComplexiteActivable());

        // fermee, elle bloque le son et le passage ; une creature qui fuit ne l'ouvre pas
        monde.perso.setCooX(25);
        monde.perso.setCooY(20);
        // With the hero at (25,20), the closed door between them muffles a sound from (20,20) to
        // level 3; once the door is open, the level drops to 0.
        assertEquals(3, monde.etouffeSon(20, 20));
        Dwarf_Category nain = nain(monde);
        nain.setIntelligence(50);
        nain.setFlee(true);
        poser(monde, nain, 20, 20);
        // A fleeing dwarf of intelligence 50 that tries to step onto the locked door stays at
        // (20,20) and leaves the door shut.
        assertEquals(new Point(20, 20), nain.analyseMouvementArrivee(monde, monde.grille[21][20], 21, 20));
        assertFalse(porte.getOuvert());

        // deverrouillee, elle l'ouvre (son d'ouverture) ; ouverte, on voit, on entend et on passe
        porte.setUnlocked(true);
        // After unlocking, the same request opens the door and plays its opening sound. The next
        // request then returns the door cell as the dwarf's destination.
        nain.analyseMouvementArrivee(monde, monde.grille[21][20], 21, 20);
        assertTrue(porte.getOuvert());
        assertEquals("ouvre.wav", sons.get(sons.size() - 1));
        assertTrue(porte.getTransparent());
        assertEquals("ouvert.gif", porte.getTileStr());
        assertEquals(0, monde.etouffeSon(20, 20));
        assertEquals(new Point(21, 20), nain.analyseMouvementArrivee(monde, monde.grille[21][20], 21, 20));

        // un levier la ferme et la verrouille, puis la rouvre, chaque fois avec le bon son
        ArrayList cibles = new ArrayList();
        cibles.add(porte);
        // The lever targets the door. Each activation toggles the door's open and unlocked states
        // together and plays the matching sound: the first closes and locks it, the second opens
        // and unlocks it.
        Activable levier = new Activable(22, 22, cibles, "", true, 0, false, "levierPorte", "", "", "Activable", true, "", "", "");
        levier.effetActivable(monde);
        assertFalse(porte.getOuvert() || porte.getUnlocked());
        assertEquals("ferme.wav", sons.get(sons.size() - 1));
        levier.effetActivable(monde);
        assertTrue(porte.getOuvert() && porte.getUnlocked());
        assertEquals("ouvre.wav", sons.get(sons.size() - 1));

        // cachee, elle a l'air du mur
        porte.setOuvert(false);
        porte.setVisible(false);
        // A closed and invisible door shows its third tile and the wall character, so it passes
        // for a wall.
        assertEquals("mur.gif", porte.getTileStr());
        assertEquals("#", porte.getCharAscii());
    }

    @Test
    public void unMurQuiCasse() {
        Monde monde = mondeNu();
        // A single Wall instance placed in two cells. Breaking it in place would change both
        // cells, which is why a clone is broken instead.
        Wall partage = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "mur.gif", "./images/walls/rocks.gif");
        poser(monde, partage, 30, 30);
        poser(monde, partage, 31, 30);
        // Resistance below 100000 and positive structure mean the material can be broken.
        assertTrue(partage.getResistanceMat() < 100000 && partage.getStructureMat() > 0);

        // comme Monde.kickerCible : on remplace le mur partage par sa copie, qu'on casse
        monde.grille[31][30].remove(partage);
        // The shared wall is taken out of this cell before the clone goes in, so only (31,30) is
        // affected. The clone keeps the tile and the material values.
        Wall copie = partage.cloneWall();
        copie.setCooX(31);
        copie.setCooY(30);
        monde.grille[31][30].add(copie);
        assertEquals("mur.gif", copie.getTileStr());
        assertEquals(partage.getResistanceMat(), copie.getResistanceMat());
        // Breaking the clone removes it from its cell and leaves four "rock" entities in that
        // cell.
        copie.setCasse(monde, true);

        assertFalse(monde.grille[31][30].contains(copie));
        int cailloux = 0;
        for (Object o : monde.grille[31][30]) {
            if (((Entite) o).getModele().equals("rock")) {
                cailloux++;
            }
        }
        assertEquals(4, cailloux);
        // The original at (30,30) stays in place and unbroken, so breaking the clone does not
        // spread to the other cell.
        assertTrue(monde.grille[30][30].contains(partage));
        assertFalse(partage.getCasse());
    }

    @Test
    public void discretion() {
        // Plain entities and a null second argument are enough for intelligence against
        // discretion.
        Entite garde = new Entite();
        Entite heros = new Entite();
        garde.setIntelligence(10);
        heros.setDiscretion(1);
        for (int i = 0; i < 50; i++) {
            // Intelligence 10 against discretion 1 detects the hero in every one of 50 trials.
            // Intelligence 1 against discretion 11 still detects once while stealth mode is off.
            assertTrue(garde.intVSPersoDiscretion(heros, null));
        }
        garde.setIntelligence(1);
        heros.setDiscretion(11);
        assertTrue(garde.intVSPersoDiscretion(heros, null));
        heros.setStealthmode(true);
        for (int i = 0; i < 50; i++) {
            // In stealth mode, intelligence 1 against discretion 11 fails in all 50 trials. With
            // the values swapped back, detection succeeds even in stealth mode.
            assertFalse(garde.intVSPersoDiscretion(heros, null));
        }
        heros.setDiscretion(1);
        garde.setIntelligence(10);
        assertTrue(garde.intVSPersoDiscretion(heros, null));
    }

    @Test
    public void objetsNiveauBonusEtArmure() {
        // The level is not the constructor's bonus: a longsword given 3 reports level 5 and a pick
        // given 2 reports level 1. A plain Objet reports the bonus unchanged as its magic bonus.
        assertEquals(5, new Arme(false, "longsword", "", "", 3, "Objet", true, "").getNiveau());
        assertEquals(1, new Outil(false, "pioche", "", "", 2, "Objet", true, "").getNiveau());
        assertEquals(3, new Objet(false, "x", "", "", 3, "Objet", true, "").getMagicBonus());
        // Built with the first flag true, the torch starts broken and cannot give light.
        Outil torcheCassee = new Outil(true, "torche", "", "", 0, "Objet", true, "");
        assertTrue(torcheCassee.getCasse());
        assertFalse(torcheCassee.getPeutEclairer());

        Armure cotte = new Armure(false, "chainmail", "Une cotte", "A chainmail", 1, "Objet", true, "cotte.gif");
        Armure copie = cotte.cloneArmure();
        // The clone keeps a defence bonus of 5, the weight and the tile.
        assertEquals(5, copie.getBonusDef());
        assertEquals(cotte.getPoids(), copie.getPoids());
        assertEquals("cotte.gif", copie.getTileStr());
        // le modificateur de l'armure portee compte dans la magie de qui la porte
        Dwarf_Category nain = nain(mondeNu());
        nain.setMagie(5);
        nain.setArmureEquipe(copie);
        // The dwarf's magic getter adds the modifier of the armour it wears. For this chainmail
        // the modifier is negative, so wearing it lowers magic below the base of 5.
        assertEquals(5 + copie.getModificateurSpellCasting(), nain.getMagie());
        assertTrue(copie.getModificateurSpellCasting() < 0);
    }

    @Test
    public void creatureMorteTeleporteeOuQuiCrie() {
        Monde monde = mondeNu();
        Dwarf_Category nain = nain(monde);
        poser(monde, nain, 40, 41);
        // On death the dwarf's gold and rock end up in its own cell (40,41), not at the (0,0)
        // passed to setMort, and its equipment list is emptied.
        Gold or = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "");
        nain.getEquipementVect().add(or);
        Outil caillou = new Outil(false, "rock", "Caillou", "Rock", 0, "Objet", true, "");
        nain.getEquipementVect().add(caillou);
        nain.setMort(monde, true, 0, 0);
        assertTrue(monde.grille[40][41].contains(or));
        assertTrue(monde.grille[40][41].contains(caillou));
        assertTrue(nain.getEquipementVect().isEmpty());
        assertFalse(monde.grille[0][0].contains(or));

        ElementalCategory elementaire = new ElementalCategory(monde, false, "smallwaterelemental", "", "", true, "Creature", true, "", "", "");
        poser(monde, elementaire, 42, 41);
        // A dying elemental removes itself from its cell instead of staying on the grid.
        elementaire.setMort(monde, true, 0, 0);
        assertFalse(monde.grille[42][41].contains(elementaire));

        // Monde remet aCrie a false par une reference Entite
        nain.aCrie = true;
        ((Entite) nain).aCrie = false;
        // The field written through the Entite reference must be the one read through the
        // subclass; a redeclared aCrie in the subclass would hide it and make this fail.
        assertFalse(nain.aCrie);

        // le piege de teleportation appelle analyseDuSol(x,y) sur la victime
        Entite videMortel = new Entite();
        // Class id 11 at (45,45). The flying dwarf is never placed in the grid, and analyseDuSol
        // gets the cell coordinates as arguments.
        videMortel.setClassId(11);
        Dwarf_Category volant = nain(monde);
        volant.setVolant(true);
        poser(monde, videMortel, 45, 45);
        ((Entite) volant).analyseDuSol(45, 45);
        // Flying does not stop the dwarf from being marked as in the void once the ground at that
        // cell has been analysed.
        assertTrue(volant.getDansLeVide());
    }

    @Test
    public void teleporteurFixe() {
        // Needs the launched game, because the effect puts a key listener on jeuPan while it waits
        // for a key.
        Monde monde = mondeDuJeu();
        // The "T"-separated parameter "1T25T30" ends up as the last three entries of the pending
        // listener's tstr: 1, 25 and 30.
        Activable tele = new Activable(30, 30, new ArrayList(), "1T25T30", true, 0, false, "teleporteurFixe", "", "", "Activable", true, "", "", "");
        tele.effetActivable(monde);
        // If several such listeners are registered, the last one found is kept.
        KeyEcouteurPAUSE_TELEPORT_ACTIVABLE attente = null;
        for (KeyListener k : monde.jeuPan.getKeyListeners()) {
            if (k instanceof KeyEcouteurPAUSE_TELEPORT_ACTIVABLE) {
                attente = (KeyEcouteurPAUSE_TELEPORT_ACTIVABLE) k;
            }
        }
        assertNotNull(attente);
        // Removing the listener and clearing the pause keeps the shared game from staying paused
        // for the next test that uses it.
        monde.jeuPan.removeKeyListener(attente);
        monde.mondePause = false;
        // ce que Monde.teleportation lit : signe et valeur de X, Y, Z, puis la case
        assertEquals(8, attente.tstr.length);
        assertEquals(monde.perso.indexTerrainX, Integer.parseInt(attente.tstr[1]));
        assertEquals(1, Integer.parseInt(attente.tstr[5]));
        assertEquals(25, Integer.parseInt(attente.tstr[6]));
        assertEquals(30, Integer.parseInt(attente.tstr[7]));
    }
}
