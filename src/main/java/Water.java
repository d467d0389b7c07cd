import java.awt.Color;

/**
 * De l'eau (classe 110) : une case qui en contient, sans passage, est inondee (Monde.eauGrid).
 * L'eau ne se casse pas et ne se ramasse pas ; elle tombe dans les trous (Monde.chasseD_Eau).
 */
public class Water extends Entite {

    public Water(String modele, String nom, String nomE, String typeObjet, boolean visible, String tileStr, String tileStrCasse) {
        setClassId(110);
        setModele(modele);
        setNom(nom);
        setNomE(nomE);
        setTypeObjet(typeObjet);
        setVisible(visible);
        setTileStr(tileStr);
        setTileStrCasse(tileStrCasse);
        setPoids(1000000);
        setCharAscii("~");
        setColAscii(new Color(92, 172, 238));
    }

}
