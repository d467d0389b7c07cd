/*
 * Lays out the editor window with absolute positions: menus, the map view, catalogue and
 * constructor tabs, eight tile portraits of the chosen entity, and the content or equipment list
 * of the cell under the cross. The map reports every cross move or edit through miseAJourCroix,
 * which refreshes the info line, the constructor tab and that list. Keys set the mode and the
 * held-key flags that EDTerrain reads on each press, and portrait choices come back through
 * retourSelectionTile.
 */
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/*Panel principal de l'editeur : carte, catalogue, constructeur, portraits, contenu/equipement */
public class EDMainPanel extends JPanel implements KeyListener, ActionListener {

    Editeur editeur;
    /**
     * Portraits indexed 0 to 7 in this order; retourSelectionTile matches the same index.
     */
    EDPortrait face, faceMort, faceCasse, faceCache, faceOuvert, faceFerme, faceOFF, faceON;
    /**
     * Last path picked per portrait; imageTile is also the tile given to Editeur.rectangle at the
     * end of an a-drag.
     */
    String imageTile, imageTileMort, imageTileCasse, imageTileCache, imageTileOuvert, imageTileFerme, imageTileOFF, imageTileON;

    /*Les panneaux */
    EDTerrain terrain;
    EDCatalogPanel catalogue;
    EDConstructorJPanel constructeur;
    JTabbedPane onglets = new JTabbedPane();
    JMenuBar barreMenus = new JMenuBar();
    EDAnimThread anim;

    JLabel selectionLbl = new JLabel("CLASS: -  MODEL: -");
    JLabel infoLbl = new JLabel();

    /*Panneau contenu/equipement de l'entite sous la croix */
    JLabel contenuLbl = new JLabel();
    JList contenuJList = new JList();
    /**
     * Row i of contenuVect describes element i of the Vector from vecteur; clicContenu relies on
     * this to map a clicked row back to an entity.
     */
    Vector contenuVect = new Vector();

    /*Modes : v ajout, b gomme, n peinture du sol */
    char mode = 'v';
    /*Touches tenues : espace (saut), a (rectangle), e (equiper) */
    boolean espaceBol = false;
    boolean aBol = false;
    boolean eBol = false;

    /*Derniere entite listee dans l'onglet constructeur */
    Entite entiteListee;

    /**
     * Their order must match the listes array in actionPerformed, which pairs them by index.
     */
    String[] categories = {"Creatures","Traps","Containers","Weapons","Armours","Tools","Food and drinks","Magic writs","Spells",
                           "Activables","Obstacles","Stairs","Gates","Passages","Water","Ground","Void","Writs"};

    Font police = new Font("Arial",Font.PLAIN,11);


