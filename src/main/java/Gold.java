/*
 * Defines the gold item: a glyph and colour for ASCII display, a very high material resistance and
 * structure, zero weight, and a clone method. The clone starts from a fixed base gold item and
 * then copies this item's fields onto it, including the coin amount.
 */
import java.awt.Color;

public class Gold extends Objet
{

        //constructeur
        public Gold (boolean casse, String modele, String nom, String nomE, int bonusMagic, String typeObjet, boolean visible, String tileStr)
        {
                // Objet's constructor runs first; the lines below then override its display and
                // material values for every gold item.
                super( casse,  modele,  nom, nomE,  bonusMagic, typeObjet, visible, tileStr);
                setClassId(73);
                setCharAscii("$");
                setColAscii(Color.yellow);
        // A resistance and structure of 1000000 each, with a weight of 0.
        setResistanceMat(1000000);
        setStructureMat(1000000);
        setTrueNames("Or","Gold");
        setPoids(0);
        }

        @Override
        public Gold cloneGold()
    {
        // The base item is built from fixed arguments; each field that matters is then overwritten
        // from this item below.
        Gold leClone = new Gold( false/*casse*/, "gold"/*modele*/, "Or"/*nom*/, "Gold"/*nomE*/, 0/*bonusMagic*/, "Objet"/*typeObjet*/, true/*visible*/, "./images/special/gold.gif"/*tileStr*/);
        //elements Objet
        leClone.setMagicBonus( this.getMagicBonus() );
        // The level, attack, weight, material values and true names copied here replace those set
        // by the constructor, such as the 1000000 resistance.
        leClone.setNiveau( this.getNiveau() );
        leClone.setBonusAtk( this.getBonusAtk() );
        leClone.setPoids( this.getPoids() );
        leClone.setMissileDmg( this.getMissileDmg() );
        leClone.setResistanceMat( this.getResistanceMat() );
        leClone.setStructureMat( this.getStructureMat() );
        leClone.setTrueNames( this.getTrueName(),this.getTrueNameE() );
        //Gold (Entite)
        leClone.setModele( this.getModele() );
        leClone.setNom( this.getNom() );
        leClone.setNomE( this.getNomE() );
        // The first argument is passed as null; only the broken state is taken from this item.
        leClone.setCasse( null, this.getCasse() );
        leClone.setTypeObjet( this.getTypeObjet() );
        leClone.setVisible( this.getVisible() );
        leClone.setTileStr( this.getTileStr() );
        leClone.setTileStrCasse( this.getTileStrCasse() );
        leClone.setColAscii( this.getColAscii() );
        leClone.setCharAscii( this.getCharAscii() );
        //elements
        leClone.setCursed( this.getCursed() );
        leClone.setUseAsWeapon( this.getUseAsWeapon() );
        // The coin amount is copied last, so the clone holds the same quantity of gold as the
        // original.
        leClone.setQuantiteOr( this.getQuantiteOr() );
        return leClone;
    }

}
