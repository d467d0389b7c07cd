/*
 * Waits for the space bar before a map transition. On space it unpauses and removes itself, then
 * calls voyageHorizontal with directionH when horizontal is true, otherwise voyageVertical with
 * sensV. Other keys are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurPAUSE_VOYAGE implements KeyListener{
	
	PanneauJeu panJeu;
	Monde monde;
	/**
	 * Selects which of directionH or sensV is used; the other value is ignored.
	 */
	boolean horizontal=false;
	int directionH=0;
	boolean sensV=false;
	
	public KeyEcouteurPAUSE_VOYAGE(boolean horizontal,int directionH,boolean sensV,PanneauJeu panJeu,Monde monde){
		this.sensV=sensV;
		this.directionH=directionH;
		this.horizontal=horizontal;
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
				if(horizontal){
					monde.voyageHorizontal(directionH);
				}else{
					monde.voyageVertical(sensV);
				}	
			}
	}

}
