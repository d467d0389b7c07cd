/*
 * Builds a creature with class id 162 and, for hostile creatures of any species, adds hereditary
 * enemy id 150. Only the "eviltree" species gets a fixed stat block, a green "T" glyph and eight
 * more enemy ids. Power is then derived from intelligence. The clone method creates a placeholder
 * instance through the same constructor and overwrites its fields with this creature's values.
 * Eating lowers a character's hunger by twenty points per unit of weight, floored at zero.
 */
import java.awt.Color;

public class Faerie_Category extends Creature {

	public Faerie_Category(Monde world, boolean mort, String espece, String nom, String nomE, boolean hostiliteBol, String typeObjet, boolean visible, String tileStr, String tileStrMort, String cri) {
		super(world, mort, espece, nom, nomE, hostiliteBol, typeObjet, visible, tileStr, tileStrMort, cri);
		
		setClassId(162);	// Faerie_Category

		if (hostiliteBol==true)
		{
			getEnnemiHereditairesAL().add(150);
		}
		if (getEspece().compareTo("eviltree")==0)
		{
			setNiveau(7);
			setForce(9);
			setDexterite(5);
			setIntelligence(2);
			setConstitution(10);
			// Hit points scale with constitution: 10 * 20 = 200, and current hit points start
			// full.
			setMaxHitPts(getConstitution()*20);
			setCurrentHitPts(getMaxHitPts());
			setVue(7);
			setRapidite(1);
			setPoids(600);
			setPrioriteInitiale(2);
			setPriorite(getPrioriteInitiale());

			// Runs after the stat setters above, so it sees this species' final values.
			miseAJourCREATURE();
		
			setCharAscii("T");
			setColAscii(Color.green);
			
			getEnnemiHereditairesAL().add(153);
			getEnnemiHereditairesAL().add(154);
			getEnnemiHereditairesAL().add(155);
			getEnnemiHereditairesAL().add(157);
			getEnnemiHereditairesAL().add(158);
			getEnnemiHereditairesAL().add(159);
			getEnnemiHereditairesAL().add(160);			
			getEnnemiHereditairesAL().add(161);
		}
		// Runs for every species after the species block, so eviltree gets 2 * 2 = 4 power, while
		// other species use whatever intelligence they already have.
		setMaxPower(getIntelligence()*2);
		setCurrentPower(getMaxPower());			
	}
	
	@Override
	public Faerie_Category cloneFaerie_Category()
	{
		// valeurs provisoires, toutes recopiées ci-dessous
		Faerie_Category leClone = new Faerie_Category(monde, false, "lesser skeleton", "Un squelette", "A skeleton", true, "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");
		// Memorised spells and equipment go into new Vectors, so adding to or removing from the
		// clone's lists leaves this creature's lists unchanged.
		leClone.setMemSorts(new java.util.Vector(getMemSorts()));
		leClone.setArmureEquipe(getArmureEquipe());
		leClone.setArmeEquipe(getArmeEquipe());
		leClone.setbonusAtkArme(getbonusAtkArme());
		leClone.setEquipementVect(new java.util.Vector(getEquipementVect()));
		leClone.setPasseMuraille(getPasseMuraille());
		leClone.setRegenere(getRegenere()); 
		leClone.setNightvision(getNightvision());
		leClone.setMaxPower(getMaxPower());
		leClone.setCurrentPower(getCurrentPower());
		leClone.setMort(getMort()); 
		leClone.setEspece(getEspece());
		leClone.setNom(getNom()); 
		leClone.setNomE(getNomE());
		leClone.setHostilite(getHostilite());
		leClone.setTypeObjet(getTypeObjet()); 
		leClone.setVisible(getVisible());
		leClone.setTileStr(getTileStr());
		leClone.setTileStrMort(getTileStrMort()); 
		leClone.setCri(getCri());
		leClone.setNiveau(getNiveau());
		leClone.setForce(getForce());
		leClone.setDexterite(getDexterite());
		leClone.setIntelligence(getIntelligence());
		leClone.setConstitution(getConstitution()); 
		leClone.setBaseAtk(getBaseAtk());
		leClone.setBaseDef(getBaseDef());
		leClone.setMaxHitPts(getMaxHitPts());
		leClone.setCurrentHitPts(getCurrentHitPts());
		leClone.setbonusDefArmure(getbonusDefArmure());
		leClone.setVue(getVue());
		leClone.setRapidite(getRapidite());
		leClone.setVolant(getVolant());
		leClone.setPoids(getPoids());
		leClone.setPrioriteInitiale(getPrioriteInitiale());
		leClone.setPriorite(getPriorite());
		leClone.setEnnemiHereditairesAL(getEnnemiHereditairesAL());
		leClone.setZoneAGarder(getZoneAGarder());
		leClone.setRacesHereditairesAL(getRacesHereditairesAL());
		leClone.setColAscii(getColAscii());
		leClone.setCharAscii(getCharAscii());	
		leClone.setAquatique(getAquatique());
		leClone.setTerrien(getTerrien());
		leClone.setUneArmeEnMain(getUneArmeEnMain());
		leClone.setUneArmurePortee(getUneArmurePortee());
		
		return leClone;
	}
	@Override
	public void effetNourriture(Personnage perso)
	{
		// Example: weight 600 removes 12000 points, so a hunger of 5000 would go negative and is
		// set to 0 instead.
		if ((perso.getFaim()-getPoids()*20)>=0)
			perso.setFaim(perso.getFaim()-(getPoids()*20));
		else
			perso.setFaim(0);
		// Both messages report weight * 20 even when clamping at zero made the actual drop
		// smaller.
		perso.message("Vous devriez avoir honte de manger ça...(diminution de "+getPoids()*20+" points de faim)", false);
		perso.message("How can you eat that !? Shame on you...(you lose "+getPoids()*20+" hunger points)", true);
	}
}
