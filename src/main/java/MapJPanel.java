import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panneau affichant la vue aerienne des niveaux (en 2D)
 */
public class MapJPanel extends JPanel {
  /**
   * Only cells with x and y from 10 to 89 are drawn; the outer ring of ten cells per side stays
   * black from the clear.
   */
  private final int XBORD_MIN = 10;
  private final int YBORD_MIN = 10;
  private final int XBORD_MAX = 90;
  private final int YBORD_MAX = 90;
  private Graphics buffer; // la doublebufferisation
  private Image image;
  /**
   * Indexed as mapGrid[x][y]. Value 9 marks an unknown cell and is what every cell holds after
   * remplissageMapGrid.
   */
  int mapGrid[][] = new int[100][100]; // Grille  contenant lid des cases du monde
  PanneauJeu jeuPan; // référence au panneau principal du jeu

  /** Constructeur */
  public MapJPanel(PanneauJeu jp) {
    super();
    jeuPan = jp;
    remplissageMapGrid();
  }

  /** on remplit la grille avec une grille "vide" */
  public void remplissageMapGrid() {
    for(int x = 0 ; x < 100 ; x++) {
      for(int y = 0 ; y < 100 ; y++) {
        mapGrid[x][y] = 9;
      }
    }
  }

  /** redessine directement sans effacer le fond, sauf pendant une teleportation */
  public void update(Graphics g) {
    // While jeuPan.teleportBol is true nothing is drawn, so the last frame stays on screen.
    if (!jeuPan.teleportBol) {paintComponent(g);}
  }

  /** actualisation du panneau affichant la vue aerienne */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    // Each grid cell becomes a square of 2x2 pixels, so cell (10,10) starts at pixel (20,20) and
    // the whole image is 200x200.
    int coefAffichage = 2;
    // createImage needs a displayable panel, so the off-screen image is made on the first paint
    // and reused afterwards.
    if(buffer == null) {
      image = createImage(100 * coefAffichage,100 * coefAffichage);
      buffer = image.getGraphics();
    }
    buffer.setColor(Color.black);
    buffer.fillRect(0, 0, 100 * coefAffichage, 100 * coefAffichage); //efface tout l'écran avant de le dessiner
    //Accès au tableau du donjon:
    for(int x = XBORD_MIN ; x < XBORD_MAX ; x++) {
      for(int y = YBORD_MIN ; y < YBORD_MAX ; y++) {
        // A value other than 0 to 6 or 9 matches no branch and leaves the cell black.
        if (mapGrid[x][y] == 0) {buffer.setColor(Color.black);buffer.fillRect(x * coefAffichage, y * coefAffichage, coefAffichage, coefAffichage);}
        if (mapGrid[x][y] == 1) {buffer.setColor(new Color(189, 183, 107)); buffer.fillRect(x * coefAffichage, y * coefAffichage, coefAffichage, coefAffichage);}
        if (mapGrid[x][y] == 2) {buffer.setColor(new Color(255, 255, 0)); buffer.fillRect(x * coefAffichage, y * coefAffichage, coefAffichage, coefAffichage);}
        if (mapGrid[x][y] == 3) {buffer.setColor(new Color(224, 255, 255)); buffer.fillRect(x * coefAffichage, y * coefAffichage, coefAffichage, coefAffichage);}
        if (mapGrid[x][y] == 4) {buffer.setColor(new Color(100, 149, 237)); buffer.fillRect(x * coefAffichage, y * coefAffichage, coefAffichage, coefAffichage);}
        if (mapGrid[x][y] == 5) {buffer.setColor(Color.green); buffer.fillRect(x * coefAffichage, y * coefAffichage, coefAffichage, coefAffichage);}
        if (mapGrid[x][y] == 6) {buffer.setColor(Color.red); buffer.fillRect(x * coefAffichage, y * coefAffichage, coefAffichage, coefAffichage);}
        if (mapGrid[x][y] == 9) {buffer.setColor(new Color(110, 110, 110)); buffer.fillRect(x * coefAffichage, y * coefAffichage, coefAffichage, coefAffichage);} //inconnu
      }
    }

    //Application du double buffer:
    g.drawImage(image,0,0,this);
  } //Fin bloc affichage

} //Fin classe zone de dessin affichage
