import java.awt.Color;

/**
 * Un mur (classe 101). Une meme instance peut remplir plusieurs cases (EDRemplisseur) : qui
 * l'abime le remplace d'abord sur sa case par cloneWall(). Casse avec un monde, il laisse des
 * cailloux (Obstacle.setCasse).
 */
public class Wall extends Obstacle {

    public Wall(boolean brok, String modeleC, String name, String nameE, String typeObjetC, boolean visibleC, String tileStrC, String tileStrCasseC) {
        super(brok, modeleC, name, nameE, typeObjetC, visibleC, tileStrC, tileStrCasseC);
        setClassId(101);
        // Sous 100000 de resistance, le passe-muraille le traverse. Un coup de pied n'y fait rien
        // (force*jet - 50 - 150), une pioche ou un sort de feu si.
        setResistanceMat(150);
        setStructureMat(500);
        setPoids(1000000);
        setColAscii(Color.gray);
        setCharAscii("#");
    }

    //clonage, pour eviter des "bugs de reference"
    public Wall cloneWall() {
        Wall leClone = new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/rocks.gif", "./images/walls/rocks.gif");
        leClone.setModele(getModele());
        leClone.setNom(getNom());
        leClone.setNomE(getNomE());
        leClone.setTypeObjet(getTypeObjet());
        leClone.setVisible(getVisible());
        leClone.setTileStr(getTileStr());
        leClone.setTileStrCasse(getTileStrCasse());
        leClone.setCasse(null, getCasse());
        leClone.setResistanceMat(getResistanceMat());
        leClone.setStructureMat(getStructureMat());
        leClone.setPoids(getPoids());
        leClone.setAmovible(getAmovible());
        leClone.setTransparent(getTransparent());
        leClone.setColAscii(getColAscii());
        leClone.setCharAscii(getCharAscii());
        leClone.setCooX(getCooX());
        leClone.setCooY(getCooY());
        return leClone;
    }

}
