/*
 * Builds tools from a model string: the constructor fixes a level from the magic bonus, then one
 * model branch sets weight, abilities, material values, names and symbol, and finally setCasse
 * applies the broken state. setCasse strips usage abilities when breaking, so running it last lets
 * it override what the model branch granted. cloneOutil makes a new tool and copies state field by
 * field through the setters.
 */
import java.awt.Color;

public class Outil extends Objet {

	/**
	 * Starts from a fresh pick at bonus 0 and overwrites its state, so any attribute not copied
	 * below keeps the pick's values. Broken state is applied last, after oil and lighting were
	 * copied, so a broken source yields a clone with oil and abilities cleared.
	 */
	public Outil cloneOutil(){
		
		Outil leClone=new Outil(false,"pioche","Vieille pioche","An old pick",0,"Objet",true, "./images/outils/pioche.gif");

		leClone.setMagicBonus(this.getMagicBonus());
		leClone.setBonusAtk(this.getBonusAtk());
		leClone.setPoids(this.getPoids());
		leClone.setHuile(this.getHuile());
		leClone.setMaxHuile(this.getMaxHuile());
		leClone.setEclairage(this.getEclairage());
		leClone.setAlume(this.getAlume());
		leClone.setPeutEclairer(this.getPeutEclairer());
		leClone.setPeutCasser(this.getPeutCasser());
		leClone.setPeutCrocheter(this.getPeutCrocheter());
		leClone.setPeutCreuser(this.getPeutCreuser());
		leClone.setBonusCrochetage(this.getBonusCrochetage());
		leClone.setResistanceMat(this.getResistanceMat());
		leClone.setStructureMat(this.getStructureMat());
		leClone.setNiveau(this.getNiveau());
		leClone.setTrueNames(this.getTrueName(),this.getTrueNameE());
		leClone.setIdentified(this.getIdentified());

		leClone.setModele(this.getModele());
		leClone.setNom(this.getNom());
		leClone.setNomE(this.getNomE());
		leClone.setTypeObjet(this.getTypeObjet());
		leClone.setVisible(this.getVisible());
		leClone.setTileStr(this.getTileStr());
		leClone.setTileStrCasse(this.getTileStrCasse());

		leClone.setColAscii(this.getColAscii());
		leClone.setCharAscii(this.getCharAscii());

		leClone.setCursed(this.getCursed());

		leClone.setUseAsArmor(this.getUseAsArmor());
		leClone.setUseAsWeapon(this.getUseAsWeapon());

		leClone.setCasse(null, this.getCasse());

		return leClone;
	}


	/**
	 * getCasse and setCasse in this class read and write only this field.
	 */
	private boolean casse=false;