    /*Constructeur*/
    public EDMainPanel(Editeur ed){
      // Set first, because the EDTerrain constructor reads editeur from this panel.
      editeur = ed;
      setLayout(null);
      // Keys reach keyPressed only while this panel has focus, hence the requestFocus calls after
      // menus and dialogs.
      setFocusable(true);
      addKeyListener(this);

      /*Menus : catalogue par categorie, fichier, aide */
      JMenu menuCat = new JMenu("Catalog");
      for(int i=0;i<categories.length;i++){
        JMenuItem item = new JMenuItem(categories[i]);
        item.addActionListener(this);
        menuCat.add(item);
      }
      JMenu menuFichier = new JMenu("File");
      JMenuItem itemSave = new JMenuItem("Save map (S)");
      itemSave.addActionListener(this);
      menuFichier.add(itemSave);
      JMenu menuAide = new JMenu("Help");
      JMenuItem itemAide = new JMenuItem("Editor help");
      itemAide.addActionListener(this);
      menuAide.add(itemAide);
      barreMenus.add(menuFichier);
      barreMenus.add(menuCat);
      barreMenus.add(menuAide);
      barreMenus.setBounds(0,0,1010,22);
      add(barreMenus);

      /*Carte */
      terrain = new EDTerrain(this);
      // largeur is (2*9+1)*32 = 608, so the map fills y 27 to 635, just above infoLbl at 640.
      terrain.setBounds(5,27,terrain.largeur(),terrain.largeur());
      add(terrain);
      infoLbl.setFont(police);
      infoLbl.setBounds(5,640,608,20);
      add(infoLbl);

      /*Onglets catalogue et constructeur */
      catalogue = new EDCatalogPanel(this);
      constructeur = new EDConstructorJPanel(this);
      onglets.setFont(police);
      onglets.setFocusable(false);
      onglets.addTab("Catalog",catalogue);
      onglets.addTab("Constructor",constructeur);
      onglets.setBounds(618,27,175,640);
      add(onglets);

      /*Entite choisie et ses portraits */
      selectionLbl.setFont(police);
      selectionLbl.setBounds(798,27,200,20);
      add(selectionLbl);
      face = portrait("default",0);
      faceMort = portrait("dead",1);
      faceCasse = portrait("broken",2);
      faceCache = portrait("hidden",3);
      faceOuvert = portrait("open",4);
      faceFerme = portrait("closed",5);
      faceOFF = portrait("OFF",6);
      faceON = portrait("ON",7);

      /*Contenu ou equipement */
      contenuLbl.setFont(police);
      contenuLbl.setBounds(798,312,200,20);
      add(contenuLbl);
      contenuJList.setFont(police);
      // Forwarding keys from the list keeps the e flag and the shortcuts working after the list
      // takes focus.
      contenuJList.addKeyListener(this);
      contenuJList.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent e){
          clicContenu(e);
        }
      });
      JScrollPane scroll = new JScrollPane(contenuJList);
      scroll.setBounds(798,334,200,316);
      add(scroll);

      // Placed after terrain, constructeur and contenuJList exist, since it uses all three.
      miseAJourCroix();

      /*Mise a jour de la carte toutes les 75 ms ; daemon pour ne pas survivre au jeu */
      anim = new EDAnimThread(terrain);
      anim.setDaemon(true);
      anim.start();
    }


    /*Portrait numero n (2 colonnes, 4 lignes) ; un clic ouvre le choix d'image de ce numero */
    public EDPortrait portrait(String titre,final int n){
      EDPortrait p = new EDPortrait(titre);
      // Example: n = 5 gives x 899 and y 180; the last row ends at 52+3*64+60 = 304, above the
      // content label.
      p.setBounds(798+(n%2)*101,52+(n/2)*64,98,60);
      p.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent e){
          new EDFileChooserAdvanced(EDMainPanel.this,"./images/",n);
        }
      });
      add(p);
      return p;
    }



    public void updateSelectionJLabel(String s) {
      selectionLbl.setText(s);
    }

    /**
     * Classes 10 and 11 show VOID, class 12 shows GROUND, and an empty model falls back to the
     * species; an entity of class 3 with an empty model and species rat gives CLASS: 3  MODEL:
     * rat.
     */
    public String libelle(Entite e){
      String model = e.getModele();
      if(e.isClassId(10) || e.isClassId(11))
        model = "VOID";
      else if(e.isClassId(12))
        model = "GROUND";
      else if(model.compareTo("")==0)
        model = e.getEspece();
      return "CLASS: "+e.getClassId()+"  MODEL: "+model;
    }


    /*Retour du choix d'image : chemin ./images/... pour le portrait, le champ et l'entite choisie */
    public void retourSelectionTile(File f, int n) {
      // Example: C:\game\images\walls\w1.gif becomes C:/game/images/walls/w1.gif, then
      // ./images/walls/w1.gif from the last /images/ on; a path without /images/ is kept whole.
      String chemin = f.getPath().replace(File.separatorChar,'/');
      int i = chemin.lastIndexOf("/images/");
      if(i >= 0)
        chemin = "."+chemin.substring(i);
      // With no chosen entity only the field and the portrait change; imageTile still feeds later
      // a-drag rectangles.
      Entite e = editeur.entiteChoisie;

      if(n == 0){ imageTile = chemin; face.updatePortrait(chemin); if(e != null) e.setTileStr(chemin); }
      if(n == 1){ imageTileMort = chemin; faceMort.updatePortrait(chemin); if(e != null) e.setTileStrMort(chemin); }
      if(n == 2){ imageTileCasse = chemin; faceCasse.updatePortrait(chemin); if(e != null) e.setTileStrCasse(chemin); }
      if(n == 3){ imageTileCache = chemin; faceCache.updatePortrait(chemin); if(e != null) e.setTileCache(chemin); }
      if(n == 4){ imageTileOuvert = chemin; faceOuvert.updatePortrait(chemin); if(e != null) e.setTileOuvert(chemin); }
      if(n == 5){ imageTileFerme = chemin; faceFerme.updatePortrait(chemin); if(e != null) e.setTileFerme(chemin); }
      if(n == 6){ imageTileOFF = chemin; faceOFF.updatePortrait(chemin); if(e != null) e.setTileStrOFF(chemin); }
      if(n == 7){ imageTileON = chemin; faceON.updatePortrait(chemin); if(e != null) e.setTileStrON(chemin); }
      requestFocus();
    }



    /*Menus */
    public void actionPerformed(ActionEvent e){
      String cmd = e.getActionCommand();
      // Rebuilt on each call so it holds the catalogue's current lists; index 14, Water, lists
      // waterCatalogue.
      ArrayList[] listes = {catalogue.bestiaire,catalogue.piegesCatalogue,catalogue.contenantsCatalogue,catalogue.armesCatalogue,
                            catalogue.armuresCatalogue,catalogue.outilsCatalogue,catalogue.comestiblesCatalogue,catalogue.ecritMagiqueCatalogue,
                            catalogue.sortCatalogue,catalogue.activableCatalogue,catalogue.obstacleCatalogue,catalogue.escalierCatalogue,
                            catalogue.gateCatalogue,catalogue.passageCatalogue,catalogue.waterCatalogue,catalogue.surfaceCatalogue,
                            catalogue.vraiVideCatalogue,catalogue.ecritsCatalogue};
      for(int i=0;i<categories.length;i++){
        if(cmd.compareTo(categories[i])==0){
          catalogue.listingCatalog(listes[i]);
          onglets.setSelectedIndex(0);
        }
      }
      if(cmd.compareTo("Save map (S)")==0)
        sauvegarde();
      if(cmd.compareTo("Editor help")==0)
        new EDInfos();
      requestFocus();
    }


    /*Sauvegarde : X, Y et Z de la carte demandes a l'utilisateur */
    public void sauvegarde(){
      // Each dialog defaults to 0; Cancel on any of the three stops before anything is written.
      String x = JOptionPane.showInputDialog(this,"X ?","0");
      if(x == null) return;
      String y = JOptionPane.showInputDialog(this,"Y ?","0");
      if(y == null) return;
      String z = JOptionPane.showInputDialog(this,"Z ?","0");
      if(z == null) return;
      // Editeur.sauvegarde returns null when writing fails, leaving the info line as it was; X 1,
      // Y 2, Z 0 yields the name terrainx1y2z0.
      String nom = editeur.sauvegarde(Integer.parseInt(x.trim()),Integer.parseInt(y.trim()),Integer.parseInt(z.trim()));
      if(nom != null)
        infoLbl.setText("Map saved: "+editeur.dossierStock+nom+".zip");
    }



    /*Clavier, comme EDInfos le decrit */
    public void keyPressed(KeyEvent e){
      char c = e.getKeyChar();
      int code = e.getKeyCode();

      // Space is matched by key code but a and e by key char, so only lower case sets them;
      // keyReleased clears all three by key code.
      if(code == KeyEvent.VK_SPACE) espaceBol = true;
      if(c == 'a') aBol = true;
      if(c == 'e') eBol = true;

      if(c == 'v' || c == 'b' || c == 'n'){
        mode = c;
        miseAJourCroix();
      }
      if(c == 'w')
        terrain.clonageSousCroix();

      /*Pave numerique 78946123 */
      if(c == '7') terrain.deplacement(-1,-1);
      if(c == '8') terrain.deplacement(0,-1);
      if(c == '9') terrain.deplacement(1,-1);
      if(c == '4') terrain.deplacement(-1,0);
      if(c == '6') terrain.deplacement(1,0);
      if(c == '1') terrain.deplacement(-1,1);
      if(c == '2') terrain.deplacement(0,1);
      if(c == '3') terrain.deplacement(1,1);
    }

    public void keyReleased(KeyEvent e){
      int code = e.getKeyCode();
      if(code == KeyEvent.VK_SPACE) espaceBol = false;
      if(code == KeyEvent.VK_A) aBol = false;
      if(code == KeyEvent.VK_E) eBol = false;
    }

    /**
     * Only upper case S saves; lower case s does nothing.
     */
    public void keyTyped(KeyEvent e){
      if(e.getKeyChar() == 'S')
        sauvegarde();
    }



    /*Apres chaque action : coordonnees, mode, onglet constructeur et contenu de l'entite sous la croix */
    public void miseAJourCroix(){
      Entite e = editeur.dessus(terrain.viseurX,terrain.viseurY);
      String nomMode = "ADD (v)";
      if(mode == 'b') nomMode = "ERASER (b)";
      if(mode == 'n') nomMode = "PAINT GROUND (n)";
      String sous = "-";
      if(e != null)
        sous = libelle(e);
      infoLbl.setText("X: "+terrain.viseurX+"  Y: "+terrain.viseurY+"   MODE: "+nomMode+"   CROSS: "+sous);

      // Relists the constructor tab only when a different object is on top; since entiteListee
      // also takes null, returning to the same entity after an empty cell relists it.
      if(e != null && e != entiteListee){
        constructeur.listing(e.getClass());
        constructeur.revalidate();
        constructeur.repaint();
      }
      entiteListee = e;
      miseAJourContenu();
    }

    public void miseAJourContenu(){
      // The topmost creature or class 120 entity of the cross cell, or null, as found by
      // Editeur.contenant.
      Entite porteur = editeur.contenant(terrain.viseurX,terrain.viseurY);
      contenuVect = new Vector();
      if(porteur == null)
        contenuLbl.setText("CONTENT/EQUIP: -");
      else{
        if(porteur instanceof Creature)
          contenuLbl.setText("EQUIP: "+porteur.getNomE());
        else
          contenuLbl.setText("CONTENT: "+porteur.getNomE());
        Vector v = vecteur(porteur);
        for(int i=0;i<v.size();i++){
          Entite objet = (Entite)v.get(i);
          String s = libelle(objet);
          // Compared by identity, so only the very object equipped gets the (E) mark.
          if(objet == porteur.getArmeEquipe() || objet == porteur.getArmureEquipe())
            s = s+"  (E)";
          contenuVect.add(s);
        }
      }
      contenuJList.setListData(contenuVect);
    }

    /*Equipement d'une creature, contenu d'un contenant */
    public Vector vecteur(Entite porteur){
      if(porteur instanceof Creature)
        return porteur.getEquipementVect();
      return porteur.getContenu();
    }

    /*Panneau contenu/equipement : droit ajoute l'entite choisie, gauche retire, e + gauche equipe */
    public void clicContenu(MouseEvent e){
      // Clicks do nothing unless the cross cell holds a creature or a class 120 entity.
      Entite porteur = editeur.contenant(terrain.viseurX,terrain.viseurY);
      if(porteur == null)
        return;
      Vector v = vecteur(porteur);

      // Adds a clone so the carried object is separate from the chosen one; with nothing chosen
      // the click only refreshes the list.
      if(SwingUtilities.isRightMouseButton(e)){
        if(editeur.entiteChoisie != null)
          v.add(editeur.clonage(editeur.entiteChoisie));
      }
      else if(SwingUtilities.isLeftMouseButton(e)){
        // locationToIndex gives the nearest row even below the last one, so the bounds check makes
        // clicks on empty space do nothing.
        int i = contenuJList.locationToIndex(e.getPoint());
        Rectangle r = contenuJList.getCellBounds(i,i);
        if(i < 0 || r == null || !r.contains(e.getPoint()))
          return;
        Entite objet = (Entite)v.get(i);
        // With e held, a creature equips a class 70 object as weapon or a class 71 object as
        // armour; anything else is ignored.
        if(eBol){
          if(porteur instanceof Creature && objet.isClassId(70))
            porteur.setArmeEquipe(objet);
          if(porteur instanceof Creature && objet.isClassId(71))
            porteur.setArmureEquipe(objet);
        }
        else if(objet == porteur.getArmeEquipe())
          porteur.unequipArme(objet,false,null);
        else if(objet == porteur.getArmureEquipe())
          porteur.unequipArmure(objet,false,null);
        else
          v.remove(objet);
      }
      miseAJourContenu();
    }

}
