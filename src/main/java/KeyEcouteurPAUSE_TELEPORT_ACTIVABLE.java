/*
 * Waits for the space bar, then unpauses the world, removes itself from the panel and calls
 * teleportation with the string array given at construction. Every other key is ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurPAUSE_TELEPORT_ACTIVABLE implements KeyListener{


	PanneauJeu panJeu;
	Monde monde;
	String [] tstr;

	public KeyEcouteurPAUSE_TELEPORT_ACTIVABLE(String [] tstr,PanneauJeu panJeu,Monde monde){
		this.tstr=tstr;
		this.monde=monde;
		this.panJeu=panJeu;
	}

	public void keyReleased(KeyEvent e) {
	}
	
	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
			if (e.getKeyChar()==' '){
				monde.mondePause=false;
				panJeu.removeKeyListener(this);
				monde.teleportation(tstr);
			}
	}

}
