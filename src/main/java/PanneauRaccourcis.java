/*
 * Shows the keyboard shortcut reference in French or English inside a black panel with a green
 * list and an OK button. The list stays empty until raccFr or raccEng fills it; each clears the
 * shared vector first, so switching language replaces the text instead of appending. OK and list
 * clicks both hand keyboard focus back to the game panel passed in, so keys keep reaching the
 * game; OK also clears two of its display flags and repaints it.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanneauRaccourcis extends JPanel implements ActionListener,ListSelectionListener {
	JScrollPane scroll;
	JList raccourcisJList =new JList();
	/**
	 * Backing store for the list; both language methods fill it through miseAJourRaccourcis, and
	 * its order is the display order.
	 */
	Vector raccourcisVct=new Vector();
	Font police=new Font("Arial",Font.PLAIN,12);
	JButton okBtn=new JButton("OK");
	/**
	 * Must be non-null, since both listeners dereference it.
	 */
	PanneauJeu jeuPan;

	public PanneauRaccourcis(PanneauJeu gamePan){

		//********************
		//PANEL RACCOURCIS
		//********************
		jeuPan=gamePan;
		// No layout manager, so the scroll pane and button rely on the absolute bounds set below;
		// the button sits just under the 410-pixel-tall list.
		setLayout(null);
		setBackground(Color.black);

		//SCROLL RAC
		raccourcisJList.setFont(police);
		raccourcisJList.setBackground(Color.black);
		raccourcisJList.setForeground(Color.green);


		scroll=new JScrollPane(raccourcisJList);
		scroll.setBounds(5,5,185,410);

		add(scroll);
		// Registered so that clicking a line does not leave keyboard focus in the list.
		raccourcisJList.addListSelectionListener(this);

		//Bouton ok
		okBtn.setFont(police);
		okBtn.setBounds(50,420,100,20);
		okBtn.addActionListener(this);
		add(okBtn);

	}

	/**
	 * Clears then refills, so calling it twice still gives one copy. Lines are added one by one
	 * and each addition resets the list data.
	 */
	public void raccFr(){
		raccourcisVct.clear();
		miseAJourRaccourcis("************FRANCAIS************");
		miseAJourRaccourcis("LES RACCOURCIS SONT SENSIBLES A LA CASSE");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("Alt l = alterner anglais/français");
		miseAJourRaccourcis(" ");		
		miseAJourRaccourcis("789");
		miseAJourRaccourcis("4 6");
		miseAJourRaccourcis("123 = mouvements");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("789");
		miseAJourRaccourcis("456");
		miseAJourRaccourcis("123 = direction d'une action");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("i = inventaire ");
		miseAJourRaccourcis("z = grimoire");
		miseAJourRaccourcis("Z = lancer un sort");
		miseAJourRaccourcis("c = fermer");
		miseAJourRaccourcis("o = ouvrir");
		miseAJourRaccourcis(", ou g = prendre");
		miseAJourRaccourcis("d = deposer");
		miseAJourRaccourcis("D = deposer dans une direction (une case)");
		miseAJourRaccourcis("espace = passer son tour");
		miseAJourRaccourcis("w = equiper/enlever arme ou armure");
		miseAJourRaccourcis("a = utiliser");
		miseAJourRaccourcis("A = activer (levier, teleporteur, etc)");
		miseAJourRaccourcis("+ = augmenter parade");
		miseAJourRaccourcis("- = diminuer parade");
		miseAJourRaccourcis("k = coup de pied");
		miseAJourRaccourcis("f = tirer,lancer");
		miseAJourRaccourcis("q = boire");
		miseAJourRaccourcis("e = manger");
		miseAJourRaccourcis("l = fouiller un contenant (coffre, sac, mobilier, etc)");
		miseAJourRaccourcis("L = fouiller un contenant qui est dans l'équipement");
		miseAJourRaccourcis("> = descendre");
		miseAJourRaccourcis("< = monter");
		miseAJourRaccourcis("s = chercher");
		miseAJourRaccourcis("r = lire");
		miseAJourRaccourcis("Alt u = activer/desactiver piege");
		miseAJourRaccourcis("Alt P = permadeath on/off (mort permanente)");
		miseAJourRaccourcis("Alt S = sauvegarder partie");
		miseAJourRaccourcis("Alt L = charger partie");
		miseAJourRaccourcis("? = raccourcis");
		miseAJourRaccourcis("I (shift i)= regarder/obtenir des informations sur quelque chose");
		miseAJourRaccourcis("clic souris sur terrain = regarder au loin");
		miseAJourRaccourcis("F = regarder au loin (avec clavier)");
		miseAJourRaccourcis("h = mode discretion");
		miseAJourRaccourcis("t = alterner affichage des arbres");
		miseAJourRaccourcis("T = changer taille des tuiles (normal ou 32x32)");
		miseAJourRaccourcis("Alt p = bruit des pas on/off");
		miseAJourRaccourcis("Alt v = zoom out");
		miseAJourRaccourcis("Alt b = zoom in");
		miseAJourRaccourcis("Alt n = default zoom");
		miseAJourRaccourcis("v = vomir");
		miseAJourRaccourcis("Alt h = affichage de la barre de santé des pnjs");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("*********TEST*********");
		miseAJourRaccourcis("= = activer/désactiver LOS");
		miseAJourRaccourcis("j = jour");
		miseAJourRaccourcis("n = nuit");
		miseAJourRaccourcis("Alt g = affichage d'informations mémoire & autres");
		miseAJourRaccourcis("Alt T = grille de test");
	}

	/**
	 * Same content order as the French list but with an extra empty line after the header, so line
	 * positions differ by one between languages.
	 */
	public void raccEng(){
		raccourcisVct.clear();
		miseAJourRaccourcis("************ENGLISH************");
		miseAJourRaccourcis("");
		miseAJourRaccourcis("SHORTCUTS ARE CASE SENSITIVE");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("Alt l = switch english/french");
		miseAJourRaccourcis(" ");		
		miseAJourRaccourcis("789");
		miseAJourRaccourcis("4 6");
		miseAJourRaccourcis("123 = movements");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("789");
		miseAJourRaccourcis("456");
		miseAJourRaccourcis("123 = direction action");
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("i = inventory");
		miseAJourRaccourcis("z = spellbook");
		miseAJourRaccourcis("Z = cast a spell");
		miseAJourRaccourcis("c = close");
		miseAJourRaccourcis("o = open");
		miseAJourRaccourcis(", or g = get");
		miseAJourRaccourcis("d = drop");
		miseAJourRaccourcis("D = directional drop");
		miseAJourRaccourcis("espace = pass turn");
		miseAJourRaccourcis("w = equip/release weapon or put on/take off armor");
		miseAJourRaccourcis("a = apply");
		miseAJourRaccourcis("A = activate (lever, teleporter,etc)");
		miseAJourRaccourcis("+ = increase parry");
		miseAJourRaccourcis("- = decrease parry");
		miseAJourRaccourcis("k = kick");
		miseAJourRaccourcis("f = fire,throw");
		miseAJourRaccourcis("q = quaff");
		miseAJourRaccourcis("e = eat");
		miseAJourRaccourcis("l = loot");
		miseAJourRaccourcis("L = loot an item in equipment");
		miseAJourRaccourcis("> = down");
		miseAJourRaccourcis("< = up");
		miseAJourRaccourcis("s = search");
		miseAJourRaccourcis("r = read");
		miseAJourRaccourcis("Alt u = trap, untrap");
		miseAJourRaccourcis("Alt P = permadeath on/off");
		miseAJourRaccourcis("Alt S = save");
		miseAJourRaccourcis("Alt L = load");
		miseAJourRaccourcis("? = shortcuts");
		miseAJourRaccourcis("I (shift i)= identify / look");		
		miseAJourRaccourcis("mouse click on map = far look");
		miseAJourRaccourcis("F = far look (using keyboard)");
		miseAJourRaccourcis("h = stealth mode");
		miseAJourRaccourcis("t = switch trees display");
		miseAJourRaccourcis("T = switch tiles size (normal or 32x32)");
		miseAJourRaccourcis("Alt p = step sounds on/off");
		miseAJourRaccourcis("Alt v = zoom out");
		miseAJourRaccourcis("Alt b = zoom in");
		miseAJourRaccourcis("Alt n = default zoom");		
		miseAJourRaccourcis("v = vomit");
		miseAJourRaccourcis("Alt h = display npcs health bar on/off");	
		miseAJourRaccourcis(" ");
		miseAJourRaccourcis("*********TEST*********");
		miseAJourRaccourcis("= = LOS on/off");
		miseAJourRaccourcis("j = day");		
		miseAJourRaccourcis("n = night");
		miseAJourRaccourcis("Alt g = display memory infos");
		miseAJourRaccourcis("Alt T = test grid");
	}

	/**
	 * Only the OK button registers this listener, but the source check keeps any other event from
	 * acting. Both flags are cleared before the repaint so the next paint already sees them off,
	 * and the focus request returns key input to the game.
	 */
	public void actionPerformed(ActionEvent e){
		Object source=e.getSource();

		if (source==okBtn){
			jeuPan.leJeu.pauseEquipAffich=false;
			jeuPan.afficheShortcutsBol=false;
			jeuPan.requestFocus();
			jeuPan.repaint();
		}

	}

	//*************
	//SCROLL RAC	
	//*************
	public void miseAJourRaccourcis(String r){
		// Each call resets the list data to the whole vector, so filling n lines resets the list n
		// times.
		raccourcisVct.add(r);
		raccourcisJList.setListData(raccourcisVct);
	}

	/**
	 * Ignores which line was picked; selection only serves to return focus to the game panel.
	 */
	public void valueChanged(ListSelectionEvent e){
		jeuPan.requestFocus();
	}

}//fin classe panneau raccourcis
