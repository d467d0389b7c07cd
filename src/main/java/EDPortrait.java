import java.awt.Color;
import java.awt.Font;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*Portrait d'une tile de l'entite choisie (defaut, mort, casse...) ; un clic choisit une autre image */
public class EDPortrait extends JPanel {

  JLabel image = new JLabel();
  JLabel titre;
  JLabel fichier = new JLabel();

  Font police = new Font("Arial",Font.PLAIN,10);

  public EDPortrait(String t){
    setLayout(null);
    setBackground(Color.white);
    setBorder(BorderFactory.createLineBorder(Color.gray));
    titre = new JLabel(t);
    titre.setFont(police);
    fichier.setFont(police);
    image.setBounds(3,3,32,32);
    titre.setBounds(38,3,58,14);
    fichier.setBounds(38,19,58,14);
    add(image);
    add(titre);
    add(fichier);
  }

  /*Chemin vide ou null : beaucoup d'entites n'ont pas de tile morte, cachee, ON... */
  public void updatePortrait(String s) {
    if(s == null || s.length() == 0){
      image.setIcon(null);
      fichier.setText("");
      setToolTipText(null);
    }
    else{
      image.setIcon(new ImageIcon(s));
      fichier.setText(new File(s).getName());
      setToolTipText(s);
    }
    repaint();
  }
}
