/*
 * Draws a 19 by 19 cell window of the editor grid centred on the cross and turns mouse actions
 * into Editeur edits. Each press picks one action from the held keys, the button and the mode; a
 * press may start a drag whose state stays in fields until mouseReleased applies and clears it.
 * Every change ends with miseAJourCroix on the main panel and a repaint, and images are cached per
 * path.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/*Panel central : la grille autour de la croix de visee, la souris selon EDInfos */
public class EDTerrain extends JPanel implements MouseListener, MouseMotionListener {

  EDMainPanel edm;
  Editeur editeur;

  /*Cases de 32 pixels, 9 cases de chaque cote de la croix */
  int tailleTile = 32;
  /**
   * largeur, caseX and paintComponent all derive from these two: 19 cells, 608 pixels wide.
   */
  int rayon = 9;
  /*Case sous la croix de visee */
  int viseurX = 50;
  /**
   * Start mid-grid; saut keeps both within 0..tailleGrille-1.
   */
  int viseurY = 50;

  /*Images deja chargees */
  HashMap images = new HashMap();

  /*Etat d'un glissement de souris */
  int bouton = 0;
  /**
   * A press sets at most one of these three; mouseReleased clears them all.
   */
  boolean defilement = false;
  boolean rectangleBol = false;
  boolean deplacementBol = false;
  int debutX, debutY, finX, finY;
  /**
   * Taken at a middle press so scrolling is measured from the start, not step by step.
   */
  int pixelX, pixelY, viseurDebutX, viseurDebutY;
  /**
   * Last cell handled, so a drag acts once per cell.
   */
  int derniereX = -1, derniereY = -1;
  Entite entiteDeplacee;

  Font policeAscii = new Font("Monospaced",Font.BOLD,20);
  Font policeMarques = new Font("Arial",Font.BOLD,9);
  Font policeInfo = new Font("Arial",Font.PLAIN,11);


