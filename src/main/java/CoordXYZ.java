import java.io.Serializable;

/**
 * Une entite en attente sur un autre terrain du monde (wX, wY, wZ) ; elle y arrive sur sa propre
 * case (getCooX, getCooY).
 */
public class CoordXYZ implements Serializable {

    private Entite entite;
    private int wx;
    private int wy;
    private int wz;

    public CoordXYZ(Entite e, int wx, int wy, int wz) {
        entite = e;
        this.wx = wx;
        this.wy = wy;
        this.wz = wz;
    }

    public Entite getEntite() {
        return entite;
    }

    public int getWX() {
        return wx;
    }

    public int getWY() {
        return wy;
    }

    public int getWZ() {
        return wz;
    }

}
