/*
 * Drives a fresh game through its drawing code and checks the view, light and map grids that the
 * drawing fills. Each test builds a flat daytime arena with arene() and places things around the
 * hero with Partie.poser, using offsets from the hero. It then calls dessin(), which paints the
 * terrain panel and so recomputes the grids before ombre() and lumiere() read them back at the
 * same offsets. Keys and menus go through Partie.touche, toucheAlt and menu, so an assertion about
 * the grids holds only after a redraw that follows them.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * G17 (affichage), la ligne de vue et la lumiere, la carte, le regard au loin (G12).
 */
public class AffichageTest {

    /** Une tuile unie de w x h pixels, dans un fichier temporaire. */
    private static String tuile(int w, int h, Color c) throws Exception {
        // The image is written as a PNG to a temporary file deleted on JVM exit, so a test can
        // pass a real path wherever the game expects a tile file name.
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        File f = File.createTempFile("tuile", ".png");
        f.deleteOnExit();
        ImageIO.write(im, "png", f);
        return f.getPath();
    }

    /** Une nouvelle partie, de jour, sur un terrain de sol nu (tuile visible), sans pluie. */
    private Partie arene() throws Exception {
        Partie p = Partie.nouvelle();
        Monde m = p.monde;
        // A single Surface instance fills all 100 by 100 cells, but each cell gets its own list,
        // so adding the hero to one cell leaves the others alone; memoTerrainGrid is reset to 0
        // and mapGrid to 9 everywhere so the map test starts from a known state.
        Surface sol = new Surface(true, tuile(32, 32, new Color(90, 120, 60)), 1, false);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                m.grille[x][y] = new ArrayList();
                m.grille[x][y].add(sol);
                m.memoTerrainGrid[x][y] = 0;
                m.mapGrid[x][y] = 9;
            }
        }
        // The hero is moved to 50,50 unless it already lies within 20..70 on both axes, so the
        // offsets of up to ten cells used by the tests stay inside the grid.
        if (p.perso.getCooX() < 20 || p.perso.getCooX() > 70 || p.perso.getCooY() < 20 || p.perso.getCooY() > 70) { p.perso.setCooX(50); p.perso.setCooY(50); }
        // The grid was just rebuilt, so the hero must be put back into its cell or it would be
        // neither drawn nor seen.
        m.grille[p.perso.getCooX()][p.perso.getCooY()].add(p.perso);
        p.perso.indexTerrainZ = 0;
        p.perso.setVue(1);
        // Every test starts in daylight, without rain and unpaused.
        m.setNuit(false);
        m.renderRainBol = false;
        p.jeu.pause = false;
        return p;
    }

    private Wall mur() {
        return new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/rocks.gif", "./images/walls/rocks.gif");
    }

    private Outil torche() {
        Outil t = new Outil(false, "torche", "Une torche", "A torch", 0, "Objet", true, "./images/outils/torche.gif");
        t.setAlume(true);
        return t;
    }

    /** Ce que dessine la vue du terrain (le calcul de la vue compris). */
    private int[] dessin(Partie p) {
        // The panel is painted into a 640 by 480 image, and the pixels come back as one row-major
        // array (index y*640+x) so that two drawings can be compared with Arrays.equals.
        BufferedImage im = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        p.jeuPan.terrainPanel.paintComponent(g);
        g.dispose();
        return im.getRGB(0, 0, 640, 480, null, 0, 640);
    }


    /**
     * Offsets are taken from the hero's cell at call time, so after the hero moves the same offset
     * names another cell; in these tests 2 marks a cell that is not seen (ombre) or not lit
     * (lumiere).
     */
    private int ombre(Partie p, int dx, int dy) {
        return p.monde.shadowGrid[p.perso.getCooX() + dx][p.perso.getCooY() + dy];
    }

    private int lumiere(Partie p, int dx, int dy) {
        return p.monde.eclairageGrid[p.perso.getCooX() + dx][p.perso.getCooY() + dy];
    }

    @Test
    public void chaqueOptionDAffichageChangeLeDessin() throws Exception {
        Partie p = arene();
        p.poser(mur(), 3, 0);
        Arbre arbre = new Arbre(false, "mediumtree", "Un arbre", "A tree", "Obstacle", true, tuile(32, 64, Color.green), "");
        p.poser(arbre, -2, 2);
        AnimalCategory mouton = new AnimalCategory(p.monde, false, "sheep", "Un mouton", "A sheep", false, "Creature", true,
                "./images/creatures/bones.gif", "./images/creatures/corpse.gif", "./sons/bump.wav");
        p.poser(mouton, 1, 1);
        mouton.setCurrentHitPts(mouton.getMaxHitPts() / 2);

        // touche, et touche qui la remet (null : la meme)
        Object[][] options = {
            {"=", null}, {"alt T", null}, {"t", null}, {"T", null}, {"alt h", null},
            {"alt b", "alt n"}, {"n", "j"}, {"menu Rain display", null}, {"menu ASCII / TILES", null},
        };
        // For each option the first press must change the picture; the second press, with the same
        // key or the listed reverse, restores the state so the next option is measured against the
        // same baseline.
        for (Object[] o : options) {
            int[] avant = dessin(p);
            for (int k = 0; k < 2; k++) {
                String t = (String) (k == 1 && o[1] != null ? o[1] : o[0]);
                // The prefix picks the entry point: "menu " is cut off (five characters) and the
                // item name goes to menu, while for "alt " the character after it goes to
                // toucheAlt.
                if (t.startsWith("menu ")) p.menu(t.substring(5));
                else if (t.startsWith("alt ")) p.toucheAlt(t.charAt(4));
                else p.touche(t.charAt(0));
                if (k == 0) assertFalse(o[0] + " ne change rien", Arrays.equals(avant, dessin(p)));
            }
        }

        // l'habillage change le fond de la colonne de l'equipement
        BufferedImage avant = new BufferedImage(195, 450, BufferedImage.TYPE_INT_RGB);
        // The equipment panel is painted into a 195 by 450 image before and after the skin menu,
        // and the pixel at 100,400 must differ.
        p.jeuPan.equipementpanel.paintComponent(avant.getGraphics());
        p.menu("Change skin");
        BufferedImage apres = new BufferedImage(195, 450, BufferedImage.TYPE_INT_RGB);
        p.jeuPan.equipementpanel.paintComponent(apres.getGraphics());
        assertNotEquals(avant.getRGB(100, 400), apres.getRGB(100, 400));
    }

    @Test
    public void murNuitEtTorcheFontLaVueEtLaLumiere() throws Exception {
        Partie p = arene();
        p.poser(mur(), 2, 0);
        dessin(p);
        // With the wall two cells east, the wall cell itself is seen and 4,0 behind it is hidden,
        // while 4,3 stays visible because its line of sight passes beside the wall.
        assertNotEquals("le mur est vu", 2, ombre(p, 2, 0));
        assertEquals("derriere le mur", 2, ombre(p, 4, 0));
        assertNotEquals(2, ombre(p, 4, 3));
        assertNotEquals("de jour tout est clair", 2, lumiere(p, 8, 5));

        // la nuit : le heros ne voit que dans son rayon de vue et ce qui est eclaire
        p.touche('n');
        // At night the cell 1,1 next to the hero is still seen, while 5,3 is neither lit nor seen.
        dessin(p);
        assertNotEquals(2, ombre(p, 1, 1));
        assertEquals(2, lumiere(p, 5, 3));
        assertEquals(2, ombre(p, 5, 3));

        // une torche allumee au sol eclaire autour d'elle (rayon 2), pas derriere un mur
        p.poser(torche(), 5, 3);
        p.poser(mur(), 6, 3);
        // The torch at 5,3 lights its own cell and 4,4 beside it, but the wall at 6,3 keeps 7,3
        // dark.
        dessin(p);
        assertNotEquals(2, lumiere(p, 4, 4));
        assertNotEquals(2, ombre(p, 5, 3));
        assertEquals(2, lumiere(p, 7, 3));

        // portee par le heros, elle l'eclaire (les creatures le voient)
        p.perso.equipementVect.add(torche());
        // A torch carried in the hero's equipment lights the hero's own cell and the cell two to
        // the west.
        dessin(p);
        assertNotEquals(2, lumiere(p, 0, 0));
        assertNotEquals(2, lumiere(p, -2, 0));

        // sous terre il fait noir, meme de jour ; sans ligne de vue tout est montre
        p.perso.equipementVect.clear();
        p.touche('j');
        // Day is restored with 'j' first, so the darkness at -5,0 comes from level 1 alone; '='
        // turns line of sight off, which is why 4,0 behind the first wall is no longer hidden.
        p.perso.indexTerrainZ = 1;
        p.touche('=');
        dessin(p);
        assertEquals(2, lumiere(p, -5, 0));
        assertNotEquals(2, ombre(p, 4, 0));
    }

    @Test
    public void laCarteSeRemplitQuandLeHerosExplore() throws Exception {
        Partie p = arene();
        Monde m = p.monde;
        int x = p.perso.getCooX();
        int y = p.perso.getCooY();
        p.poser(mur(), 2, 0);
        m.mapGrid[x + 4][y] = 9; // vue avant le mur
        dessin(p);
        // The map panel holds the very array of the world, not a copy, so whatever the drawing
        // writes is what the map shows.
        assertSame(m.mapGrid, p.jeuPan.mapPanel.mapGrid);
        // After one drawing the hero's cell holds 2, the wall cell 3 and open ground in sight 1,
        // while cells out of sight, such as 4,0 behind the wall and -10,0 far west, keep 9.
        assertEquals(2, m.mapGrid[x][y]);
        assertEquals(3, m.mapGrid[x + 2][y]);
        assertEquals(1, m.mapGrid[x][y + 3]);
        assertEquals("cache par le mur", 9, m.mapGrid[x + 4][y]);
        assertEquals(9, m.mapGrid[x - 10][y]);

        // Key '4' moves the hero one cell west: the cell it left drops to 1, its new cell becomes
        // 2, and the cell ten west of the start comes into sight and becomes 1.
        p.touche('4');
        assertEquals(x - 1, p.perso.getCooX());
        dessin(p);
        assertEquals(1, m.mapGrid[x][y]);
        assertEquals(2, m.mapGrid[x - 1][y]);
        assertEquals(1, m.mapGrid[x - 10][y]);
        assertEquals("souvenir", 1, m.memoTerrainGrid[x + 10][y - 7]);
    }

    @Test
    public void leProjectileAvanceDUneCaseParImagePuisDisparait() throws Exception {
        final Partie p = arene();
        final String rouge = tuile(32, 32, Color.red);
        final int x = p.perso.getCooX();
        final int y = p.perso.getCooY();
        // sur le fil de l'affichage : aucune autre image ne fait avancer le projectile entre-temps
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            int[] sans = dessin(p);
            // The projectile follows the Bresenham line from the hero to three cells east; each of
            // the next three drawings must differ from the one before it, and the fourth must
            // match the drawing made before the launch.
            p.jeuPan.terrainPanel.animationCIBLEUR(Bresenham.bresenham_line(x, y, x + 3, y), rouge);
            int[] c1 = dessin(p);
            int[] c2 = dessin(p);
            int[] c3 = dessin(p);
            assertFalse(Arrays.equals(sans, c1) || Arrays.equals(c1, c2) || Arrays.equals(c2, c3));
            assertArrayEquals("fini", sans, dessin(p));
        });
    }

    @Test
    public void leRegardAuLoinMontreCeQuiEstSurLaCase() throws Exception {
        Partie p = arene();
        TerrainPanel tp = p.jeuPan.terrainPanel;
        p.poser(new AnimalCategory(p.monde, false, "sheep", "Un mouton", "A sheep", false, "Creature", true,
                "./images/creatures/bones.gif", "./images/creatures/corpse.gif", "./sons/bump.wav"), 2, 0);
        p.poser(mur(), 0, -1);
        p.monde.memoTerrainGrid[p.perso.getCooX()][p.perso.getCooY() - 2] = 0; // vue avant le mur
        dessin(p);

        // 'F' starts the far look and each '6' moves its cursor one cell east, onto the sheep; two
        // '7' presses then take it to 0,-2 beyond the wall at 0,-1, a cell that is remembered but
        // not in sight.
        p.touche('F');
        p.touche('6');
        p.touche('6');
        assertTrue(tp.farLook);
        assertTrue(tp.farLookTxt.toString(), tp.farLookTxt.contains("A sheep"));
        p.touche('7');
        p.touche('7');
        assertEquals("au-dela du mur", "[You can't see there]", tp.farLookTxt.toString());
        // Escape is sent both as char 27 and as key code 27, and it ends the far look.
        p.touche((char) 27, 27, 0);
        assertFalse(tp.farLook);

        // en francais, un clic sur la case a droite du heros : on la regarde jusqu'au tour suivant
        p.toucheAlt('l');
        // 304 is the left edge of the hero's 32-pixel tile centred in the 640-pixel-wide view, so
        // adding 32 lands on the next cell east; y 240 is in the hero's row.
        Point c = new Point(304 + 32, 240);
        tp.dispatchEvent(new MouseEvent(tp, MouseEvent.MOUSE_PRESSED, 0, 0, c.x, c.y, 1, false, MouseEvent.BUTTON1));
        assertTrue(tp.farLook);
        // The torch is placed after the click, and the look text picks it up (under its French
        // name) only at the next drawing; a space passes the turn and ends the look.
        p.poser(torche(), 1, 0);
        dessin(p);
        assertTrue(tp.farLookTxt.toString(), tp.farLookTxt.contains("Une torche"));
        p.touche(' ');
        dessin(p);
        assertFalse(tp.farLook);
    }
}
