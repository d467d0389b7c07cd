/*
 * JUnit tests that drive the game's Swing panels through Partie: they press buttons with doClick,
 * send keys and menu commands, then read panel flags, label texts and hero fields. Partie.lancer
 * gives the title screen and Partie.nouvelle a running game with the hero Testeur. The helpers
 * fill text fields, build bare entities and paint the game panel so that the sub-panels show their
 * current texts. HerosTemoin stands in for the hero so that what the object selector hands back
 * can be read directly. Each test builds its own Partie.
 */
import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Les panneaux du jeu : creation du heros, chargement, passage de niveau, regard, selecteur
 * d'objets, langue ; et les regles sur lesquelles ils reposent.
 */
public class PanneauxTest {


    /** Dessine le panneau de jeu, comme un repaint : ses panneaux prennent leurs textes. */
    private static void peindre(Partie p) {
        // The image only serves as a Graphics target; passageDeNiveau and changementDeLangue paint
        // before reading labels that are set only during painting.
        p.jeuPan.paint(new BufferedImage(1024, 700, BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    /**
     * Writes valeurs[i] into champs[i]; the loop runs over the fields, so valeurs needs at least
     * as many entries as champs or an ArrayIndexOutOfBoundsException is thrown.
     */
    private static void remplir(JTextField[] champs, int... valeurs) {
        for (int i = 0; i < champs.length; i++) {
            champs[i].setText(Integer.toString(valeurs[i]));
        }
    }

    /**
     * Order is foTxtF, dxTxtF, coTxtF, intTxtF, so the first value given to remplir is read back
     * by getForce and the last by getIntelligence.
     */
    private static JTextField[] stats(CreationPerso cp) {
        return new JTextField[] {cp.foTxtF, cp.dxTxtF, cp.coTxtF, cp.intTxtF};
    }

    /**
     * The nine skill fields; the first is checked against getPerceptionLvl and the last against
     * getBaratinLvl, so the order of the values passed to remplir matters.
     */
    private static JTextField[] skills(CreationPerso cp) {
        return new JTextField[] {cp.perceptionLvl, cp.discretionLvl, cp.meleeLvl, cp.distanceLvl, cp.magieLvl,
            cp.crocheterLvl, cp.piegesLvl, cp.identificationLvl, cp.baratinLvl};
    }

    /**
     * Bare entity with only a class id and the same name given to both name setters; the tests
     * tell entities apart by class and name alone.
     */
    private static Entite objet(int classe, String nom) {
        Entite e = new Entite();
        e.setClassId(classe);
        e.setNom(nom);
        e.setNomE(nom);
        return e;
    }

    /** Un heros qui garde ce que le selecteur lui rend. */
    static class HerosTemoin extends Personnage {
        /**
         * Last list handed back to the hero; tests reset it to null before a selector, so a null
         * after a key proves nothing was returned.
         */
        ArrayList recu;
        /**
         * Second argument of the last callback, which mirrors the boolean passed as seventh
         * argument to demandeSelecteur.
         */
        boolean recuSol;

        HerosTemoin(Monde m) {
            // Same numeric arguments as the hero built by Partie.nouvelle; only the name and image
            // differ.
            super(m, "Temoin", "./images/creatures/heros.gif", 5, 5, 5, 5, 4, 4, 4, 4, 4, 3, 3, 2, 2);
        }

        /**
         * Nothing is done with the chosen items; the arguments are only kept for the assertions.
         */
        public void retourSelecteur(ArrayList choix, boolean sol) {
            recu = choix;
            recuSol = sol;
        }
    }

    // G1
    @Test
    public void creationDuHerosParLePanneau() {
        Partie p = Partie.lancer();
        CreationPerso cp = p.jeuPan.cp;
        // From the title screen, Start opens the creation panel and pauses the game.
        p.menu("Start");
        assertTrue(p.jeuPan.afficheCreationPersoBol);
        assertTrue(p.jeu.pause);

        cp.nomTxtF.setText("Aldo");
        // 8 + 4 + 5 + 3 = 20 characteristic points, the total that OK accepts.
        remplir(stats(cp), 8, 4, 5, 3);
        // 5 + 5 + 4 + 4 + 3 + 3 + 2 + 2 + 2 = 30 skill ranks, none above 5.
        remplir(skills(cp), 5, 5, 4, 4, 3, 3, 2, 2, 2);
        cp.permaDeathBut.doClick();
        cp.okBtn.doClick();

        assertFalse(p.jeuPan.afficheCreationPersoBol);
        assertTrue(p.jeu.jeuInit);
        assertFalse(p.jeu.pause);
        assertNotNull(p.jeuPan.terrainPanel);
        Personnage h = p.monde.perso;
        assertEquals("Aldo", h.getNom());
        assertEquals(8, h.getForce());
        assertEquals(3, h.getIntelligence());
        assertEquals(5, h.getPerceptionLvl());
        assertEquals(2, h.getBaratinLvl());
        assertTrue(h.getPermadeath());
        assertEquals("Aldo", p.jeuPan.resumestatsPanel.nomTxt.getText());

        // Cancel ferme sans rien changer
        p.menu("Start");
        // Start on a running game reopens the panel; Cancel must close it, unpause and keep the
        // very same Personnage object.
        cp.cancelBtn.doClick();
        assertFalse(p.jeuPan.afficheCreationPersoBol);
        assertFalse(p.jeu.pause);
        assertSame(h, p.monde.perso);
    }

    @Test
    public void reglesDesPointsDeCreation() {
        Partie p = Partie.lancer();
        CreationPerso cp = p.jeuPan.cp;
        // Hero present before any creation; the final assertSame shows that no refused OK replaced
        // it.
        Personnage vierge = p.monde.perso;
        p.menu("Start");

        // un point de caracteristique en reste : avertissement, pas de partie
        remplir(stats(cp), 5, 5, 5, 4);
        // These skills add up to 30, so restSkillPt reads 0 and only the characteristic warning
        // shows.
        remplir(skills(cp), 4, 4, 4, 4, 4, 3, 3, 2, 2);
        assertEquals("1", cp.restStatPt.getText());
        assertEquals("0", cp.restSkillPt.getText());
        cp.okBtn.doClick();
        assertTrue(cp.warningLbl.isVisible());
        assertFalse(cp.warningLblSk.isVisible());

        // 30 rangs mais un rang au-dessus de 5
        remplir(stats(cp), 5, 5, 5, 5);
        // 6 + 4 + 4 + 4 + 3 + 3 + 2 + 2 + 2 = 30, a correct total, so only the rank of 6 raises
        // the skill warning.
        remplir(skills(cp), 6, 4, 4, 4, 3, 3, 2, 2, 2);
        cp.okBtn.doClick();
        assertFalse(cp.warningLbl.isVisible());
        assertTrue(cp.warningLblSk.isVisible());

        // trop de points, et une saisie qui n'est pas un nombre
        remplir(skills(cp), 4, 4, 4, 4, 4, 3, 3, 2, 2);
        // 6 + 5 + 5 + 5 = 21, so the counter goes negative to -1 and OK still refuses.
        remplir(stats(cp), 6, 5, 5, 5);
        assertEquals("-1", cp.restStatPt.getText());
        cp.okBtn.doClick();
        assertTrue(cp.warningLbl.isVisible());
        // A non-numeric entry turns the remaining count into ? and OK still refuses.
        cp.foTxtF.setText("x");
        assertEquals("?", cp.restStatPt.getText());
        cp.okBtn.doClick();
        assertTrue(cp.warningLbl.isVisible());

        assertFalse(p.jeu.jeuInit);
        assertTrue(p.jeuPan.afficheCreationPersoBol);
        assertSame(vierge, p.monde.perso);
    }

    // G14
    @Test
    public void passageDeNiveau() {
        Partie p = Partie.nouvelle();
        Personnage h = p.monde.perso;
        LevelUPJPanel lvu = p.jeuPan.lvu;
        int fo = h.getForce();
        int per = h.getPerceptionLvl();
        // Preset budget of 2 characteristic points, 3 skill points and maxSkillDev 1; the painted
        // info label then reads max 2.
        p.jeuPan.statPts = 2;
        p.jeuPan.skillPts = 3;
        p.jeuPan.maxSkillDev = 1;
        p.jeuPan.afficheLevelUpBol = true;
        p.jeu.pause = true;
        peindre(p);
        assertTrue(lvu.infoLblSk.getText().contains("max 2"));
        // Painting the level-up panel itself copies statPts and skillPts into the remaining-points
        // labels.
        lvu.paintComponent(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals("2", lvu.restStatPt.getText());
        assertEquals("3", lvu.restSkillPt.getText());

        // trop de points de stats, puis une competence au-dessus du maximum affiche
        lvu.foTxtF.setText("3");
        // 3 is more than the 2 characteristic points and above the shown skill maximum of 2, so
        // both warnings appear and nothing is applied.
        lvu.perceptionLvl.setText("3");
        lvu.okBtn.doClick();
        assertTrue(lvu.warningLbl.isVisible());
        assertTrue(lvu.warningLblSk.isVisible());
        assertEquals(fo, h.getForce());
        assertTrue(p.jeuPan.afficheLevelUpBol);

        // Reset, puis une repartition juste
        lvu.resetBtn.doClick();
        assertEquals("0", lvu.foTxtF.getText());
        // 2 characteristic points and 2 + 1 = 3 skill points use the budget exactly; the fields
        // hold increments, so force becomes fo + 2 and perception per + 2.
        lvu.foTxtF.setText("2");
        lvu.perceptionLvl.setText("2");
        lvu.meleeLvl.setText("1");
        lvu.okBtn.doClick();
        assertEquals(fo + 2, h.getForce());
        assertEquals(per + 2, h.getPerceptionLvl());
        assertFalse(p.jeuPan.afficheLevelUpBol);
        assertFalse(p.jeu.pause);
        assertEquals(Integer.toString(fo + 2), p.jeuPan.resumestatsPanel.forceInt.getText());
    }

    // G12 : I, au sol (,), la lettre de l'objet : le panneau du regard ; son bouton le ferme.
    // Le regard lointain (F) part du heros.
    @Test
    public void regardEtRegardLointain() {
        Partie p = Partie.nouvelle();
        // Sword on the hero's own cell.
        Entite epee = p.poser(objet(70, "une epee"), 0, 0);
        p.touche('I');
        p.touche(',');
        // I, then comma for the floor, then a for the only item opens the look panel and sets
        // pauseEquipAffich.
        p.touche('a');
        assertTrue(p.jeuPan.lookBol);
        assertTrue(p.jeu.pauseEquipAffich);
        assertTrue(p.jeuPan.look.texte.getText().startsWith("une epee"));
        // A second argument of -1 gives a text without the Level line; 0 adds it.
        p.jeuPan.demandeLook(epee, -1);
        assertFalse(p.jeuPan.look.texte.getText().contains("Level"));
        p.jeuPan.demandeLook(epee, 0);
        assertTrue(p.jeuPan.look.texte.getText().contains("Level"));
        p.jeuPan.look.okBtn.doClick();
        assertFalse(p.jeuPan.lookBol);
        assertFalse(p.jeu.pauseEquipAffich);

        // F puis Entree : le curseur est reste sur le heros
        Point heros = new Point(p.perso.getCooX(), p.perso.getCooY());
        p.touche('F');
        p.touche((char) 10, KeyEvent.VK_ENTER, 0);
        // F starts the far look on the hero; Enter right away leaves the cursor on his cell and
        // the world unpaused.
        assertEquals(heros, p.monde.getCibleurPt());
        assertFalse(p.monde.mondePause);
    }

    @Test
    public void lettresDuSelecteurFiltresEtSelectionMultiple() {
        Partie p = Partie.nouvelle();
        HerosTemoin h = new HerosTemoin(p.monde);
        p.monde.perso = h;
        Entite outil = objet(72, "outil");
        Entite arme = objet(70, "arme");
        Entite boisson = objet(80, "boisson");
        Vector v = new Vector(Arrays.asList(outil, arme, boisson));
        // Every closing path must leave this count unchanged, so the selector's own key listener
        // must be removed when it closes.
        int ecouteurs = p.jeuPan.getKeyListeners().length;

        // la liste affichee est triee : arme (a), boisson (b), outil (c)
        p.jeuPan.demandeSelecteur("", "", v, null, null, null, true, false);
        assertTrue(p.jeu.pause && p.monde.mondePause && p.jeuPan.afficheSelectBol);
        p.touche('c');
        assertEquals(Arrays.asList(outil), h.recu);
        assertTrue(h.recuSol);
        assertFalse(p.jeu.pause || p.monde.mondePause || p.jeuPan.afficheSelectBol || p.jeu.pauseEquipAffich);
        assertEquals(ecouteurs, p.jeuPan.getKeyListeners().length);

        // filtres : l'arme n'a pas de lettre, b est l'outil
        h.recu = null;
        // Filter on class ids 72 and 80: only boisson (a) and outil (b) get letters, so c matches
        // nothing and the selector stays open.
        p.jeuPan.demandeSelecteur("", "", v, null, new ArrayList(Arrays.asList(72, 80)), null, false, false);
        p.touche('c');
        assertNull(h.recu);
        p.touche('b');
        assertEquals(Arrays.asList(outil), h.recu);

        // selection multiple : a et c marques, a demarque, Entree rend c
        h.recu = null;
        // Last argument true enables marking: a and c toggle marks, noms then contains the marked
        // line for a, and a second a unmarks arme.
        p.jeuPan.demandeSelecteur("", "", v, null, null, null, false, true);
        p.touche('a');
        p.touche('c');
        assertTrue(p.jeuPan.sel.noms.toString().contains("a-  + "));
        p.touche('a');
        assertNull(h.recu);
        p.touche((char) 10, KeyEvent.VK_ENTER, 0);
        assertEquals(Arrays.asList(outil), h.recu);

        // Echap ne rend rien et ferme
        h.recu = null;
        p.jeuPan.demandeSelecteur("", "", v, null, null, null, false, false);
        // Escape closes the selector, returns nothing and lifts the pause.
        p.touche((char) 27, KeyEvent.VK_ESCAPE, 0);
        assertNull(h.recu);
        assertFalse(p.jeu.pause || p.jeuPan.afficheSelectBol);
        assertEquals(ecouteurs, p.jeuPan.getKeyListeners().length);
    }

    @Test
    public void groupesDuClasseur() {
        Entite autre = objet(90, "piege");
        Entite outil = objet(72, "outil");
        Entite arme1 = objet(70, "arme1");
        Entite armure = objet(71, "armure");
        Entite nourriture = objet(81, "pain");
        Entite boisson = objet(80, "potion");
        Entite ecrit = objet(40, "ecrit");
        Entite magique = objet(50, "parchemin");
        Entite arme2 = objet(70, "arme2");
        Vector v = new Vector(Arrays.asList(autre, outil, arme1, armure, nourriture, boisson, ecrit, magique, arme2));
        // Potion (80) comes before pain (81) although pain precedes it in v, the same order as the
        // two tri calls for group 3; piege, class 90, is in no tri call and comes last.
        java.util.List attendu = Arrays.asList(arme1, arme2, armure, boisson, nourriture, ecrit, magique, outil, autre);

        Classeur c = new Classeur();
        for (int tour = 0; tour < 2; tour++) {
            // les appels de SelecteurPanel.miseAJour ; le second tour verifie nettoyage
            c.nettoyage();
            c.tri(70, 1, v);
            c.tri(71, 2, v);
            c.tri(80, 3, v);
            c.tri(81, 3, v);
            c.tri(40, 4, v);
            c.tri(50, 5, v);
            c.tri(72, 6, v);
            c.tri(0, 7, v);
            c.testTri();
            // Both rounds make the same calls, so a second round equal to the first shows that
            // nettoyage left nothing from the first.
            assertEquals(attendu, c.retourVectTrie());
        }
    }

    // G16
    @Test
    public void chargementParLePanneau() {
        Partie p = Partie.nouvelle();
        // Writes a save for Testeur, the hero made by nouvelle, so Load with that name has a file
        // to read.
        p.monde.saveGame();
        Personnage avant = p.monde.perso;
        p.menu("Load");
        assertTrue(p.jeuPan.afficheLoadBol);
        p.jeuPan.dlg.nomTxtF.setText("Testeur");
        p.jeuPan.dlg.okBtn.doClick();
        assertFalse(p.jeuPan.afficheLoadBol);
        assertFalse(p.jeu.pause);
        assertTrue(p.jeu.jeuInit2);
        // Loading replaces the hero with a new Personnage object read from the save.
        assertNotSame(avant, p.monde.perso);
        assertEquals("Testeur", p.monde.perso.getNom());

        p.menu("Load");
        p.jeuPan.dlg.cancelBtn.doClick();
        assertFalse(p.jeuPan.afficheLoadBol);
        assertFalse(p.jeu.pause);

        // un nom inconnu depuis l'ecran titre ne demarre rien : l'ecran titre reste
        Partie titre = Partie.lancer();
        titre.menu("Load");
        titre.jeuPan.dlg.nomTxtF.setText("Personne");
        titre.jeuPan.dlg.okBtn.doClick();
        assertFalse(titre.jeu.jeuInit || titre.jeu.jeuInit2);
        assertFalse(titre.jeuPan.terrainPanel.isVisible());
        assertFalse(titre.jeuPan.equipementpanel.isVisible());
    }

    // G18
    @Test
    public void changementDeLangue() {
        Partie p = Partie.nouvelle();
        // The message log is the JTextArea in the scroll pane that is the first child of
        // messagesPanel.
        JTextArea messages = (JTextArea) ((JScrollPane) p.jeuPan.messagesPanel.getComponent(0)).getViewport().getView();
        // Gives the look panel a text, so that repainting it later shows the language switch.
        p.jeuPan.demandeLook(objet(70, "epee"), 1);

        // The menu toggles lang; false gives French labels such as FO.
        p.menu("Français/English");
        assertFalse(p.jeuPan.lang);
        assertEquals("FO", p.jeuPan.resumestatsPanel.forceLbl.getText());
        // With lang false only the message passed with false reaches the log.
        p.monde.message("Hello", true);
        p.monde.message("Bonjour", false);
        assertTrue(messages.getText().contains("Bonjour"));
        assertFalse(messages.getText().contains("Hello"));
        p.jeuPan.afficheLevelUpBol = true;
        peindre(p);
        assertEquals("Force", p.jeuPan.lvu.foLbl.getText());
        // Painting the look panel directly rebuilds its text in the current language.
        p.jeuPan.look.paintComponent(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertTrue(p.jeuPan.look.texte.getText().contains("Niveau"));
        p.jeuPan.afficheLevelUpBol = false;

        // Alt+l toggles back to English.
        p.toucheAlt('l');
        assertTrue(p.jeuPan.lang);
        assertEquals("ST", p.jeuPan.resumestatsPanel.forceLbl.getText());
        p.jeuPan.afficheCreationPersoBol = true;
        peindre(p);
        assertEquals("Name", p.jeuPan.cp.nomLbl.getText());
        p.jeuPan.look.paintComponent(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertTrue(p.jeuPan.look.texte.getText().contains("Level"));
    }
}