  public EDTerrain(EDMainPanel edmp){
    edm = edmp;
    editeur = edmp.editeur;
    setBackground(Color.black);
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  public int largeur(){
    return (2*rayon+1)*tailleTile;
  }

  /*Case de la grille sous un point du panel */
  public int caseX(int px){
    // Example: with viseurX 50, pixel 300 gives 50-9+9 = 50, the cross cell, which spans pixels
    // 288 to 319.
    return viseurX-rayon+px/tailleTile;
  }
  public int caseY(int py){
    return viseurY-rayon+py/tailleTile;
  }

  public Entite entiteSousCroix(){
    return editeur.dessus(viseurX,viseurY);
  }

  /*Deplacement de la croix (pave numerique, bouton du milieu) */
  public void deplacement(int dx,int dy){
    saut(viseurX+dx,viseurY+dy);
  }

  public void saut(int x,int y){
    // On a 100 grid, -3 becomes 0 and 120 becomes 99.
    viseurX = Math.max(0,Math.min(editeur.tailleGrille-1,x));
    viseurY = Math.max(0,Math.min(editeur.tailleGrille-1,y));
    edm.miseAJourCroix();
    repaint();
  }

  /*w : l'entite sous la croix devient l'entite choisie (un clone) */
  public void clonageSousCroix(){
    Entite e = entiteSousCroix();
    if(e == null)
      return;
    // A clone, so later edits to the choice leave the map entity alone.
    editeur.entiteChoisie = editeur.clonage(e);
    edm.updateSelectionJLabel(edm.libelle(editeur.entiteChoisie));
    edm.catalogue.miseAJourPortraits();
  }



  /*Souris */
  public void mousePressed(MouseEvent e){
    edm.requestFocus();
    int x = caseX(e.getX());
    int y = caseY(e.getY());
    bouton = e.getButton();
    derniereX = x;
    derniereY = y;

    // Checked before the grid bounds, so scrolling works from off-grid cells too.
    if(SwingUtilities.isMiddleMouseButton(e)){
      defilement = true;
      pixelX = e.getX();
      pixelY = e.getY();
      viseurDebutX = viseurX;
      viseurDebutY = viseurY;
      return;
    }
    if(!editeur.dansGrille(x,y))
      return;

    // Priority: space + left jumps, a with any other press starts a rectangle, CTRL + left starts
    // a move, left erases in b or paints in n, right places a clone of the choice in every mode,
    // and a plain left in v removes the top entity.
    if(edm.espaceBol && bouton == MouseEvent.BUTTON1)
      saut(x,y);
    else if(edm.aBol){
      rectangleBol = true;
      debutX = x; debutY = y; finX = x; finY = y;
    }
    else if(e.isControlDown() && bouton == MouseEvent.BUTTON1){
      entiteDeplacee = editeur.dessus(x,y);
      if(entiteDeplacee != null){
        deplacementBol = true;
        debutX = x; debutY = y; finX = x; finY = y;
      }
    }
    else if(bouton == MouseEvent.BUTTON1 && edm.mode == 'b')
      editeur.effacer(x,y);
    else if(bouton == MouseEvent.BUTTON1 && edm.mode == 'n')
      peindreSol(x,y);
    else if(bouton == MouseEvent.BUTTON3){
      if(editeur.entiteChoisie != null)
        editeur.poser(editeur.clonage(editeur.entiteChoisie),x,y);
    }
    else if(bouton == MouseEvent.BUTTON1)
      editeur.retirer(x,y);
    edm.miseAJourCroix();
    repaint();
  }

  public void mouseDragged(MouseEvent e){
    if(defilement){
      // The map follows the hand: dragging 64 pixels right moves the cross 2 cells left; moves
      // under 32 pixels give 0.
      saut(viseurDebutX-(e.getX()-pixelX)/tailleTile,viseurDebutY-(e.getY()-pixelY)/tailleTile);
      return;
    }
    int x = caseX(e.getX());
    int y = caseY(e.getY());
    if(!editeur.dansGrille(x,y) || (x == derniereX && y == derniereY))
      return;
    derniereX = x;
    derniereY = y;

    // These only track the corner; the edit waits for release.
    if(rectangleBol || deplacementBol){
      finX = x;
      finY = y;
    }
    else if(bouton == MouseEvent.BUTTON1 && edm.mode == 'b')
      editeur.effacer(x,y);
    else if(bouton == MouseEvent.BUTTON1 && edm.mode == 'n')
      peindreSol(x,y);
    else
      return;
    edm.miseAJourCroix();
    repaint();
  }

  public void mouseReleased(MouseEvent e){
    if(rectangleBol)
      editeur.rectangle(edm.mode,editeur.entiteChoisie,edm.imageTile,debutX,debutY,finX,finY);
    // A move back onto its start cell does nothing; otherwise the entity is removed by identity
    // and poser puts it at the target.
    if(deplacementBol && (finX != debutX || finY != debutY)){
      editeur.grille[debutX][debutY].remove(entiteDeplacee);
      editeur.poser(entiteDeplacee,finX,finY);
    }
    defilement = false;
    rectangleBol = false;
    deplacementBol = false;
    entiteDeplacee = null;
    edm.miseAJourCroix();
    repaint();
  }

  /*n : peinture du sol choisi en glissant */
  public void peindreSol(int x,int y){
    // Only ground, void or true void choices are painted.
    if(editeur.entiteChoisie != null && editeur.estSol(editeur.entiteChoisie))
      editeur.poser(editeur.clonage(editeur.entiteChoisie),x,y);
  }

  public void mouseClicked(MouseEvent e){
  }
  public void mouseEntered(MouseEvent e){
  }
  public void mouseExited(MouseEvent e){
  }
  public void mouseMoved(MouseEvent e){
  }



  public Image image(String chemin){
    // Each path is loaded once and reused on every repaint.
    Image img = (Image)images.get(chemin);
    if(img == null){
      img = new ImageIcon(chemin).getImage();
      images.put(chemin,img);
    }
    return img;
  }

  /*Dessin de la grille autour de la croix */
  public void paintComponent(Graphics g){
    super.paintComponent(g);
    int t = tailleTile;

    for(int i=0;i<2*rayon+1;i++){
      for(int j=0;j<2*rayon+1;j++){
        int x = viseurX-rayon+i;
        int y = viseurY-rayon+j;
        int px = i*t;
        int py = j*t;
        if(!editeur.dansGrille(x,y)){
          g.setColor(new Color(40,0,0));
          g.fillRect(px,py,t,t);
          continue;
        }
        ArrayList cell = editeur.grille[x][y];
        String marques = "";
        Entite dessus = null;
        // Bottom to top, so later tiles cover earlier ones and dessus ends as the top entity.
        for(int k=0;k<cell.size();k++){
          Entite ent = (Entite)cell.get(k);
          if(ent.getTileStr() != null && ent.getTileStr().length() > 0)
            g.drawImage(image(ent.getTileStr()),px,py,t,t,this);
          // R dead, H hidden, B broken; indexOf keeps each letter once per cell.
          if(ent.getMort() && marques.indexOf("R") < 0) marques += "R";
          if(!ent.getVisible() && marques.indexOf("H") < 0) marques += "H";
          if(ent.getCasse() && marques.indexOf("B") < 0) marques += "B";
          dessus = ent;
        }
        /*Les tiles sont des images vides : le caractere ASCII de l'entite du dessus ; le vide de base ne montre rien */
        if(dessus != null && !dessus.isClassId(10)){
          String car = dessus.getCharAscii();
          if(car == null || car.length() == 0)
            car = dessus.getClass().getName().substring(0,1);
          g.setFont(policeAscii);
          g.setColor(dessus.getColAscii() == null ? Color.white : dessus.getColAscii());
          g.drawString(car.substring(0,1),px+10,py+24);
        }
        if(marques.length() > 0){
          g.setFont(policeMarques);
          g.setColor(Color.orange);
          g.drawString(marques,px+1,py+9);
        }
        /*Hors de la zone jouable 10..89 */
        if(x < 10 || y < 10 || x > editeur.tailleGrille-11 || y > editeur.tailleGrille-11){
          g.setColor(new Color(80,0,0,90));
          g.fillRect(px,py,t,t);
        }
        g.setColor(new Color(45,45,45));
        g.drawRect(px,py,t,t);
      }
    }

    Graphics2D g2 = (Graphics2D)g;
    g2.setStroke(new BasicStroke(2));

    /*Rectangle en cours (a + glisser) et deplacement (CTRL + glisser) */
    if(rectangleBol || deplacementBol){
      g2.setColor(rectangleBol ? Color.green : Color.yellow);
      int xa = Math.min(debutX,finX), ya = Math.min(debutY,finY);
      int xb = Math.max(debutX,finX), yb = Math.max(debutY,finY);
      if(deplacementBol){
        // Cell to pixel is (cell - viseur + 9) * 32: debutX 48 with viseurX 50 gives 224.
        g2.drawRect((debutX-viseurX+rayon)*t,(debutY-viseurY+rayon)*t,t,t);
        xa = xb = finX;
        ya = yb = finY;
      }
      g2.drawRect((xa-viseurX+rayon)*t,(ya-viseurY+rayon)*t,(xb-xa+1)*t,(yb-ya+1)*t);
    }

    /*Croix de visee */
    int c = rayon*t;
    g2.setColor(Color.red);
    g2.drawRect(c,c,t,t);
    g2.drawLine(c+t/2,c-6,c+t/2,c+t+6);
    g2.drawLine(c-6,c+t/2,c+t+6,c+t/2);

    g.setFont(policeInfo);
    g.setColor(Color.black);
    g.fillRect(0,0,90,15);
    g.setColor(Color.white);
    g.drawString("X: "+viseurX+"  Y: "+viseurY,3,12);
  }

}
