/*
 * Builds armour items (class 71, always usable as armour) whose defence, weight, spellcasting
 * modifier, material values, true names and ASCII glyph all come from the model name and the magic
 * bonus. The constructor first lets Objet store the common data, then overwrites the stats for
 * whichever of the four known models matches. cloneArmure builds a new leather armour +0 and
 * copies the source's state onto it field by field through the setters, so the clone and the
 * source share no Armure instance.
 */
import java.awt.Color;

/**
 * Une armure (classe 71), comme Arme : bonus de defense, et un modificateur du lancer de sorts
 * (negatif pour les armures lourdes). Modeles (Catalog) : robe, leatherarmor, chainmail, platemail.
 */
public class Armure extends Objet
    {
    //clonage, pour eviter des "bugs de reference"
    public Armure cloneArmure()
        {
        // Any model would do as a base here. Every field set below replaces the value the
        // constructor gives a leather armour +0.
        Armure leClone=new Armure(false,"leatherarmor","Une armure de cuir","Leather armor",0,"Objet",true,"./images/armures/leatherarmor.gif");

        leClone.setMagicBonus(getMagicBonus());
        leClone.setNiveau(getNiveau());

        leClone.setBonusDef(getBonusDef());
        leClone.setModificateurSpellCasting(getModificateurSpellCasting());
        leClone.setPoids(getPoids());

        leClone.setMissileDmg(getMissileDmg());
        leClone.setResistanceMat(getResistanceMat());
        leClone.setStructureMat(getStructureMat());
        leClone.setTrueNames(getTrueName(),getTrueNameE());
        leClone.setIdentified(getIdentified());

        leClone.setModele(getModele());
        leClone.setNom(getNom());
        leClone.setNomE(getNomE());
        // The source's broken state is copied through the two-argument setter. The first argument
        // is passed as null.
        leClone.setCasse(null,getCasse());
        leClone.setTypeObjet(getTypeObjet());
        leClone.setVisible(getVisible());
        leClone.setTileStr(getTileStr());
        leClone.setTileStrCasse(getTileStrCasse());

        leClone.setColAscii(getColAscii());
        leClone.setCharAscii(getCharAscii());
        leClone.setCursed(getCursed());

        // Copied last because the constructor has already forced it to true. A source with armour
        // use turned off keeps it off in the clone.
        leClone.setUseAsArmor(getUseAsArmor());
        return leClone;
        }

    public Armure(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeObjet,boolean visible,String tileStr)
        {
        super(casse,modele,nom,nomE,bonusMagic,typeObjet,visible,tileStr);
        setClassId(71);
        setUseAsArmor(true);
        // The bonus is set again after the super call, so the level and the stats below work from
        // this value. The level formula gives 5 for bonus 3, and 0 for bonus 1, where the raw
        // value is -3.
        setMagicBonus(bonusMagic);

        // Meme niveau que les armes: bonusMagic*4-7, au moins 0.
        if((bonusMagic*4-7)>=0)
            {setNiveau(bonusMagic*4-7);}
        else{setNiveau(0);}

        // Chaque point de bonus ajoute 1 a la defense et 20 a la resistance et a la structure.
        if(getModele().compareTo("robe")==0)
            {
            // The model is matched by exact, case-sensitive comparison. With bonus 2 a robe gets
            // defence 3, resistance 10+40 = 50 and structure 50+40 = 90.
            setBonusDef(1+bonusMagic);
            setPoids(2);
            setModificateurSpellCasting(0);
            setResistanceMat(10+bonusMagic*20);
            setStructureMat(50+bonusMagic*20);
            setTrueNames("Robe +"+bonusMagic,"Robe +"+bonusMagic);
            setCharAscii("[");
            setColAscii(Color.white);
            }
        // The four tests are independent ifs with distinct names, so at most one applies. For a
        // model that matches none, none of these stats is set here.
        if(getModele().compareTo("leatherarmor")==0)
            {
            setBonusDef(2+bonusMagic);
            setPoids(8);
            setModificateurSpellCasting(0);
            setResistanceMat(50+bonusMagic*20);
            setStructureMat(100+bonusMagic*20);
            setTrueNames("Armure de cuir +"+bonusMagic,"Leather armor +"+bonusMagic);
            setCharAscii("[");
            setColAscii(Color.white);
            }
        if(getModele().compareTo("chainmail")==0)
            {
            // Chainmail +1 gives defence 5, resistance 120 and structure 220. Its spellcasting
            // penalty of -2 does not change with the bonus.
            setBonusDef(4+bonusMagic);
            setPoids(20);
            setModificateurSpellCasting(-2);
            setResistanceMat(100+bonusMagic*20);
            setStructureMat(200+bonusMagic*20);
            setTrueNames("Cotte de mailles +"+bonusMagic,"Chainmail +"+bonusMagic);
            setCharAscii("[");
            setColAscii(Color.white);
            }
        if(getModele().compareTo("platemail")==0)
            {
            // Plate mail +2 gives defence 8, resistance 190 and structure 340, with weight 30 and
            // a fixed spellcasting modifier of -4.
            setBonusDef(6+bonusMagic);
            setPoids(30);
            setModificateurSpellCasting(-4);
            setResistanceMat(150+bonusMagic*20);
            setStructureMat(300+bonusMagic*20);
            setTrueNames("Armure de plates +"+bonusMagic,"Plate mail +"+bonusMagic);
            setCharAscii("[");
            setColAscii(Color.white);
            }
        }

    }
