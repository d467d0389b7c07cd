/*
 * Holds a creature's turn until the player presses Enter. The constructor prints a three-line
 * banner in English and in French, and keeps the creature, the active-creature list and the index.
 * On Enter the world is unpaused, the listener is removed, and tour_Creature is called with the
 * saved list and index. Other keys are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

public class KeyEcouteurPAUSE_CREATURE implements KeyListener{
	
	PanneauJeu panJeu;
	Monde monde;
	Entite cre;
	ArrayList creaturesActivesAR;
	/**
	 * Index into creaturesActivesAR, passed back unchanged to tour_Creature.
	 */
	int indexListeDC=0;
	
	public KeyEcouteurPAUSE_CREATURE(Entite cre,PanneauJeu panJeu,Monde monde,ArrayList creaturesActivesAR,int indexListeDC){
		this.cre=cre;
		this.monde=monde;
		this.panJeu=panJeu;
		this.creaturesActivesAR=creaturesActivesAR;
		this.indexListeDC=indexListeDC;
		monde.message("###############################",true);
		monde.message("######################################",false);
		monde.message("######### PRESS ENTER #########",true);
		monde.message("######### APPUYEZ SUR ENTREE #########",false);
		monde.message("###############################",true);
		monde.message("######################################",false);
	}
	
	public void keyReleased(KeyEvent e) {
	}
	
	public void keyTyped(KeyEvent e) {
	}
	
	public void keyPressed(KeyEvent e) {
			// Enter resumes the creature's turn
			if (e.getKeyChar()==KeyEvent.VK_ENTER){
				monde.mondePause=false;
				// Removed before tour_Creature runs, so key presses during that turn no longer
				// reach this instance.
				panJeu.removeKeyListener(this);
				cre.tour_Creature(monde,creaturesActivesAR,indexListeDC);
			}
	}
}
