/*
 * Waits for a choice about a container selected beforehand. ',' and 'd' each unpause, remove the
 * listener and pass the container to retourContenantJDialog, with the mode string getContenant or
 * dropContenant respectively. Escape cancels with a message, and other keys are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurGETDROP implements KeyListener{

	Monde monde;
	PanneauJeu panJeu;
	/**
	 * Passed unchanged to whichever mode the key selects.
	 */
	private Entite leContenant;
	
	public KeyEcouteurGETDROP(Monde monde,Entite selected,PanneauJeu panJeu){
		this.monde=monde;
		this.panJeu=panJeu;
		leContenant=selected;
	}
	
	public void keyReleased(KeyEvent e) {
	}
	
	public void keyTyped(KeyEvent e) {
	}
	
	public void keyPressed(KeyEvent e) {
		char lettre=e.getKeyChar();
		if(lettre==','){
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.retourContenantJDialog(leContenant, "getContenant");	
		}
		if(lettre=='d'){
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
			monde.perso.retourContenantJDialog(leContenant, "dropContenant");	
		}
		// Escape
		if (e.getKeyChar()==KeyEvent.VK_ESCAPE) {
			monde.perso.message("***Cancelled***", true);
			monde.perso.message("Annul\u00e9", false);
			monde.mondePause=false;
			panJeu.removeKeyListener(this);
		}	
	}
}
