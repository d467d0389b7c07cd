import java.awt.Color;

/**
 * Une porte (classe 140) : ouverte ou fermee, verrouillee (getUnlocked false) avec une difficulte
 * de serrure (getComplexiteActivable), cassee. Une porte cachee (visible false) a l'aspect du mur
 * qui l'entoure jusqu'a ce qu'on la trouve.
 */
public class Gate extends Entite {

    private Color colAscii = new Color(184, 134, 11);
    public void setColAscii(Color asc) {colAscii = asc;}
    public Color getColAscii() {
        if (!getVisible()) {return Color.gray;} //porte cachee: un mur
        return colAscii;
    }

    /** '+' fermee, '/' ouverte ou cassee, '#' cachee. */
    public String getCharAscii() {
        if (!getVisible()) {return "#";}
        if (getOuvert() || getCasse()) {return "/";}
        return "+";
    }

    private String sonOuverture = "";
    private String sonFermeture = "";

    public Gate(String nom, String nomE, boolean locked, int complexite, boolean ouvert, boolean casse, String modele, boolean visible,
                String tileClosed, String tileOpen, String tileWall, String sndOpen, String sndClose) {
        setClassId(140);
        setNom(nom);
        setNomE(nomE);
        setUnlocked(!locked);
        setComplexiteActivable(complexite); //difficulte de la serrure
        setOuvert(ouvert);
        setCasse(null, casse);
        setModele(modele);
        setTypeObjet("Gate");
        setVisible(visible);
        setTileFerme(tileClosed);
        setTileOuvert(tileOpen);
        setTileCache(tileWall);
        setTileStrCasse(tileOpen);
        sonOuverture = sndOpen;
        sonFermeture = sndClose;
        // porte en bois: un coup de pied de force 8 avec un jet de 10 lui retire 80-50-20 = 10
        setResistanceMat(20);
        setStructureMat(100);
        setPoids(1000000);
    }

    /** Image selon l'etat: le mur si cachee, sinon cassee, ouverte ou fermee. */
    public String getTileStr() {
        if (!getVisible()) {return getTileCache();}
        if (getCasse()) {return getTileStrCasse();}
        if (getOuvert()) {return getTileOuvert();}
        return getTileFerme();
    }

    /** On voit a travers une porte ouverte ou cassee, pas a travers une porte fermee. */
    public boolean getTransparent() {
        return getOuvert() || getCasse();
    }

    /** Le son de la porte dans l'etat ou elle est: appele une fois ouverte ou fermee. */
    public void bruit(Monde monde) {
        if (getOuvert()) {
            monde.sonDistant(0, getCooX(), getCooY(), sonOuverture);
        } else {
            monde.sonDistant(0, getCooX(), getCooY(), sonFermeture);
        }
    }

}
