/*
 * Builds weapon objects whose stats follow from a model string and a magic bonus. The constructor
 * marks the object as usable as a weapon and derives its level from the bonus. It then runs the
 * one model block whose name matches, setting attack, weight, thrown damage, material values,
 * bonus-tagged true names and glyph. cloneArme starts from a default longsword and overwrites
 * every derived field from this weapon.
 */
import java.awt.Color;

public class Arme extends Objet
    {
    //clonage, pour eviter des "bugs de reference" pas evident du tout!!
        public Arme cloneArme()
        {
        // Built as a plain longsword with bonus 0, then every value is overwritten from this
        // weapon, so none of the clone's stats come from the model blocks.
        Arme leClone=new Arme(    			false,//casse
                                            "longsword",//modele
                                            "Une epee longue",//nom
                                            "Longsword",//nomE
                                            0,//magicBonus
                                            "Objet",//typeObjet
                                            true,//visible
                                            "./images/weapons/longSword.gif");
        
        //init Arme
        leClone.setMagicBonus(getMagicBonus());
        leClone.setNiveau(getNiveau());
        
        leClone.setBonusAtk(getBonusAtk());
        leClone.setPoids(getPoids());
        
        leClone.setMissileDmg(getMissileDmg());
        leClone.setResistanceMat(getResistanceMat());
        leClone.setStructureMat(getStructureMat());
        leClone.setTrueNames(getTrueName(),getTrueNameE());
        
        //init Objet 
        leClone.setModele(getModele());
        leClone.setNom(getNom());
        leClone.setNomE(getNomE());
        leClone.setCasse(null,getCasse());
        leClone.setTypeObjet(getTypeObjet());
        leClone.setVisible(getVisible());
        leClone.setTileStr(getTileStr());
        leClone.setTileStrCasse(getTileStrCasse());
        
        leClone.setColAscii(getColAscii());
        leClone.setCharAscii(getCharAscii());
        leClone.setCursed(getCursed());
        
        leClone.setUseAsWeapon(getUseAsWeapon());
        return leClone;  
        }
        
    public Arme(	boolean casse,
    				String modele,
                    String nom,
                    String nomE,
                    int bonusMagic,
                    String typeObjet,
        			boolean visible,
                    String tileStr)
        {
        
        
        // Objet already keeps bonusMagic as magicBonus; setting it again below changes nothing.
        super(	casse,
            	modele,
                nom,
                nomE,
                bonusMagic,//magicBonus
                typeObjet,
                visible,
                tileStr);
    	setClassId(70);
        setUseAsWeapon(true);
        setMagicBonus(bonusMagic);
        
        // Level is four per bonus point minus seven, floored at zero. Bonus 1 gives 0, bonus 2
        // gives 1 and bonus 3 gives 5.
        if((bonusMagic*4-7)>=0)
            {setNiveau(bonusMagic*4-7);}
        else{setNiveau(0);}
        
        // Each model block adds the bonus to its base attack and 20 per bonus point to material
        // resistance and structure. Example, longsword +2: attack 6, resistance 110, structure
        // 140. A model that matches no block keeps the values Objet gave it.
        if(getModele().compareTo("longsword")==0)
            {
            setBonusAtk(4+bonusMagic);
            setPoids(3); 
            // Thrown damage is half the weight, truncated, plus the bonus. The longsword's weight
            // of 3 gives 1, so a +2 longsword throws for 3.
            setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
            setResistanceMat(70+bonusMagic*20);
            setStructureMat(100+bonusMagic*20);
            
            // True names carry the bonus in both languages, for example "LongSword +2" with bonus
            // 2.
            setTrueNames("Epee longue +"+bonusMagic,"LongSword +"+bonusMagic);
            // Every weapon model uses this same white ")" glyph.
            setCharAscii(")");
            setColAscii(Color.white);
            }
        if(getModele().compareTo("dagger")==0)
            {
            setBonusAtk(3+bonusMagic);
            setPoids(1); 
            // Dagger, short axe and short sword use a fixed thrown damage base of 3, 5 and 2
            // instead of half their weight.
            setMissileDmg(3+bonusMagic);
            setResistanceMat(70+bonusMagic*20);
            setStructureMat(60+bonusMagic*20);
            setTrueNames("Dague +"+bonusMagic,"Dagger +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            }
            
        if(getModele().compareTo("battleaxe")==0)
            {
            setBonusAtk(6+bonusMagic);
            setPoids(10); 
            // Weight 10 gives a base of 5, so a +1 battleaxe throws for 6.
            setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
            setResistanceMat(100+bonusMagic*20);
            setStructureMat(160+bonusMagic*20);
            
            setTrueNames("Hache de guerre +"+bonusMagic,"BattleAxe +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            }
        if(getModele().compareTo("flail")==0)
            {
            setBonusAtk(5+bonusMagic);
            setPoids(8); 
            setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
            setResistanceMat(70+bonusMagic*20);
            setStructureMat(120+bonusMagic*20);
            
            setTrueNames("Fleau +"+bonusMagic,"Flail +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            }        
            
        if(getModele().compareTo("warhammer")==0)
            {
            setBonusAtk(5+bonusMagic);
            setPoids(8); 
            setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
            setResistanceMat(120+bonusMagic*20);
            setStructureMat(200+bonusMagic*20);
            
            setTrueNames("Marteau de guerre +"+bonusMagic,"WarHammer +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            }
            
            
        // The mace has the warhammer's resistance and structure, but its base attack is 3 and its
        // weight 7, so its thrown base is 3.
        if(getModele().compareTo("mace")==0)
            {
            setBonusAtk(3+bonusMagic);
            setPoids(7); 
            setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
            setResistanceMat(120+bonusMagic*20);
            setStructureMat(200+bonusMagic*20);
            
            setTrueNames("Masse d'arme +"+bonusMagic,"Mace +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            }    
            
        // The polearm has the highest base attack, 7, and the heaviest weight, 15, which gives a
        // thrown base of 7.
        if(getModele().compareTo("polearm")==0)
            {
            setBonusAtk(7+bonusMagic);
            setPoids(15); 
            setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
            setResistanceMat(80+bonusMagic*20);
            setStructureMat(140+bonusMagic*20);
            
            setTrueNames("Arme d'hast +"+bonusMagic,"Polearm +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            }        
            
        // The quarterstaff's weight of 2 gives a thrown base of 1.
        if(getModele().compareTo("quarterstaff")==0)
            {
            setBonusAtk(3+bonusMagic);
            setPoids(2); 
            setMissileDmg((int)(getPoids()*0.5)+bonusMagic);
            setResistanceMat(60+bonusMagic*20);
            setStructureMat(100+bonusMagic*20);
            
            setTrueNames("Baton +"+bonusMagic,"Quarterstaff +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            }    
            
        if(getModele().compareTo("shortaxe")==0)
            {
            setBonusAtk(4+bonusMagic);
            setPoids(2); 
            setMissileDmg(5+bonusMagic);
            setResistanceMat(100+bonusMagic*20);
            setStructureMat(120+bonusMagic*20);
            
            setTrueNames("Hache courte +"+bonusMagic,"Short Axe +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            } 
        
        if(getModele().compareTo("shortsword")==0)
            {
            setBonusAtk(4+bonusMagic);
            setPoids(2); 
            setMissileDmg(2+bonusMagic);
            setResistanceMat(60+bonusMagic*20);
            setStructureMat(80+bonusMagic*20);
            
            setTrueNames("Epee courte +"+bonusMagic,"ShortSword +"+bonusMagic);
            setCharAscii(")");
            setColAscii(Color.white);
            }    
   
        }
        
        
    }
