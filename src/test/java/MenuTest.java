/*
 * Tests the menu and key commands of a fresh game from Partie.nouvelle: sound and step-sound
 * toggles, the hallucination ambience thread, the shortcut screen with the credits window, and a
 * god mode. Each test creates its own game, so no state carries over between them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import org.junit.Test;

/**
 * Les sons (G19), l'aide (G20) et le mode dieu de test (G22).
 */
public class MenuTest {

    @Test
    public void sonsEtBruitsDePas() {
        Partie p = Partie.nouvelle();
        assertTrue(p.jeu.sonsBol);
        // Each "Sounds on/off" call flips sonsBol, so two calls bring it back to true.
        p.menu("Sounds on/off");
        assertFalse(p.jeu.sonsBol);
        p.menu("Sounds on/off");
        assertTrue(p.jeu.sonsBol);

        boolean pas = p.monde.bruitPas;
        // Alt+p and the "Step sounds" menu item both flip bruitPas, so using one after the other
        // restores the original value.
        p.toucheAlt('p');
        assertEquals(!pas, p.monde.bruitPas);
        p.menu("Step sounds  on/off");
        assertEquals(pas, p.monde.bruitPas);
        // Un pas avec les sons actifs ne bloque pas le jeu, meme sans carte son
        p.monde.bruitPas = true;
        // Clearing the cell to the east guarantees that the '6' key moves the hero one step right,
        // even with step sounds on.
        p.vider(1, 0);
        int x = p.perso.getCooX();
        p.touche('6');
        assertEquals(x + 1, p.perso.getCooX());
    }

    /** G19 : en hallucination, l'ambiance joue iasw.wav et dort entre deux sons. */
    @Test
    public void ambianceEnHallucination() throws Exception {
        Partie p = Partie.nouvelle();
        ThreadSonAmbiance t = p.jeu.getThreadSonAmbiance();
        p.perso.setHallu(true);
        // Polls every 10 ms for up to about 5 seconds until the ambience thread has switched to
        // the hallucination sound.
        for (int i = 0; i < 500 && !t.snd.equals("./sons/ambiance/iasw.wav"); i++) {
            Thread.sleep(10);
        }
        assertEquals("./sons/ambiance/iasw.wav", t.snd);
        boolean dort = false;
        // Within about one second the thread must be seen in TIMED_WAITING, which a timed sleep
        // between two sounds produces.
        for (int i = 0; i < 100 && !dort; i++) {
            dort = t.getState() == Thread.State.TIMED_WAITING;
            Thread.sleep(10);
        }
        assertTrue(dort);
    }

    @Test
    public void raccourcisEtCredits() {
        Partie p = Partie.nouvelle();
        p.touche('?');
        assertTrue(p.jeuPan.afficheShortcutsBol);
        assertTrue(p.jeu.pauseEquipAffich);

        p.menu("Credits");
        boolean credits = false;
        for (Window w : Window.getWindows()) {
            credits = credits || (w instanceof PanneauCredits && w.isVisible());
        }
        assertTrue(credits);
    }

    @Test
    public void modeDieu() {
        Partie p = Partie.nouvelle();
        p.perso.setCurrentPower(0);
        // Alt with this key, starting from zero power, raises strength and constitution above 100,
        // sets the magic level to 2000 and refills power to its maximum.
        p.toucheAlt('\u00f9');
        assertTrue(p.perso.getForce() > 100);
        assertTrue(p.perso.getConstitution() > 100);
        assertEquals(2000, p.perso.getMagieLvl());
        assertEquals(p.perso.getMaxPower(), p.perso.getCurrentPower());
    }
}