	public Outil(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeItem,boolean visible, String tileStrC){
		super(casse,modele,nom,nomE,bonusMagic,typeItem,visible,tileStrC);
		setClassId(72);

		setMagicBonus(bonusMagic);

		// Level is four times the bonus minus seven, floored at zero: bonus 2 gives 1, bonus 1
		// gives -3 and so becomes 0.
		if (bonusMagic*4-7>=0){
			setNiveau(bonusMagic*4-7);
		}else{
			setNiveau(0);
		}



		// Each model is tested in turn; when none matches, no branch runs and weight, abilities
		// and names stay as the parent constructor left them.
		if (getModele().compareTo("rock")==0){
			setPoids(5);

			setUseAsWeapon(false);
			setPeutCreuser(false);
			setPeutEclairer(false);
			setPeutCasser(false);
			setPeutCrocheter(false);
			setBonusCrochetage(bonusMagic);
			// Material values grow by 20 per bonus point, so a rock at bonus 1 gets 60 for both.
			setResistanceMat(40+bonusMagic*20);
			setStructureMat(40+bonusMagic*20);

			setTrueNames("Caillou +"+bonusMagic,"Rock +"+bonusMagic);
			setCharAscii("*");
			setColAscii(new Color(190,190,190));
		}


		if (getModele().compareTo("pickingtools")==0){
			setPoids(1);

			setUseAsWeapon(false);
			setPeutCreuser(false);
			setPeutEclairer(false);
			setPeutCasser(false);
			setPeutCrocheter(true);
			setBonusCrochetage(bonusMagic);
			setResistanceMat(20+bonusMagic*20);
			setStructureMat(50+bonusMagic*20);

			setTrueNames("Outils de crochetage +"+bonusMagic,"Picking tools +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);
		}

		if (getModele().compareTo("pioche")==0){
			setBonusAtk(3+bonusMagic);
			setPoids(7);

			setUseAsWeapon(true);
			setPeutCreuser(false);
			setPeutEclairer(false);
			setPeutCasser(true);
			setPeutCrocheter(false);
			setResistanceMat(70+bonusMagic*20);
			setStructureMat(70+bonusMagic*20);

			setTrueNames("Pioche +"+bonusMagic,"Pick +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);
		}

		if (getModele().compareTo("pelle")==0){
			setBonusAtk(2+bonusMagic);
			setPoids(7);

			setUseAsWeapon(true);
			setPeutCreuser(true);
			setPeutEclairer(false);
			setPeutCasser(false);
			setPeutCrocheter(false);
			setResistanceMat(70+bonusMagic*20);
			setStructureMat(70+bonusMagic*20);

			setTrueNames("Pelle +"+bonusMagic,"Shovel +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);
		}

		if (getModele().compareTo("chandelier")==0){
			setBonusAtk(2+bonusMagic);
			setPoids(2);

			setUseAsWeapon(true);
			setPeutCreuser(false);
			setPeutEclairer(true);
			setPeutCasser(false);
			setEclairage(3);
			// Maximum oil is copied from the starting oil, so a candlestick +2 starts full at 302
			// of 302.
			setHuile(300+bonusMagic);
			setMaxHuile(getHuile());
			setPeutCrocheter(false);

			setResistanceMat(20+bonusMagic*20);
			setStructureMat(60+bonusMagic*20);

			setTrueNames("Chandelier +"+bonusMagic,"Candlestick +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);
		}

		if (getModele().compareTo("torche")==0){
			setBonusAtk(1+bonusMagic);
			setPoids(1);

			setUseAsWeapon(true);
			setPeutCreuser(false);
			setPeutEclairer(true);
			setPeutCasser(false);
			setEclairage(2);
			setHuile(250+bonusMagic);
			setMaxHuile(getHuile());
			setPeutCrocheter(false);

			setResistanceMat(10+bonusMagic*20);
			setStructureMat(60+bonusMagic*20);

			setTrueNames("Torche +"+bonusMagic,"Torch +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);
		}

		if (getModele().compareTo("lanterne")==0){
			setBonusAtk(1+bonusMagic);
			setPoids(2);

			setUseAsWeapon(true);
			setPeutCreuser(false);
			setPeutEclairer(true);
			setPeutCasser(false);
			setEclairage(4);
			setHuile(500+bonusMagic);
			setMaxHuile(getHuile());
			setPeutCrocheter(false);

			setResistanceMat(5+bonusMagic*20);
			setStructureMat(20+bonusMagic*20);

			setTrueNames("Lanterne +"+bonusMagic,"Lantern +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);
		}

		if (getModele().compareTo("oilflask")==0){
			setPoids(2);

			setUseAsWeapon(false);
			setPeutCreuser(false);
			setPeutEclairer(false);
			setPeutCasser(false);
			setHuile(500+bonusMagic);
			setMaxHuile(getHuile());
			setPeutCrocheter(false);

			setResistanceMat(5+bonusMagic*20);
			setStructureMat(10+bonusMagic*20);

			setTrueNames("Flasque d'huile  +"+bonusMagic,"Oil flask  +"+bonusMagic);
			setCharAscii("(");
			setColAscii(Color.white);
		}

		// Uses the constructor argument, which shadows the field, so a tool built broken loses the
		// abilities granted above.
		setCasse(null,casse);
	}


	/**
	 * The world argument is ignored. Breaking clears weapon use, oil, light, lit state and all
	 * digging, breaking and lock-picking abilities; passing false only records the flag and
	 * restores nothing.
	 */
	public void setCasse(Monde monde, boolean broken){
		casse=broken;

		if (casse){
			setUseAsWeapon(false);
			setHuile(0);
			setEclairage(0);
			setPeutEclairer(false);
			setPeutCasser(false);
			setPeutCrocheter(false);
			setPeutCreuser(false);
			setBonusCrochetage(0);
			setAlume(false);
		}

	}


	public boolean getCasse(){
		return casse;
	}

}
