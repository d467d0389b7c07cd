/*
 * JUnit tests that play the hero through keys which Partie sends to every key listener of the game
 * panel, then check the world grid, the turn counter, hero fields and panel flags. Each test
 * starts from partie(), which gives a new game with the hero alone at 50,50 on cleared floor and
 * the turn counter at 1. Entities are placed with Partie.poser relative to the hero's current
 * cell, while au always counts from 50,50. Key strings are typed one character at a time, so a
 * letter picks an entry in whatever selector the key before it opened.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The hero's keys (jobs G2-G15) and the rules they rest on. */
public class PersonnageTest {

    /**
     * Escape character, typed to close a selector without choosing.
     */
    static final char ESC = (char) 27;

    /** A new game, the hero at 50,50 on bare floor, with no creature on the level. */
    private Partie partie() {
        Partie p = Partie.nouvelle();
        for (int x = 0; x < p.monde.tailleGrille; x++) {
            for (int y = 0; y < p.monde.tailleGrille; y++) {
                ArrayList cell = p.monde.grille[x][y];
                // Walks each cell backwards so that a removal does not shift entries not yet
                // checked.
                for (int i = cell.size() - 1; i >= 0; i--) {
                    if (((Entite) cell.get(i)).isCreatureId()) {
                        cell.remove(i);
                    }
                }
            }
        }
        // The hero leaves his old cell before his coordinates change; otherwise the grid would
        // still hold him there while his fields say 50,50.
        p.monde.grille[p.perso.getCooX()][p.perso.getCooY()].remove(p.perso);
        p.perso.setCooX(50);
        p.perso.setCooY(50);
        // Resets the 7x7 square from 47,47 to 53,53 to default floor, so every offset up to 3 used
        // by the tests starts empty.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                p.vider(dx, dy);
            }
        }
        p.monde.grille[50][50].add(p.perso);
        // no regeneration on this turn (tour % 5, tour % 15)
        p.monde.setTour(1);
        return p;
    }

    private boolean au(Partie p, Entite e, int dx, int dy) {
        // Offsets count from 50,50, not from where the hero now stands, so after he moves au(p, e,
        // 1, 0) still means cell 51,50.
        return p.monde.grille[50 + dx][50 + dy].contains(e);
    }

    private void touches(Partie p, String s) {
        for (int i = 0; i < s.length(); i++) {
            p.touche(s.charAt(i));
        }
    }

    /**
     * A new sword on each call; tests needing two swords call it twice.
     */
    private Arme epee() {
        return new Arme(false, "longsword", "Une epee longue", "A longsword", 0, "Arme", true, "./images/weapons/longsword.gif");
    }

    private Creature gobelin(Partie p) {
        return new GoblinoidCategory(p.monde, false, "gobelin", "Un gobelin", "A goblin", true, "Creature", true, "./images/creatures/goblinoid/gobelin.gif", "./images/creatures/corpse.gif", "./sons/gravel.wav");
    }

    private Gate porte(boolean verrouillee) {
        return new Gate("Une porte", "A door", verrouillee, 30, false, false, "standarddoor", true, "./images/doors/porte.gif", "./images/doors/porteouverte.gif", "./images/walls/wall.gif", "./sons/door_open.wav", "./sons/door_close.wav");
    }

    private Outil outil(String modele) {
        return new Outil(false, modele, modele, modele, 0, "Objet", true, "./images/outils/" + modele + ".gif");
    }

    @Test
    public void g2_marcherAttendreEtBordDeCarte() throws Exception {
        Partie p = partie();
        int tour = p.monde.getTour();
        // 6 moves east by one cell for one turn; space then waits one turn.
        p.touche('6');
        assertEquals(51, p.perso.getCooX());
        assertTrue(au(p, p.perso, 1, 0));
        assertEquals(tour + 1, p.monde.getTour());
        p.touche(' ');
        assertEquals(tour + 2, p.monde.getTour());
        // a wall stops the hero and costs no turn
        p.poser(new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/wall.gif", "./images/walls/rocks.gif"), 1, 0);
        p.touche('6');
        assertEquals(51, p.perso.getCooX());
        assertEquals(tour + 2, p.monde.getTour());
        // the edge of the map asks to travel west
        p.monde.grille[51][50].remove(p.perso);
        p.perso.setCooX(10);
        p.monde.grille[10][50].add(p.perso);
        // 4 at x 10 asks for confirmation and pauses the world; space confirms, terrain index X
        // becomes -1 and the hero arrives at x 89.
        p.touche('4');
        assertTrue(p.monde.mondePause);
        p.touche(' ');
        assertEquals(-1, p.perso.indexTerrainX);
        assertEquals(89, p.perso.getCooX());
    }

    @Test
    public void g3_combatConfirmationEtExperience() {
        Partie p = partie();
        p.perso.setMeleeLvl(100);
        Creature mouton = new AnimalCategory(p.monde, false, "sheep", "Un mouton", "A sheep", false, "Creature", true, "./images/creatures/animal/sheep.gif", "./images/creatures/corpse.gif", "");
        p.poser(mouton, 0, 1);
        // Attacking the sheep to the south asks for confirmation first.
        p.touche('2');
        assertTrue(p.monde.mondePause);
        // n refuses: no blow, 40 hit points left, world unpaused.
        p.touche('n');
        assertFalse(p.monde.mondePause);
        assertEquals(40, mouton.getCurrentHitPts());
        p.touche('2');
        // y confirms; with melee 100 the sheep dies and the hero stays in his cell.
        p.touche('y');
        assertTrue(mouton.getMort());
        assertEquals(50, p.perso.getCooY());

        Creature gob = gobelin(p);
        // A level 4 goblin with 1 hit point dies in one blow and gives 1000 experience, the level
        // 2 threshold in seuilsDExperience, which opens the level-up panel.
        gob.setNiveau(4);
        gob.setCurrentHitPts(1);
        p.poser(gob, 1, 0);
        p.touche('6');
        assertTrue(gob.getMort());
        assertEquals(1000, p.perso.getXp());
        assertEquals(2, p.perso.getNiveau());
        assertTrue(p.jeuPan.afficheLevelUpBol);
        // the corpse does not block
        p.jeu.pause = false;
        p.touche('6');
        assertEquals(51, p.perso.getCooX());
    }

    @Test
    public void g5_ramasserDeposerInventaire() throws Exception {
        Partie p = partie();
        Arme epee = epee();
        p.poser(epee, 0, 0);
        // Comma lists the floor items; a takes the sword.
        p.touche(',');
        assertTrue(p.jeuPan.afficheSelectBol);
        p.touche('a');
        assertTrue(p.perso.equipementVect.contains(epee));
        assertFalse(au(p, epee, 0, 0));
        // i shows the pack in the selector; Escape closes it.
        p.touche('i');
        assertTrue(p.jeuPan.afficheSelectBol);
        p.touche(ESC);
        assertFalse(p.jeuPan.afficheSelectBol);
        // d then a drops the only pack item back on the cell.
        touches(p, "da");
        assertTrue(au(p, epee, 0, 0));
        assertFalse(p.perso.equipementVect.contains(epee));
        touches(p, ",a");
        int tour = p.monde.getTour();
        // directional drop: mark, Enter, then a direction for each item
        touches(p, "Da\n6");
        // Waits until the Swing event thread has run everything queued so far, so queued work from
        // the keys is done before the checks.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        assertTrue(au(p, epee, 1, 0));
        assertFalse(p.monde.mondePause);
        // The whole directional drop costs a single turn.
        assertEquals(tour + 1, p.monde.getTour());
    }

    @Test
    public void poidsPorteesEtEncombrement() {
        Partie p = partie();
        // force 5 carries 50
        Outil lourd = outil("rock");
        // 60 is more than the 50 that force 5 carries, so comma and a leave it on the floor.
        lourd.setPoids(60);
        p.poser(lourd, 0, 0);
        touches(p, ",a");
        assertTrue(au(p, lourd, 0, 0));
        lourd.setPoids(40);
        touches(p, ",a");
        assertTrue(p.perso.equipementVect.contains(lourd));
        // 40 of 50 is 80%: -2 to dexterity once the world has counted it
        assertEquals(-2, p.perso.getEncombrement_Mod());
        assertEquals(3, p.perso.getDexterite());
        Arme epee = epee();
        // 40 + 11 = 51 is over 50, so the sword stays on the floor.
        epee.setPoids(11);
        p.poser(epee, 0, 0);
        touches(p, ",a");
        assertTrue(au(p, epee, 0, 0));
    }

    @Test
    public void g6_equiperParerMaudit() {
        Partie p = partie();
        Arme epee = epee();
        p.perso.equipementVect.add(epee);
        // Values before wielding, used as the reference for every later check.
        int atk = p.perso.getAtkModifiee();
        int def = p.perso.getDefModifiee();
        // w lists wieldable items; a is the sword, the only pack item.
        touches(p, "wa");
        assertSame(epee, p.perso.getArmeEquipe());
        assertTrue(epee.getEquiped());
        assertEquals(atk + epee.getBonusAtk(), p.perso.getAtkModifiee());
        // + raises parade to 1, moving one point from attack to defence; - puts it back.
        p.touche('+');
        assertEquals(1, p.perso.getParade());
        assertEquals(atk + epee.getBonusAtk() - 1, p.perso.getAtkModifiee());
        assertEquals(def + 1, p.perso.getDefModifiee());
        p.touche('-');
        assertEquals(def, p.perso.getDefModifiee());
        // w a on the wielded sword unwields it; it stays in the pack and attack returns to its
        // start value.
        touches(p, "wa");
        assertFalse(epee.getEquiped());
        assertEquals(atk, p.perso.getAtkModifiee());
        assertTrue(p.perso.equipementVect.contains(epee));

        Armure cotte = new Armure(false, "chainmail", "Une cotte de mailles", "A chainmail", 0, "Armure", true, "./images/armures/chainmail.gif");
        p.perso.equipementVect.add(cotte);
        // b because the armour is the second pack item.
        touches(p, "wb");
        assertSame(cotte, p.perso.getArmureEquipe());
        assertEquals(def + cotte.getBonusDef(), p.perso.getDefModifiee());
        // a cursed weapon stays in hand and in the pack
        touches(p, "wa");
        epee.setCursed(true);
        // Once cursed, w a no longer unwields the sword and d a no longer drops it.
        touches(p, "wa");
        assertSame(epee, p.perso.getArmeEquipe());
        touches(p, "da");
        assertTrue(p.perso.equipementVect.contains(epee));
    }

    @Test
    public void g7_boireMangerVomir() {
        Partie p = partie();
        Boisson potion = new Boisson(false, "lesserhealingpotion", "Une potion", "A potion", "Boisson", true, "./images/comestible/potionrouge.gif");
        p.poser(potion, 0, 0);
        p.perso.setCurrentHitPts(10);
        // q, then comma for the floor, then a drinks the potion from the cell; it heals at least a
        // quarter of max hit points.
        touches(p, "q,a");
        assertTrue(p.perso.getCurrentHitPts() >= 10 + p.perso.getMaxHitPts() / 4);
        assertFalse(au(p, potion, 0, 0));

        Nourriture ration = new Nourriture(false, "ration", "Une ration", "A ration", "Comestible", true, "./images/comestible/ration.gif");
        p.perso.equipementVect.add(ration);
        p.perso.setFaim(600);
        // e, then *, then a eats the ration from the pack: hunger goes from 600 to 101.
        touches(p, "e*a");
        assertEquals(101, p.perso.getFaim());
        assertFalse(p.perso.equipementVect.contains(ration));

        // v vomits: hunger goes from 101 to 202 and a vomit entity becomes the first entry of the
        // hero's cell.
        p.touche('v');
        assertEquals(202, p.perso.getFaim());
        assertEquals("vomit", ((Entite) p.monde.chercheEntiteALLXY(50, 50).get(0)).getModele());

        // a corpse is food too (listed after the vomit)
        Creature gob = gobelin(p);
        gob.setMort(true);
        p.poser(gob, 0, 0);
        // The vomit is a, so the corpse is b; eating it brings hunger from 202 to 1.
        touches(p, "e,b");
        assertFalse(au(p, gob, 0, 0));
        assertEquals(1, p.perso.getFaim());
    }

    @Test
    public void g8_lancer() {
        Partie p = partie();
        Outil caillou = outil("rock");
        p.perso.equipementVect.add(caillou);
        int tour = p.monde.getTour();
        // f then a picks the rock and starts the targeting cursor.
        touches(p, "fa");
        assertTrue(p.monde.getCibleurBoolean());
        // Three 6 move the cursor three cells east; Enter throws, the rock lands at 53,50 and
        // leaves the pack, for one turn.
        touches(p, "666\n");
        assertFalse(p.monde.getCibleurBoolean());
        assertTrue(au(p, caillou, 3, 0));
        assertFalse(p.perso.equipementVect.contains(caillou));
        assertEquals(tour + 1, p.monde.getTour());
    }

    /**
     * Scans every cell of the grid, for items whose position is not known.
     */
    private boolean surLaCarte(Partie p, Entite e) {
        for (int x = 0; x < p.monde.tailleGrille; x++) {
            for (int y = 0; y < p.monde.tailleGrille; y++) {
                if (p.monde.grille[x][y].contains(e)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A potion thrown to the floor and drunk there is gone; one thrown at a creature breaks on it. */
    @Test
    public void g8_potionLanceeBueAuSolOuBriseeSurUneCreature() {
        Partie p = partie();
        Boisson soin = new Boisson(false, "lesserhealingpotion", "Une potion", "A potion", "Boisson", true, "./images/comestible/potionrouge.gif");
        p.poser(soin, 0, 0);
        // Picks up the potion and throws it three cells west, to 47,50.
        touches(p, ",afa444\n");
        assertTrue(au(p, soin, -3, 0));
        // The hero walks to 47,50 so the potion is under him before drinking it from the floor.
        touches(p, "444");
        p.perso.setCurrentHitPts(10);
        touches(p, "q,a");
        assertTrue(p.perso.getCurrentHitPts() >= 10 + p.perso.getMaxHitPts() / 4);
        assertFalse(surLaCarte(p, soin));

        // High distance skill so the throw reaches the goblin two cells east.
        p.perso.setDistanceLvl(2000);
        Boisson hallu = new Boisson(false, "hallucinationpotion", "Une potion", "A potion", "Boisson", true, "./images/comestible/potionrouge.gif");
        p.perso.equipementVect.add(hallu);
        Creature gob = gobelin(p);
        p.poser(gob, 2, 0);
        // The potion that breaks on the goblin makes it hallucinate and is then neither on the map
        // nor in the pack.
        touches(p, "fa666\n");
        assertTrue(gob.getHallu());
        assertFalse(surLaCarte(p, hallu));
        assertFalse(p.perso.equipementVect.contains(hallu));
    }

    /** The catalog's teleporter and hidden trap, cloned as the editor places them. */
    @Test
    public void g10_teleporteurEtPiegeDuCatalogue() {
        Partie p = partie();
        // The hero walks to 52,50, so the teleporter lands at 53,50.
        touches(p, "66");
        Activable tele = ((Activable) p.monde.cat.creationActivableCatalogue().get(1)).cloneActivable();
        p.poser(tele, 1, 0);
        // A, direction 6, then space: the hero ends at 50,50 on level index Z 0 and is in that
        // cell's list.
        touches(p, "A6 ");
        assertEquals(50, p.perso.getCooX());
        assertEquals(50, p.perso.getCooY());
        assertEquals(0, p.perso.indexTerrainZ);
        assertTrue(p.monde.grille[50][50].contains(p.perso));

        Piege piege = ((Piege) p.monde.cat.creationPiegesCatalogue().get(1)).clonePiege();
        p.poser(piege, 1, 0);
        assertEquals("", piege.getCharAscii());
        // At most 60 searches with s, stopping as soon as the trap is visible; its ASCII mark is
        // then ^.
        for (int i = 0; i < 60 && !piege.getVisible(); i++) {
            p.touche('s');
        }
        assertEquals("^", piege.getCharAscii());
    }

    @Test
    public void g9_grimoireSortsEtEcrits() {
        Partie p = partie();
        p.perso.setMagieLvl(2000);
        p.perso.setDistanceLvl(2000);
        p.perso.getMemSorts().add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav", "./imagesGUI/sorts/soin.gif"));
        p.perso.getMemSorts().add(new Spell("firebolt", "Trait de feu", "Firebolt", "./sons/magic_spell_casting.wav", "./images/sorts/fire2.gif"));
        // z shows the memorised spells in the selector.
        p.touche('z');
        assertTrue(p.jeuPan.afficheSelectBol);
        p.touche(ESC);

        p.perso.setCurrentHitPts(10);
        // Z a casts healing: hit points back to max and power down to 8.
        touches(p, "Za");
        assertEquals(p.perso.getMaxHitPts(), p.perso.getCurrentHitPts());
        assertEquals(8, p.perso.getCurrentPower());

        Creature gob = gobelin(p);
        p.poser(gob, 2, 0);
        // Z b casts firebolt, which opens the targeting cursor; two 6 and Enter aim at the goblin
        // two cells east, killing it for one more power point.
        touches(p, "Zb");
        assertTrue(p.monde.getCibleurBoolean());
        touches(p, "66\n");
        assertTrue(gob.getMort());
        assertEquals(7, p.perso.getCurrentPower());
        // a wall that holds stops the bolt, but what shares its cell is reached too
        Wall mur = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/wall.gif", "./images/walls/rocks.gif");
        // Huge resistance so the wall holds, and distance 0 for the next cast.
        mur.setResistanceMat(100000);
        p.perso.setDistanceLvl(0);
        Creature gob2 = gobelin(p);
        p.poser(mur, 0, 2);
        p.poser(gob2, 0, 2);
        // Firebolt aimed south at the cell holding both the wall and the goblin; the goblin then
        // counts the hero among its enemies.
        touches(p, "Zb22\n");
        assertTrue(gob2.getEnnemiAL_ENTITE().contains(p.perso));

        Objet ecrit = new Objet(false, "fly", "Un parchemin magique", "A magic scroll", 0, "Objet", true, "./images/special/parcheminmagique.gif");
        // Class 50 with a spell list; reading it with r a appends its spell as the third memorised
        // one.
        ecrit.setClassId(50);
        Vector sorts = new Vector();
        sorts.add(new Spell("fly", "Vol", "Fly", "./sons/magic_spell_casting.wav", "./images/sorts/1.gif"));
        ecrit.setMemSorts(sorts);
        p.perso.equipementVect.add(ecrit);
        touches(p, "ra");
        assertEquals(3, p.perso.getMemSorts().size());
        assertEquals("fly", ((Spell) p.perso.getMemSorts().get(2)).getModele());
    }

    @Test
    public void g10_portesLevierCrochetageCoupDePied() {
        Partie p = partie();
        Gate porte = porte(false);
        p.poser(porte, 1, 0);
        // o with a direction opens the door there, c closes it, and walking into the closed door
        // leaves the hero at x 50.
        touches(p, "o6");
        assertTrue(porte.getOuvert());
        touches(p, "c6");
        assertFalse(porte.getOuvert());
        p.touche('6');
        assertEquals(50, p.perso.getCooX());

        Gate fermee = porte(true);
        p.poser(fermee, -1, 0);
        // The locked door to the west does not open with o.
        touches(p, "o4");
        assertFalse(fermee.getOuvert());
        p.perso.setCrocheterLvl(2000);
        p.perso.equipementVect.add(outil("pickingtools"));
        // a, then a for the picking tools, the only pack item, then 4 picks the lock to the west;
        // o 4 then opens it.
        touches(p, "aa4o4");
        assertTrue(fermee.getOuvert());

        ArrayList cibles = new ArrayList();
        cibles.add(porte);
        // Lever at 50,49, one cell north, with the east door as its only target; A 8 opens that
        // door, which c had closed.
        Activable levier = new Activable(50, 49, cibles, "", true, 0, false, "levierPorte", "Un levier", "A lever", "Activable", true, "./images/special/levierON.gif", "./images/special/levierOFF.gif", "./sons/kick.wav");
        p.poser(levier, 0, -1);
        touches(p, "A8");
        assertTrue(porte.getOuvert());

        Creature gob = gobelin(p);
        gob.setCurrentHitPts(1);
        p.perso.setForce(2000);
        p.poser(gob, 0, 1);
        // k then 2 kicks south; force 2000 kills the goblin with 1 hit point.
        touches(p, "k2");
        assertTrue(gob.getMort());
    }

    @Test
    public void g10_outilsPiegesFouille() {
        Partie p = partie();
        Outil torche = outil("torche");
        p.perso.equipementVect.add(torche);
        // a then a uses the torch, the only pack item, and lights it.
        touches(p, "aa");
        assertTrue(torche.getAlume());

        p.perso.equipementVect.add(outil("pioche"));
        p.perso.setForce(2000);
        Wall mur = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/wall.gif", "./images/walls/rocks.gif");
        p.poser(mur, 0, 1);
        // the tools are listed in pack order: torch a, pick b
        touches(p, "ab2");
        // After digging south with the pick the search at 50,51 finds nothing, and a rock tops
        // that cell.
        assertFalse(p.monde.chercheEntiteBool(0, 101, null, 50, 51));
        assertEquals("rock", ((Entite) p.monde.chercheEntiteALLXY(50, 51).get(0)).getModele());

        // a trap is disarmed from its side, and fires on whoever steps on it armed
        Piege piege = new Piege(p.monde, false, 0, 20, true, 1000, false, "piketrap", "Un piege", "A trap", "Piege", true, "./images/pieges/piketrap.gif", "./sons/kick.wav");
        p.poser(piege, 1, 0);
        p.perso.setPiegesLvl(5000);
        // Alt+u, comma, then 6 disarms the trap to the east with skill 5000; the same keys again
        // arm it.
        p.toucheAlt('u');
        touches(p, ",6");
        assertFalse(piege.getActifPiege());
        p.toucheAlt('u');
        touches(p, ",6");
        assertTrue(piege.getActifPiege());
        // With skill 0 and force 5, stepping east sets the trap off: at least 19 hit points lost.
        p.perso.setPiegesLvl(0);
        p.perso.setForce(5);
        int vie = p.perso.getCurrentHitPts();
        p.touche('6');
        assertTrue(p.perso.getCurrentHitPts() <= vie - 19);

        Gate cachee = porte(false);
        cachee.setVisible(false);
        p.poser(cachee, 1, 1);
        // At most 60 searches until the hidden door at 51,51 is visible.
        for (int i = 0; i < 60 && !cachee.getVisible(); i++) {
            p.touche('s');
        }
        assertTrue(cachee.getVisible());
    }

    @Test
    public void g11_contenants() {
        Partie p = partie();
        Objet coffre = new Objet(false, "coffre", "Un coffre", "A chest", 0, "Contenant", true, "./images/special/coffre.gif");
        coffre.setClassId(120);
        Arme epee = epee();
        coffre.getContenu().add(epee);
        p.poser(coffre, 0, 0);
        // l, comma for the floor, then a for the chest: its sword moves into the pack.
        touches(p, "l,a");
        assertTrue(p.perso.equipementVect.contains(epee));
        assertTrue(coffre.getContenu().isEmpty());
        // l d a puts the sword back into the chest.
        touches(p, "lda");
        assertTrue(coffre.getContenu().contains(epee));
        assertFalse(p.perso.equipementVect.contains(epee));

        Objet sac = new Objet(false, "sac", "Un sac", "A bag", 0, "Contenant", true, "./images/special/sac.gif");
        sac.setClassId(120);
        p.perso.equipementVect.add(sac);
        p.perso.equipementVect.add(epee());
        // L works on the bag in the pack: d a moves the second sword into it, leaving the bag as
        // the only pack item.
        touches(p, "Lda");
        assertEquals(1, sac.getContenu().size());
        assertEquals(1, p.perso.equipementVect.size());
    }

    @Test
    public void g13_discretionEtCoupDansLeDos() {
        Partie p = partie();
        p.perso.setDiscretionLvl(5000);
        p.perso.setCurrentHitPts(100000);
        Creature gob = gobelin(p);
        // out of reach of a plain blow, weak in attack
        gob.setDexterite(100000);
        gob.setMelee_Mod(-1000000);
        gob.setCurrentHitPts(1000000);
        p.poser(gob, 1, 0);
        // h enters stealth; the blow from stealth hurts the goblin anyway and ends stealth.
        p.touche('h');
        assertTrue(p.perso.getStealthmode());
        p.touche('6');
        assertTrue(gob.getCurrentHitPts() < 1000000);
        assertFalse(p.perso.getStealthmode());
        int vie = gob.getCurrentHitPts();
        // A second blow, no longer hidden, leaves its hit points unchanged.
        p.touche('6');
        assertEquals(vie, gob.getCurrentHitPts());
    }

    @Test
    public void g15_mortEtPermadeath() throws Exception {
        Partie p = partie();
        Arme epee = epee();
        p.perso.equipementVect.add(epee);
        // Alt+P turns permadeath on.
        p.toucheAlt('P');
        assertTrue(p.perso.getPermadeath());
        // Two saves: the hero's own and one whose name starts with the hero's name.
        File save = new File("./TERRAINSSavesPersos/Testeur.dat");
        save.createNewFile();
        File autre = new File("./TERRAINSSavesPersos/TesteurBis.dat");
        autre.createNewFile();
        p.perso.setCurrentHitPts(0);
        // Waiting at 0 hit points kills the hero: the sword falls on his cell and only Testeur.dat
        // is deleted.
        p.touche(' ');
        assertTrue(p.perso.getMort());
        assertTrue(au(p, epee, 0, 0));
        assertFalse(save.exists());
        // delete returns true only if the file still existed, so the other save was kept.
        assertTrue(autre.delete());
        // A dead hero no longer moves.
        p.touche('6');
        assertEquals(50, p.perso.getCooX());
    }

    @Test
    public void vitesseEtDureesDesEffets() {
        Partie p = partie();
        Personnage h = p.perso;
        // Rapidity 3 gives three actions per turn: two spaces leave the turn unchanged and the
        // third advances it.
        h.setRapidite(3);
        h.setDureeEffetSpeed(2);
        int tour = p.monde.getTour();
        touches(p, "  ");
        assertEquals(tour, p.monde.getTour());
        p.touche(' ');
        assertEquals(tour + 1, p.monde.getTour());
        assertEquals(3, h.getRapidite());
        // Three more spaces end a second turn, and with duration 2 rapidity is back to 1.
        touches(p, "   ");
        assertEquals(1, h.getRapidite());

        // Every effect below with duration 1 ends after one turn; poison with duration 2 lasts
        // through it and ends on the next, resetting its damage to 0.
        h.setPoisonned(true);
        h.setDegatPoisonned(1);
        h.setDureeEffetPoisonned(2);
        h.setConfused(true);
        h.setDureeEffetConfused(1);
        h.setInvisible(true);
        h.setDureeEffetInvisibility(1);
        h.setVolant(true);
        h.setDureeEffetVolant(1);
        h.setNightvision(true);
        h.setDureeEffetNightVision(1);
        h.setPasseMuraille(true);
        h.setDureeEffetPasseMuraille(1);
        h.setRayonX(true);
        h.setDureeEffetRayonX(1);
        h.setDetectLife(true);
        h.setDureeEffetDetectLife(1);
        p.touche(' ');
        assertTrue(h.getPoisonned());
        assertFalse(h.getConfused() || h.getInvisible() || h.getVolant() || h.getNightvision() || h.getPasseMuraille() || h.rayonX || h.detectLife);
        p.touche(' ');
        assertFalse(h.getPoisonned());
        assertEquals(0, h.getDegatPoisonned());
        // After one turn of hallucination with duration 5, dexterity reads 2.
        h.setHallu(true);
        h.setDureeEffetHallu(5);
        p.touche(' ');
        assertEquals(2, h.getDexterite());
    }

    @Test
    public void seuilsDExperience() {
        Partie p = partie();
        // 999 is one short of the level 2 threshold.
        p.perso.setXp(999);
        p.perso.testExperience();
        assertEquals(1, p.perso.getNiveau());
        assertFalse(p.jeuPan.afficheLevelUpBol);
        // 1000 reaches level 2 and grants 2 characteristic and 5 skill points.
        p.perso.setXp(1000);
        p.perso.testExperience();
        assertEquals(2, p.perso.getNiveau());
        assertTrue(p.jeuPan.afficheLevelUpBol);
        assertEquals(2, p.jeuPan.statPts);
        assertEquals(5, p.jeuPan.skillPts);
        // three levels more at once, added to the points not yet spent
        p.perso.setXp(4000);
        p.perso.testExperience();
        assertEquals(5, p.perso.getNiveau());
        // Levels 2 to 5 are four gains: 4 x 2 = 8 characteristic and 4 x 5 = 20 skill points.
        assertEquals(8, p.jeuPan.statPts);
        assertEquals(20, p.jeuPan.skillPts);
        assertEquals(5, p.jeuPan.maxSkillDev);
    }
}
