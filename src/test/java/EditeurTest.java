/*
 * Opens the level editor from the game's menu and drives it through its own listeners to check
 * placing, painting modes, the catalogue, contents and saving. One game is made for the whole
 * class. Before each test, ouvrir() fires "Launch Editor" on the main frame and keeps the
 * displayable EDFrame, and fermer() disposes of it afterwards. Mouse and key events are built by
 * hand and handed straight to the listeners of EDTerrain or EDMainPanel on the event thread, while
 * modal dialogs are answered from a helper thread by repondre(). Cells are addressed in map
 * coordinates, and dessus() reads the top entity of a cell through the editor.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** L'editeur ouvert par le menu du jeu (Editor > Launch Editor), pilote par ses propres panneaux. */
public class EditeurTest {

    /**
     * Created once for the class, so every editor test works against the same game; e7 finally
     * sends that game's hero into the terrain the editor saved.
     */
    static Partie partie;
    EDFrame frame;
    EDMainPanel edm;
    EDTerrain terrain;
    Editeur ed;

    @BeforeClass
    public static void jeu() {
        partie = Partie.nouvelle();
    }

    @Before
    public void ouvrir() throws Exception {
        final FramePrincipale fp = (FramePrincipale) SwingUtilities.getWindowAncestor(partie.jeuPan);
        SwingUtilities.invokeAndWait(() -> fp.actionPerformed(new ActionEvent(fp, ActionEvent.ACTION_PERFORMED, "Launch Editor")));
        // Editor frames disposed by earlier tests are still listed by Frame.getFrames but are no
        // longer displayable, so only the one just opened is kept.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof EDFrame && f.isDisplayable()) {
                frame = (EDFrame) f;
            }
        }
        edm = frame.edm;
        terrain = edm.terrain;
        ed = edm.editeur;
    }

    @After
    public void fermer() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    // ---- outils ----

    private void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Un evenement souris sur la case (x,y) de la carte, envoye aux ecouteurs d'EDTerrain. */
    private void souris(int id, int bouton, int mods, int x, int y) throws Exception {
        // Map cell to panel pixel: the view starts rayon cells before the crosshair, and the added
        // 16 aims inside the tile (its middle for the 32-pixel tiles that marques assumes). With
        // the crosshair at 50, cell 51 lands at (1 + rayon) * tailleTile + 16.
        int px = (x - terrain.viseurX + terrain.rayon) * terrain.tailleTile + 16;
        int py = (y - terrain.viseurY + terrain.rayon) * terrain.tailleTile + 16;
        int masque = bouton == 1 ? InputEvent.BUTTON1_DOWN_MASK : bouton == 2 ? InputEvent.BUTTON2_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
        // Press and drag events carry the button's down mask in their modifiers, as real ones do;
        // a release does not, and a drag names no button.
        if (id != MouseEvent.MOUSE_RELEASED) {
            mods |= masque;
        }
        final MouseEvent e = new MouseEvent(terrain, id, System.currentTimeMillis(), mods, px, py, 1, false,
                id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : bouton);
        edt(() -> {
            // Listeners are called directly instead of dispatching the event, so the panel needs
            // neither to be showing nor to have focus, and each call has finished when
            // invokeAndWait returns.
            for (MouseListener l : terrain.getMouseListeners()) {
                if (id == MouseEvent.MOUSE_PRESSED) l.mousePressed(e);
                if (id == MouseEvent.MOUSE_RELEASED) l.mouseReleased(e);
            }
            for (MouseMotionListener l : terrain.getMouseMotionListeners()) {
                if (id == MouseEvent.MOUSE_DRAGGED) l.mouseDragged(e);
            }
        });
    }

    private void clic(int bouton, int mods, int x, int y) throws Exception {
        souris(MouseEvent.MOUSE_PRESSED, bouton, mods, x, y);
        souris(MouseEvent.MOUSE_RELEASED, bouton, mods, x, y);
    }

    private void glisser(int bouton, int mods, int x1, int y1, int x2, int y2) throws Exception {
        souris(MouseEvent.MOUSE_PRESSED, bouton, mods, x1, y1);
        souris(MouseEvent.MOUSE_DRAGGED, bouton, mods, x2, y2);
        souris(MouseEvent.MOUSE_RELEASED, bouton, mods, x2, y2);
    }

    /** Une touche pressee (relachee si relache) sur le panneau principal. */
    private void touche(char c, int code, boolean relache) throws Exception {
        // The key goes to every key listener of the main panel; a test holds a mode key by sending
        // the press and, later, the release.
        final KeyEvent e = new KeyEvent(edm, relache ? KeyEvent.KEY_RELEASED : KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, c);
        edt(() -> {
            for (KeyListener k : edm.getKeyListeners()) {
                if (relache) k.keyReleased(e); else k.keyPressed(e);
            }
        });
    }

    private void touche(char c) throws Exception {
        touche(c, KeyEvent.getExtendedKeyCodeForChar(c), false);
    }

    private static Component chercher(Component c, Class<?> type) {
        if (type.isInstance(c)) return c;
        if (c instanceof Container) {
            for (Component f : ((Container) c).getComponents()) {
                Component r = chercher(f, type);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Repond, depuis un autre fil, aux dialogues modaux contenant un composant de ce type. */
    private void repondre(final Class<?> type, final int fois, final Consumer<Component> action) {
        // This has to run on its own thread: the dialogs are modal, so the code that opens them
        // blocks until they are answered.
        Thread t = new Thread(() -> {
            ArrayList<Component> faits = new ArrayList<>();
            for (int n = 0; n < fois; n++) {
                Component trouve = null;
                // Each expected dialog is sought up to 200 times at 50 ms intervals, about ten
                // seconds, in the focused showing windows; if none turns up, the thread ends and
                // the test's own checks fail instead of hanging.
                for (int essai = 0; essai < 200 && trouve == null; essai++) {
                    try { Thread.sleep(50); } catch (InterruptedException ex) { return; }
                    for (Window w : Window.getWindows()) {
                        Component c = w.isShowing() && w.isFocused() ? chercher(w, type) : null;
                        // Components already answered are skipped, because a dialog can still be
                        // on screen at the next poll and must not take the next answer.
                        if (c != null && !faits.contains(c)) trouve = c;
                    }
                }
                if (trouve == null) return;
                faits.add(trouve);
                final Component c = trouve;
                // The answer is applied on the event thread, where Swing components must be
                // changed.
                SwingUtilities.invokeLater(() -> action.accept(c));
            }
        });
        // As a daemon, a thread that is still polling never keeps the JVM alive after the tests.
        t.setDaemon(true);
        t.start();
    }

    private Entite dague() {
        return new Arme(false, "dagger", "Une dague", "Dagger", 0, "Objet", true, "./images/weapons/dagger.gif");
    }

    private Entite dessus(int x, int y) {
        return ed.dessus(x, y);
    }

    // ---- E1 a E7 ----

    @Test
    public void e1FenetreAideEtFermeture() throws Exception {
        assertTrue(frame.isShowing());
        assertTrue(SwingUtilities.isDescendingFrom(terrain, frame));
        assertTrue(SwingUtilities.isDescendingFrom(edm.catalogue, frame));
        assertTrue(SwingUtilities.isDescendingFrom(edm.constructeur, frame));
        // Chaque case est une liste ; la zone jouable 10..89 a un sol, le bord n'a que le vide de base, comme les terrains du jeu
        for (int x = 0; x < 100; x++)
            for (int y = 0; y < 100; y++)
                assertNotNull(ed.grille[x][y]);
        assertTrue(dessus(10, 10) instanceof Surface);
        assertTrue(dessus(89, 89) instanceof Surface);
        assertEquals(1, ed.grille[9][50].size());
        assertTrue(dessus(9, 50) instanceof Vide);

        // The help command must open an EDInfos window, which is found among all windows and
        // closed before the editor itself.
        edt(() -> edm.actionPerformed(new ActionEvent(edm, ActionEvent.ACTION_PERFORMED, "Editor help")));
        EDInfos aide = null;
        for (Window w : Window.getWindows())
            if (w instanceof EDInfos && w.isShowing()) aide = (EDInfos) w;
        assertNotNull(aide);
        final EDInfos a = aide;
        edt(() -> a.dispose());

        // Closing through the window event disposes of the editor only, and the game's own frame
        // stays on screen.
        edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(frame.isDisplayable());
        assertTrue(SwingUtilities.getWindowAncestor(partie.jeuPan).isShowing());
        assertEquals(JFrame.DISPOSE_ON_CLOSE, frame.getDefaultCloseOperation());
    }

    @Test
    public void e2CatalogueEtChoixDImage() throws Exception {
        // "Weapons" fills the catalogue list from armesCatalogue; selecting row 1 makes that very
        // instance the chosen entity, shows its class 70 and takes its tile as the current image.
        edt(() -> edm.actionPerformed(new ActionEvent(edm, ActionEvent.ACTION_PERFORMED, "Weapons")));
        final JList liste = (JList) chercher(edm.catalogue, JList.class);
        assertEquals(edm.catalogue.armesCatalogue.size(), liste.getModel().getSize());
        assertTrue(liste.getModel().getSize() > 1);
        edt(() -> liste.setSelectedIndex(1));
        Entite choisie = ed.entiteChoisie;
        assertSame(edm.catalogue.armesCatalogue.get(1), choisie);
        assertTrue(edm.selectionLbl.getText().startsWith("CLASS: 70"));
        assertEquals(choisie.getTileStr(), edm.imageTile);

        // Clic sur le portrait "dead" : le selecteur d'images rend un chemin ./images/...
        final File image = new File(new File("./images/weapons/dagger.gif").getAbsolutePath());
        // The answer is scheduled before the click, since the click opens the file chooser modally
        // and returns only once it closes; the absolute path chosen comes back stored as the
        // relative ./images path.
        repondre(JFileChooser.class, 1, c -> {
            ((JFileChooser) c).setSelectedFile(image);
            ((JFileChooser) c).approveSelection();
        });
        final MouseEvent e = new MouseEvent(edm.faceMort, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, 1);
        edt(() -> {
            for (MouseListener l : edm.faceMort.getMouseListeners()) l.mousePressed(e);
        });
        assertEquals("./images/weapons/dagger.gif", edm.imageTileMort);
        assertEquals("./images/weapons/dagger.gif", choisie.getTileStrMort());
        assertEquals("./images/weapons/dagger.gif", edm.faceMort.getToolTipText());
    }

    @Test
    public void e3AjoutRetraitDeplacementCloneDefilement() throws Exception {
        Entite choisie = dague();
        ed.entiteChoisie = choisie;
        // Button 3 places a copy of the chosen entity: each click makes a new instance, distinct
        // from the chosen one and from the other copies.
        clic(3, 0, 51, 50);
        clic(3, 0, 52, 50);
        Entite a = dessus(51, 50);
        assertTrue(a instanceof Arme);
        assertNotSame(choisie, a);
        assertNotSame(a, dessus(52, 50));

        // Button 1 removes the top entity and leaves the ground.
        clic(1, 0, 52, 50);
        assertTrue(dessus(52, 50) instanceof Surface);

        // Ctrl with a left drag moves the same instance from 51,50 to 51,53 instead of copying it.
        glisser(1, InputEvent.CTRL_DOWN_MASK, 51, 50, 51, 53);
        assertSame(a, dessus(51, 53));
        assertTrue(dessus(51, 50) instanceof Surface);

        // Espace + gauche saute sans retirer ; w clone l'entite sous la croix
        touche(' ', KeyEvent.VK_SPACE, false);
        clic(1, 0, 51, 53);
        touche(' ', KeyEvent.VK_SPACE, true);
        assertEquals(51, terrain.viseurX);
        assertEquals(53, terrain.viseurY);
        assertSame(a, dessus(51, 53));
        touche('w');
        assertTrue(ed.entiteChoisie instanceof Arme);
        assertNotSame(a, ed.entiteChoisie);

        // Keypad keys move the crosshair: '6' one cell east and '2' one south, taking it from
        // 51,53 to 52,54, then '7' brings x back to 51.
        touche('6');
        touche('2');
        assertEquals(52, terrain.viseurX);
        assertEquals(54, terrain.viseurY);
        touche('7');
        assertEquals(51, terrain.viseurX);
        // A middle drag pans the map: dragging two cells west moves the crosshair two cells east,
        // from 51 to 53; all three pixel positions are computed against the crosshair as it stood
        // before the release.
        souris(MouseEvent.MOUSE_PRESSED, 2, 0, 51, 53);
        souris(MouseEvent.MOUSE_DRAGGED, 2, 0, 49, 53);
        souris(MouseEvent.MOUSE_RELEASED, 2, 0, 49, 53);
        assertEquals(53, terrain.viseurX);

        // Marque B (cassee) dessinee en haut de la case
        assertEquals(0, marques(51, 53));
        a.setCasse(null, true);
        assertTrue(marques(51, 53) > 0);
    }

    /** Pixels orange (les marques R/H/B) en haut a gauche de la case dessinee. */
    private int marques(int x, int y) throws Exception {
        // The whole terrain is painted into a square image of largeur() pixels; the patch scanned
        // for orange, x 1..9 and y 1..8 inside the cell's corner, assumes 32-pixel tiles.
        final BufferedImage img = new BufferedImage(terrain.largeur(), terrain.largeur(), BufferedImage.TYPE_INT_RGB);
        edt(() -> terrain.paint(img.getGraphics()));
        int px = (x - terrain.viseurX + terrain.rayon) * 32;
        int py = (y - terrain.viseurY + terrain.rayon) * 32;
        int n = 0;
        for (int i = 1; i < 10; i++)
            for (int j = 1; j < 9; j++)
                if (img.getRGB(px + i, py + j) == Color.orange.getRGB()) n++;
        return n;
    }

    @Test
    public void e4ModesEtRectangles() throws Exception {
        ed.entiteChoisie = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/rocks.gif", "./images/walls/rocks.gif");
        edm.imageTile = "./images/walls/rocks.gif";
        // While 'a' is held, the drag fills the rectangle from 42,42 to 44,43, six walls in all,
        // and 45,43 beside it is left untouched.
        touche('a');
        glisser(1, 0, 42, 42, 44, 43);
        touche('a', KeyEvent.VK_A, true);
        for (int x = 42; x <= 44; x++)
            for (int y = 42; y <= 43; y++)
                assertTrue(dessus(x, y) instanceof Wall);
        assertTrue(dessus(45, 43) instanceof Surface);

        // b : la gomme retire tout sauf le sol
        touche('b');
        // The eraser drag over 42..43 on row 42 leaves one entity, the ground, in each of those
        // cells and stops short of the wall at 44,42.
        glisser(1, 0, 42, 42, 43, 42);
        assertEquals(1, ed.grille[42][42].size());
        assertEquals(1, ed.grille[43][42].size());
        assertTrue(dessus(43, 42) instanceof Surface);
        assertTrue(dessus(44, 42) instanceof Wall);

        // n : le sol peint remplace l'ancien sol (et le vide) au fond de la case
        Surface sol = new Surface(true, "./images/surfaces/f7.gif", 1, false);
        ed.entiteChoisie = sol;
        edm.imageTile = sol.getTileStr();
        // An extra Vide is placed on 46,45 so the check shows that painted ground replaces it as
        // well.
        ed.poser(new Vide(), 46, 45);
        touche('n');
        glisser(1, 0, 45, 45, 46, 45);
        // Holding 'a' in ground mode paints the rectangle 44..45 by 42..43: cells without a wall
        // end with the new ground alone, while 44,43 keeps its wall on top of the new ground; once
        // 'a' is released the mode is still 'n'.
        touche('a');
        glisser(1, 0, 44, 42, 45, 43);
        touche('a', KeyEvent.VK_A, true);
        int[][] cases = {{45, 45}, {46, 45}, {45, 43}, {45, 42}};
        for (int[] c : cases) {
            assertEquals(1, ed.grille[c[0]][c[1]].size());
            assertEquals("./images/surfaces/f7.gif", dessus(c[0], c[1]).getTileStr());
        }
        assertEquals(2, ed.grille[44][43].size());
        assertEquals("./images/surfaces/f7.gif", ((Entite) ed.grille[44][43].get(0)).getTileStr());
        assertTrue(dessus(44, 43) instanceof Wall);
        assertEquals('n', edm.mode);
    }

    @Test
    public void e5OngletConstructeur() throws Exception {
        ed.entiteChoisie = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/rocks.gif", "./images/walls/rocks.gif");
        clic(3, 0, 50, 50);
        // A placed wall gets a constructor button named after its class, and clicking that button
        // writes the wall's class id into the info label.
        JButton b = (JButton) chercher(edm.constructeur, JButton.class);
        assertEquals("Wall", b.getText());
        edt(() -> b.doClick());
        assertTrue(edm.infoLbl.getText().startsWith("Wall : CLASS: " + dessus(50, 50).getClassId()));
    }

    @Test
    public void e6ContenuEtEquipement() throws Exception {
        ed.entiteChoisie = new AnimalCategory(new Monde(null, null), false, "wolf", "Un loup", "A wolf", true, "Creature", true,
                "./images/creatures/corpse.gif", "./images/creatures/corpse.gif", "./sons/gravel.wav");
        Entite modele = ed.entiteChoisie;
        clic(3, 0, 50, 50);
        Entite loup = dessus(50, 50);
        assertTrue(edm.contenuLbl.getText().startsWith("EQUIP"));
        int avant = loup.getEquipementVect().size();
        // The placed wolf has spell memory of its own, not the model's.
        assertNotSame(modele.getMemSorts(), loup.getMemSorts());

        ed.entiteChoisie = dague();
        // A right click on the contents list adds a new copy of the dagger to the placed wolf
        // only; the model's equipment keeps its size.
        listeContenu(3, 0);
        assertEquals(avant + 1, loup.getEquipementVect().size());
        Entite arme = (Entite) loup.getEquipementVect().get(avant);
        assertTrue(arme instanceof Arme);
        assertNotSame(ed.entiteChoisie, arme);
        assertEquals(avant, modele.getEquipementVect().size());

        // Holding 'e' while left-clicking the dagger's row equips it, and the row then ends with
        // (E); a left click without 'e' removes it, so it is no longer the equipped weapon.
        touche('e');
        listeContenu(1, avant);
        touche('e', KeyEvent.VK_E, true);
        assertSame(arme, loup.getArmeEquipe());
        assertTrue(edm.contenuVect.get(avant).toString().endsWith("(E)"));

        listeContenu(1, avant);
        assertFalse(loup.getEquipementVect().contains(arme));
        assertNotSame(arme, loup.getArmeEquipe());
    }

    /** Clic sur la ligne i du panneau contenu/equipement. */
    private void listeContenu(int bouton, int i) throws Exception {
        // Rows past the end are clicked at 0,0; otherwise the point 3 pixels in from the row's
        // corner lands inside the row.
        Point p = i < edm.contenuVect.size() ? edm.contenuJList.indexToLocation(i) : new Point(0, 0);
        final MouseEvent e = new MouseEvent(edm.contenuJList, MouseEvent.MOUSE_PRESSED, 0,
                bouton == 1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK, p.x + 3, p.y + 3, 1, false, bouton);
        edt(() -> {
            for (MouseListener l : edm.contenuJList.getMouseListeners())
                if (l.getClass().getName().startsWith("EDMainPanel")) l.mousePressed(e);
        });
    }

    @Test
    public void e7CarteSauveeLueParLeJeuALArrivee() throws Exception {
        ed.entiteChoisie = dague();
        clic(3, 0, 51, 50);
        final ArrayList<String> proposes = new ArrayList<>();
        // The three prompts are answered 1, 0, 0 in turn, and the text each prompt showed first is
        // recorded; the test expects 0 in all three and a file named for x 1, y 0, z 0.
        repondre(JOptionPane.class, 3, new Consumer<Component>() {
            String[] valeurs = {"1", "0", "0"};
            int n = 0;
            public void accept(Component c) {
                proposes.add(((JTextField) chercher(c, JTextField.class)).getText());
                ((JOptionPane) c).setInputValue(valeurs[n++]);
                ((JOptionPane) c).setValue(JOptionPane.OK_OPTION);
            }
        });
        // S tape : KEY_PRESSED puis KEY_TYPED dans la file, le S ne doit pas tomber dans le champ "X ?"
        edt(() -> { frame.toFront(); edm.requestFocus(); });
        // Focus is waited for, up to five seconds, because events posted to the system queue go
        // through normal focus handling instead of straight to the listeners.
        for (int i = 0; i < 100 && !edm.isFocusOwner(); i++) Thread.sleep(50);
        EventQueue q = Toolkit.getDefaultToolkit().getSystemEventQueue();
        long t = System.currentTimeMillis();
        q.postEvent(new KeyEvent(edm, KeyEvent.KEY_PRESSED, t, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_S, 'S'));
        q.postEvent(new KeyEvent(edm, KeyEvent.KEY_TYPED, t + 1, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_UNDEFINED, 'S'));
        File zip = new File("./TERRAINSstockMonde/terrainx1y0z0.zip");
        // Saving runs inside the queued key event, so the test polls for the zip for up to five
        // seconds; no .sav file may be left beside it.
        for (int i = 0; i < 100 && !zip.exists(); i++) Thread.sleep(50);
        assertEquals("[0, 0, 0]", proposes.toString());
        assertTrue(zip.exists());
        assertFalse(new File("./TERRAINSstockMonde/terrainx1y0z0.sav").exists());

        // Le heros quitte le terrain 0,0,0 par l'est : il arrive sur la carte de l'editeur
        final Monde monde = partie.monde;
        final Personnage perso = partie.perso;
        // The hero is moved by hand to 89,50, the east edge of the playable band, then
        // voyageHorizontal(2) sends it across; it must land at 10,50 of terrain x 1, on the
        // editor's ground, with the dagger placed at 51,50 on top of its cell and the base empty
        // entity still on the border.
        edt(() -> {
            monde.grille[perso.getCooX()][perso.getCooY()].remove(perso);
            perso.setCooX(89);
            perso.setCooY(50);
            monde.grille[89][50].add(perso);
            monde.voyageHorizontal(2);
        });
        assertEquals(1, perso.indexTerrainX);
        assertTrue(monde.grille[10][50].contains(perso));
        assertTrue(monde.grille[10][50].get(0) instanceof Surface);
        Entite e = (Entite) monde.grille[51][50].get(monde.grille[51][50].size() - 1);
        assertTrue(e instanceof Arme);
        assertEquals("dagger", e.getModele());
        assertTrue(monde.grille[9][50].get(0) instanceof Vide);
    }
}
