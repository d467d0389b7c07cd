import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

/*Panel d'edit des entités contruction et élaboration listing color menu*/
/*Panel dans onglet constructeur parmi droit */
public class EDConstructorJPanel extends JPanel {





  /*Fenetre principale */
  EDMainPanel edm;

  /*Constructeur*/
  public EDConstructorJPanel(EDMainPanel edmpnl){
    edm = edmpnl;
    setBackground(Color.white);
  }



  /*Méthode contruction listing */
  public void listing(Class cl){
    /*On efface les composants éventuels */
    Component[] compo = this.getComponents();
    // Clears the buttons of an earlier call so they do not pile up.
    for(int i=0; i<compo.length;i++)
      this.remove(compo[i]);

    /*Affichage console */
    System.out.println("--------"+cl.getName()+"--------");
    /*Lien vue contrôleur */
    ArrayList ar = new ArrayList();
    // The first button shows the class name, followed by three fixed labels.
    ar.add(cl.getName());
    ar.add("AAA");
    ar.add("BBB");
    ar.add("CCC");

    for(int i=0; i<ar.size(); i++){
      JButton jb = new JButton((String)ar.get(i));
      jb.addActionListener(new EcouteurBtn(edm));
      // Under the panel's default FlowLayout these bounds are replaced at layout time.
      jb.setBounds(0,(i)*10,100,20);
      add(jb);
    }


  }




}
