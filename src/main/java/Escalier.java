import java.awt.Color;

/**
 * Un escalier (classe 30) : modele "standardstairUP" monte (Z-1), "standardstairDOWN" descend
 * (Z+1). Il ne se casse pas et ne se ramasse pas.
 */
public class Escalier extends Entite {

    public Escalier(boolean casse, String modele, String nom, String nomE, String typeObjet, boolean visible, String tileStr) {
        setClassId(30);
        setCasse(null, casse);
        setModele(modele);
        setNom(nom);
        setNomE(nomE);
        setTypeObjet(typeObjet);
        setVisible(visible);
        setTileStr(tileStr);
        setResistanceMat(1000000);
        setStructureMat(1000000);
        setPoids(1000000);
        if (modele.compareTo("standardstairUP") == 0) {setCharAscii("<");}
        if (modele.compareTo("standardstairDOWN") == 0) {setCharAscii(">");}
        setColAscii(Color.white);
    }

}
