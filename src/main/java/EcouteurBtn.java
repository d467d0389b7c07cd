import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*Boutons de l'onglet constructeur : la classe de l'entite sous la croix */
public class EcouteurBtn implements ActionListener {

    EDMainPanel edm;

    public EcouteurBtn(EDMainPanel e) {
        edm = e;
    }

    /*Affiche dans la ligne d'infos le bouton et l'entite sous la croix qu'il decrit */
    public void actionPerformed(ActionEvent e) {
        Entite ent = edm.terrain.entiteSousCroix();
        String s = e.getActionCommand();
        if(ent != null)
            s = s+" : "+edm.libelle(ent)+"  NAME: "+ent.getNomE()+"  X: "+edm.terrain.viseurX+"  Y: "+edm.terrain.viseurY;
        System.out.println(s);
        edm.infoLbl.setText(s);
        edm.requestFocus();
    }

}
