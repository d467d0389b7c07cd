import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Touches du selecteur d'objets (PanneauJeu.demandeSelecteur). Les lettres a..z puis A..Z
 * prennent les entites dans l'ordre ou le selecteur les affiche avec ces lettres : sa liste
 * triee (sel.vecteur), restreinte par ses filtres quand il en a. En selection multiple une
 * lettre marque ou demarque l'entite (" + " dans la liste) et Entree valide les marquees ;
 * sinon la lettre choisit tout de suite. Echap annule. Le choix va au heros
 * (Personnage.retourSelecteur), qui le donne a l'action qui a ouvert le selecteur.
 */
public class KeyEcouteurSelect implements KeyListener {

	SelecteurPanel sel;
	Monde monde;
	PanneauJeu panJeu;
	Vector vect;
	Entite outil;
	ArrayList listFiltres;
	String capaciteFiltre;
	boolean sol;
	boolean multi;
	ArrayList selectionMulti = new ArrayList();

	public KeyEcouteurSelect(SelecteurPanel s, Monde m, PanneauJeu p, Vector v, Entite o, ArrayList f, String c, boolean sol, boolean multi) {
		this.sel = s;
		this.monde = m;
		this.panJeu = p;
		this.vect = v;
		this.outil = o;
		this.listFiltres = f;
		this.capaciteFiltre = c;
		this.sol = sol;
		this.multi = multi;
	}

	/** Les entites marquees en selection multiple. */
	public ArrayList getSelectionMulti() {
		return selectionMulti;
	}

	/**
	 * Les entites qui portent une lettre, dans l'ordre des lettres (SelecteurPanel.enumList) :
	 * aucune pendant une hallucination, la liste n'en montrant pas.
	 */
	public ArrayList entitesAvecLettre() {
		ArrayList liste = new ArrayList();
		if (monde.perso.getHallu()) {
			return liste;
		}
		for (int i = 0; i < sel.vecteur.size() && liste.size() < 52; i++) {
			Entite objet = (Entite) sel.vecteur.get(i);
			if (sel.listFiltres == null || sel.enuEquipFiltre(objet)) {
				liste.add(objet);
			}
		}
		return liste;
	}

	public void keyPressed(KeyEvent e) {
		char l = e.getKeyChar();

		// Echap : rien n'est choisi
		if (l == KeyEvent.VK_ESCAPE) {
			monde.perso.message("***Cancelled***", true);
			monde.perso.message("***Annul\u00e9***", false);
			fermer(null);
			return;
		}
		// Entree : les entites marquees (rien si aucune)
		if (l == KeyEvent.VK_ENTER && multi) {
			if (selectionMulti.isEmpty()) {
				fermer(null);
			} else {
				fermer(new ArrayList(selectionMulti));
			}
			return;
		}

		int index = -1;
		if (l >= 'a' && l <= 'z') {
			index = l - 'a';
		}
		if (l >= 'A' && l <= 'Z') {
			index = 26 + l - 'A';
		}
		ArrayList liste = entitesAvecLettre();
		if (index < 0 || index >= liste.size()) {
			return;
		}
		Entite choisie = (Entite) liste.get(index);
		if (multi) {
			if (selectionMulti.contains(choisie)) {
				selectionMulti.remove(choisie);
			} else {
				selectionMulti.add(choisie);
			}
			// reaffiche la liste avec ses marques (et ses lettres depuis a)
			sel.updateMiseAJour();
		} else {
			ArrayList choix = new ArrayList();
			choix.add(choisie);
			fermer(choix);
		}
	}

	/**
	 * Defait ce que demandeSelecteur a mis en place, puis donne le choix au heros (null : rien).
	 * Les pauses sont levees avant, pour que l'action puisse ouvrir sa propre invite.
	 */
	public void fermer(ArrayList choix) {
		panJeu.afficheSelectBol = false;
		panJeu.leJeu.pause = false;
		monde.mondePause = false;
		panJeu.leJeu.pauseEquipAffich = false;
		sel.setVisible(false);
		panJeu.removeKeyListener(this);
		if (choix != null) {
			monde.perso.retourSelecteur(choix, sol);
		}
		panJeu.requestFocus();
		panJeu.repaint();
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

}
