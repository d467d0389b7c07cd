/*
 * Defines the drinkable items (potions, poisons and a magic fountain) and what happens when one is
 * drunk or thrown. The constructor picks level, true names, glyph and colour from the model
 * string, and cloneBoisson copies a drink by overwriting every attribute of a freshly built
 * instance. effetBoisson dispatches on the same model strings: it posts paired French and English
 * messages, then changes the target's power, hit points or status effects, or, for the fountain,
 * rolls one of five random outcomes. Afterwards every drink except the fountain is taken off the
 * world grid, so its coordinates must index a grid cell when the method runs.
 */
import java.awt.Color;

/**
 * All drinks share this one class and their behaviour is selected only by the model string, so a
 * new drink needs a matching branch in both the constructor and effetBoisson.
 */
public class Boisson extends Comestible
{
	/**
	 * Returns a new instance whose attributes are all read from this one, so the copy carries this
	 * drink's model, names, level, weight and material values. Any attribute added later must also
	 * be copied here, or the clone keeps whatever the constructor call below gave it.
	 */
	@Override
	public Boisson cloneBoisson()
	{
		// The constructor runs with fixed arguments, which select the major mana branch, and every
		// value it sets is overwritten by the copying lines that follow.
		Boisson leClone=new Boisson(false,"majormanapotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif");
		leClone.setStructureMat (this.getStructureMat());
		leClone.setResistanceMat (this.getResistanceMat());
		leClone.setPoids (this.getPoids());
		leClone.setNiveau (this.getNiveau());
    	// True names and the identified flag are copied together, so the clone keeps the same
    	// identification state as the original.
    	leClone.setTrueNames(this.getTrueName(),this.getTrueNameE());
    	leClone.setIdentified(this.getIdentified());
    	
    	leClone.setNom (this.getNom());
    	leClone.setNomE (this.getNomE());
    	// The first argument is passed as null, and only the value from getCasse is carried over.
    	leClone.setCasse (null,this.getCasse()); 
    	// The model is copied after construction, so effetBoisson on the clone dispatches on the
    	// original's model and not on the one given to the constructor.
    	leClone.setModele (this.getModele());
    	leClone.setTypeObjet (this.getTypeObjet());
    	leClone.setVisible (this.getVisible());
    	leClone.setTileStr (this.getTileStr());
    	leClone.setColAscii (this.getColAscii());
    	leClone.setCharAscii(this.getCharAscii());
		return leClone;
	}
	
	/**
	 * Sets shared defaults first (class id, structure 1, resistance 5, weight 1) and then lets the
	 * branch whose model matches override them. The model strings are distinct, so at most one
	 * branch applies. A model that matches none keeps the defaults and gets no level, true names,
	 * glyph or colour here. A null model throws at the first compareTo.
	 */
	public Boisson(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr)
	{
		super(casse,modele,nom,nomE,typeObjet,visible,tileStr);
		// The same class id is set for every model, fountain included.
		this.setClassId(80);
		this.setStructureMat (1);
		this.setResistanceMat (5);
		this.setPoids (1);
		
		// compareTo returning 0 means exact, case-sensitive equality, so a model written with
		// different capitals matches no branch and keeps only the defaults.
		if ((modele.compareTo("hallucinationpotion")==0))
		{
			this.setNiveau (5);
			this.setTrueNames("Potion d'Hallucination","Potion of Hallucination");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		
		if ((modele.compareTo("confusionpotion")==0))
		{
			this.setNiveau (7);
			this.setTrueNames("Potion de Confusion","Potion of Confusion");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		
		// Mana, healing and poison models come in three tiers with levels 1, 5 and 10. Only the
		// level is set here; how strong each tier is gets decided in effetBoisson.
		if ((modele.compareTo("lessermanapotion")==0))
		{
			this.setNiveau (1);
			this.setTrueNames("Potion de mana mineur","Minor mana potion");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("mediummanapotion")==0))
		{
			this.setNiveau (5);
			this.setTrueNames("Potion de mana medium","Medium mana potion");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("majormanapotion")==0))
		{
			this.setNiveau (10);
			this.setTrueNames("Potion de mana majeur","Major mana potion");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("lesserhealingpotion")==0))
		{
			this.setNiveau (1);
			this.setTrueNames("Potion de soin mineur","Minor healing potion");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("mediumhealingpotion")==0))
		{
			this.setNiveau (5);
			this.setTrueNames("Potion de soin medium","Medium healing potion");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("majorhealingpotion")==0))
		{
			this.setNiveau (10);
			this.setTrueNames("Potion de soin majeur","Major healing potion");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("lesserpoison")==0))
		{
			this.setNiveau (1);
			this.setTrueNames("Poison mineur","Lesser poison");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("mediumpoison")==0))
		{
			this.setNiveau (5);
			this.setTrueNames("Poison moyen","Medium poison");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("majorpoison")==0))
		{
			this.setNiveau (10);
			this.setTrueNames("Poison majeur","Major poison");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("speedpotion")==0))
		{
			this.setNiveau (5);
			this.setTrueNames("Potion de vitesse","Potion of Speed");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		if ((modele.compareTo("slowpotion")==0))
		{
			this.setNiveau (5);
			this.setTrueNames("Potion de ralentissement","Potion of deceleration");
	    	this.setCharAscii("!");
			this.setColAscii(Color.white);
		}
		// The fountain replaces the defaults with a weight of 100000, structure 100 and resistance
		// 50, and it is the only model coloured blue rather than white.
		if ((modele.compareTo("fountain")==0))
		{
			this.setNiveau (5);
			this.setPoids (100000);
			this.setStructureMat (100);
			this.setResistanceMat (50);
			this.setTrueNames("Fontaine magique","Magic fountain");
	    	this.setCharAscii("!");
			this.setColAscii(Color.blue);
		}
	}
	
	/**
	 * Applies this drink to buveur, either drunk (lance false) or thrown onto it (lance true). The
	 * model blocks are separate ifs checked in turn, and since the models are distinct only one of
	 * them runs. Each message is posted twice, the false call with French text and the true call
	 * with English text. For a non-hero target the messages appear only if
	 * monde.perso.entitesVuesAR contains it, but the effect is applied whether or not it is seen.
	 */
	@Override
	public void effetBoisson(Entite buveur,Monde monde,boolean lance)
	{
		//buveur=c'est la cible du lancer ou le heros qui a bu
		
		if (buveur.isClassId(150))//CIBLE HERO
		{
			// Console trace printed on every call, before any model check, for hero and creature
			// targets alike.
			System.out.println("Buveur PERSO="+buveur.getNom());
		}
		else
		{
			System.out.println("Buveur CREATURE"+buveur.getNom());
		}
		
		if ((this.getModele().compareTo("hallucinationpotion")==0))
		{
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous avez des hallucinations !!!",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You have hallucinations",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" a des hallucinations",false);
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" have hallucinations",true);
				}
			}
			// The flag is set for any target, and the duration is added to what remains, so
			// repeated doses stack. Math.random()*100.0 lies between 0 and just under 100, the
			// cast truncates it to 0..99, and adding 50 gives 50..149. Math.abs changes nothing
			// because the value is never negative.
			buveur.setHallu(true);
			buveur.setDureeEffetHallu(buveur.getDureeEffetHallu()+((int)Math.abs(Math.random()*100.0)+50));
		}
		
		if ((this.getModele().compareTo("confusionpotion")==0))
		{
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous vous sentez désorienté !!!",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You feel desoriented",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" est désorienté",false);
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" is desoriented",true);
				}
			}
			// Confusion works the same way whether drunk or thrown, and its duration grows by
			// 0..99 plus 1, which is 1..100.
			buveur.setConfused(true);
			buveur.setDureeEffetConfused(buveur.getDureeEffetConfused()+((int)Math.abs(Math.random()*100.0)+1));
		}
		
		if ((this.getModele().compareTo("lessermanapotion")==0))
		{
			// The gain is a quarter of max power in integer arithmetic. Multiplying before
			// dividing keeps small values from truncating to zero: max power 37 gives 925/100 = 9.
			// The hero's message prints this full drunk amount.
			int gainMana=buveur.getMaxPower()*25/100;
			
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous recuperez "+gainMana+" pts de pouvoir !",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "+gainMana+" power points!",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
				}
			}
			// A thrown potion gives half the gain, truncated again, so 9 becomes 4.
			if ( lance==false)
			{
				buveur.setCurrentPower(buveur.getCurrentPower()+gainMana);
			}
			else
			{
				buveur.setCurrentPower(buveur.getCurrentPower()+(gainMana/2));//GAIN REDUIT LORSQUE C'EST LANCE
			}
			// Clamping after the addition means the gain never has to be checked against the
			// headroom. With max 37 and gain 9, current 20 becomes 29 and stays there, while
			// current 35 becomes 44 and is set back to 37.
			if (buveur.getCurrentPower()>buveur.getMaxPower())//SI LE POUVOIR FORCE UNE FOIS AU MAX, IL EST REPLACE AU MAX
			{
				buveur.setCurrentPower(buveur.getMaxPower());
			}
		}
		
		if ((this.getModele().compareTo("mediummanapotion")==0))
		{
			// Same flow as the lesser mana block with half of max power: max 37 gives 1850/100 =
			// 18, or 9 when thrown.
			int gainMana=buveur.getMaxPower()*50/100;
			
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous recuperez "+gainMana+" pts de pouvoir !",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "+gainMana+" power points!",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
				}
			}
			if ( lance==false)
			{
				buveur.setCurrentPower(buveur.getCurrentPower()+gainMana);
			}
			else
			{
				buveur.setCurrentPower(buveur.getCurrentPower()+(gainMana/2));//GAIN REDUIT LORSQUE C'EST LANCE
			}
			if (buveur.getCurrentPower()>buveur.getMaxPower())//SI LE POUVOIR FORCE UNE FOIS AU MAX, IL EST REPLACE AU MAX
			{
				buveur.setCurrentPower(buveur.getMaxPower());
			}
		}
		
		if ((this.getModele().compareTo("majormanapotion")==0))
		{
			// Three quarters of max power: max 37 gives 2775/100 = 27, or 13 when thrown, before
			// the clamp.
			int gainMana=buveur.getMaxPower()*75/100;
			
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous recuperez "+gainMana+" pts de pouvoir !",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "+gainMana+" power points!",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
				}
			}
			if ( lance==false)
			{
				buveur.setCurrentPower(buveur.getCurrentPower()+gainMana);
			}
			else
			{
				buveur.setCurrentPower(buveur.getCurrentPower()+(gainMana/2));//GAIN REDUIT LORSQUE C'EST LANCE
			}
			
			if (buveur.getCurrentPower()>buveur.getMaxPower())//SI LE POUVOIR FORCE UNE FOIS AU MAX, IL EST REPLACE AU MAX
			{
				buveur.setCurrentPower(buveur.getMaxPower());
			}
		}
		
		if ((this.getModele().compareTo("lesserhealingpotion")==0))
		{
			// Healing mirrors the mana blocks but uses hit points. A quarter of max hit points
			// means max 50 gives 1250/100 = 12, or 6 when thrown.
			int gainVie=buveur.getMaxHitPts()*25/100;
			
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous recuperez "+gainVie+" pts de vie !",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "+gainVie+" hits points !",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
					
					// The "feels better" line is skipped for a target already marked dead, but the
					// hit points below are still added to it.
					if (buveur.getMort()==false)//si pas mort:cela change le message
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" semble aller mieux",false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" feels better",true);
					}
				}
			}
			if ( lance==false)
			{
				buveur.setCurrentHitPts(buveur.getCurrentHitPts()+gainVie);
			}
			else
			{
				buveur.setCurrentHitPts(buveur.getCurrentHitPts()+(gainVie/2));//GAIN REDUIT LORSQUE C'EST LANCE
			}
			// For example, current 45 plus a gain of 12 gives 57 against a max of 50, and the
			// clamp brings it back to 50.
			if (buveur.getCurrentHitPts()>buveur.getMaxHitPts())//SI LA VIE FORCE UNE FOIS AU MAX, ELLE REDESCEND AU MAX
			{
				buveur.setCurrentHitPts(buveur.getMaxHitPts());
			}
		}
		
		if ((this.getModele().compareTo("mediumhealingpotion")==0))
		{
			// Half of max hit points: max 50 gives 25, or 12 when thrown.
			int gainVie=buveur.getMaxHitPts()*50/100;
			
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous recuperez "+gainVie+" pts de vie !",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "+gainVie+" hits points !",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
					
					if (buveur.getMort()==false)//si pas mort:cela change le message
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" semble aller mieux",false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" feels better",true);
					}
				}
			}
			if ( lance==false)
			{
				buveur.setCurrentHitPts(buveur.getCurrentHitPts()+gainVie);
			}
			else
			{
				buveur.setCurrentHitPts(buveur.getCurrentHitPts()+(gainVie/2));//GAIN REDUIT LORSQUE C'EST LANCE
			}
			if (buveur.getCurrentHitPts()>buveur.getMaxHitPts())//SI LA VIE FORCE UNE FOIS AU MAX, ELLE REDESCEND AU MAX
			{
				buveur.setCurrentHitPts(buveur.getMaxHitPts());
			}
		}
		
		if ((this.getModele().compareTo("majorhealingpotion")==0))
		{
			// Three quarters of max hit points: max 50 gives 37, or 18 when thrown. With current
			// 30 a drunk dose reaches 67, which is clamped to 50.
			int gainVie=buveur.getMaxHitPts()*75/100;
			
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous recuperez "+gainVie+" pts de vie !",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You recover "+gainVie+" hits points !",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
					
					if (buveur.getMort()==false)//si pas mort:cela change le message
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" semble aller mieux",false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" feels better",true);
					}
				}
			}
			if ( lance==false)
			{
				buveur.setCurrentHitPts(buveur.getCurrentHitPts()+gainVie);
			}
			else
			{
				buveur.setCurrentHitPts(buveur.getCurrentHitPts()+(gainVie/2));//GAIN REDUIT LORSQUE C'EST LANCE
			}
			if (buveur.getCurrentHitPts()>buveur.getMaxHitPts())//SI LA VIE FORCE UNE FOIS AU MAX, ELLE REDESCEND AU MAX
			{
				buveur.setCurrentHitPts(buveur.getMaxHitPts());
			}
		}
		
		if ((this.getModele().compareTo("lesserpoison")==0))
		{
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("C est du poison !!!",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("Poison !!!",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" est empoisonne",false);
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" is poisonned",true);
				}
			}
			// Poison damage accumulates on the target: this tier adds 5 when drunk or 2 when
			// thrown to whatever damage is already pending.
			if ( lance==false)
			{
				buveur.setDegatPoisonned(buveur.getDegatPoisonned()+5);
			}
			else
			{
				buveur.setDegatPoisonned(buveur.getDegatPoisonned()+2);//DEGAT REDUIT LORSQUE C'EST LANCE
			}
			
			// The flag and the extra duration of 1..100 are applied the same way whether the
			// poison was drunk or thrown.
			buveur.setPoisonned(true);
			buveur.setDureeEffetPoisonned(buveur.getDureeEffetPoisonned()+((int)Math.abs(Math.random()*100.0)+1));
		}
		
		if ((this.getModele().compareTo("mediumpoison")==0))
		{
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("C est du poison !!!",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("Poison !!!",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" est empoisonne",false);
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" is poisonned",true);
				}
			}
			// The medium tier adds 10 when drunk or 5 when thrown, with the same flag and duration
			// handling as the lesser tier.
			if ( lance==false)
			{
				buveur.setDegatPoisonned(buveur.getDegatPoisonned()+10);
			}
			else
			{
				buveur.setDegatPoisonned(buveur.getDegatPoisonned()+5);//DEGAT REDUIT LORSQUE C'EST LANCE
			}
			
			buveur.setPoisonned(true);
			buveur.setDureeEffetPoisonned(buveur.getDureeEffetPoisonned()+((int)Math.abs(Math.random()*100.0)+1));
		}
		
		if ((this.getModele().compareTo("majorpoison")==0))
		{
			if (buveur.isClassId(150))//CIBLE HERO
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("C est du poison !!!",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("Poison !!!",true);
			}
			else//CIBLE CREATURE
			{
				if (monde.perso.entitesVuesAR.contains(buveur))//ON SE TROUVE A PORTEE DE VUE
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" est empoisonne",false);
					monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" is poisonned",true);
				}
			}
			// The major tier adds 20 when drunk or 10 when thrown, and all three poison tiers
			// share the same duration roll.
			if ( lance==false)
			{
				buveur.setDegatPoisonned(buveur.getDegatPoisonned()+20);
			}
			else
			{
				buveur.setDegatPoisonned(buveur.getDegatPoisonned()+10);//DEGAT REDUIT LORSQUE C'EST LANCE
			}
			
			buveur.setPoisonned(true);
			buveur.setDureeEffetPoisonned(buveur.getDureeEffetPoisonned()+((int)Math.abs(Math.random()*100.0)+1));
		}

		
		// Speed and slow potions act only on a hero target. On any other target they post no
		// message and change nothing, although the potion is still removed at the end.
		if (buveur.isClassId(150))//CIBLE HERO
	    {
			if ((this.getModele().compareTo("speedpotion")==0))
			{
				if (buveur.isClassId(150))//CIBLE HERO
				{
					monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
					monde.jeuPan.messagesPanel.remplissageMessages("Vous vous sentez plus rapide",false);
					monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
					monde.jeuPan.messagesPanel.remplissageMessages("You are quicker than ever !",true);
				}
				else
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
				}
				// Speed replaces the current value rather than adding to it. Math.random()*3.0
				// truncates to 0..2, so the new speed is 2, 3 or 4. The speed duration is also set
				// outright to 1..100, discarding any duration that remains.
				buveur.setRapidite((int)Math.abs(Math.random()*3.0)+2);
				buveur.setDureeEffetSpeed((int)Math.abs(Math.random()*100.0)+1);
			}
			
			if ((this.getModele().compareTo("slowpotion")==0))
			{
				if (buveur.isClassId(150))//CIBLE HERO
				{
					monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
					monde.jeuPan.messagesPanel.remplissageMessages("Le temps defile a toute vitesse !",false);
					monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
					monde.jeuPan.messagesPanel.remplissageMessages("You slow down...",true);
				}
				else
				{
					if ( lance==false)
					{
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNom()+" boit "+this.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(buveur.getNomE()+" drink "+this.getNomE(),true);
					}
					else
					{
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNom()+" se brise sur "+buveur.getNom(),false);
						monde.jeuPan.messagesPanel.remplissageMessages(this.getNomE()+" hits "+buveur.getNomE(),true);
					}
				}
				// The slow duration is set to 1..50 and then used up at once. Each pass runs one
				// world turn through monde.tourMonde and lowers the counter by one, so the world
				// advances that many turns before control returns, and the duration is 0 again
				// when this method ends.
				buveur.setDureeEffetSlow((int)Math.abs(Math.random()*50.0)+1);
				while ((buveur.getDureeEffetSlow()>0))//REPETE X FOIS LE TOUR DE JEU DU MONDE
				{
					monde.tourMonde();
					buveur.setDureeEffetSlow((buveur.getDureeEffetSlow()-1));
				}
			}
	    }
		
		// The fountain acts only when the hero drinks. hazar is 0..99 after truncation, plus 1, so
		// it runs from 1 to 100. The bands 1-20, 21-40, 41-60, 61-80 and 81-100 each cover 20
		// values, so every roll lands in exactly one outcome.
		if (buveur.isClassId(150) && (this.getModele().compareTo("fountain")==0))
		{
			int hazar=(int)(Math.random()*100.0)+1;
			
			if ((hazar>=1)&&(hazar<=20))//POISON
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Poison !",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Poison !",true);
				// Same damage and duration as a drunk lesser poison, both added to the existing
				// values.
				buveur.setDegatPoisonned(buveur.getDegatPoisonned()+5);
				buveur.setPoisonned(true);
				buveur.setDureeEffetPoisonned(buveur.getDureeEffetPoisonned()+((int)Math.abs(Math.random()*100.0)+1));
			}
			
			if ((hazar>20)&&(hazar<=40))//HEAL
			{
				monde.jeuPan.messagesPanel.remplissageMessages("Rafraichissant",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Refreshing",true);
				
				monde.jeuPan.messagesPanel.remplissageMessages("Vous êtes soigné !",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You are healed !",true);
				
				// Hit points are set straight to the max instead of adding a share of it, so no
				// clamp is needed.
				buveur.setCurrentHitPts(buveur.getMaxHitPts());//REDONE TOUTE LA VIE
				
				//SUPPRIME LES EFFETS D'ETAT
				buveur.setHallu(false);
				// The hallucination, confusion and poison flags, the poison damage and those three
				// durations are all reset. Speed and slowness values are left as they are.
				buveur.setConfused(false);
				buveur.setPoisonned(false);
				buveur.setDegatPoisonned(0);
				buveur.setDureeEffetPoisonned(0);
				buveur.setDureeEffetConfused(0);
				buveur.setDureeEffetHallu(0);
			}
			
			if ((hazar>40)&&(hazar<=60))//DISPARITION FONTAINE
			{
				monde.jeuPan.messagesPanel.remplissageMessages("La fontaine disparait",false);
				monde.jeuPan.messagesPanel.remplissageMessages("The fountain disappears",true);
				// This removal uses the cell at the drinker's coordinates. It is the only place a
				// fountain leaves the grid, because the final step of the method never removes a
				// fountain.
				monde.grille[buveur.getCooX()][buveur.getCooY()].remove(this);//ON ENLEVE LA FONTAINE DE LA MAP 
				//SON
				monde.sonDistant(0f,this.getCooX(),this.getCooY(),"./sons/harp.wav");
			}
			
			if ((hazar>60)&&(hazar<=80))//CREATURE
			{
				// A new water elemental is built for this world. Its stored coordinates and the
				// cell it is added to both use getCooX()+1 and the drinker's y, so that the
				// creature's position matches the grid cell that holds it.
				ElementalCategory elementaire=new ElementalCategory(monde,false,"smallwaterelemental","Un elementaire d eau","A water elemental",true,"Creature",true,"./images/creatures/elemental/waterelemental.gif","./images/creatures/corpse.gif","./sons/waterel.wav");
		    	elementaire.setCooX(buveur.getCooX()+1);//ATTENTION DEPENDRA DE LA POSITION DU HERO
		    	elementaire.setCooY(buveur.getCooY());
		    	monde.grille[buveur.getCooX()+1][buveur.getCooY()].add(elementaire);
		    	monde.jeuPan.messagesPanel.remplissageMessages("Une creature sort de la fontaine !",false);
		    	monde.jeuPan.messagesPanel.remplissageMessages("A creature appears !",true);
			}
			
			if (hazar>80)//HALLUCINATION
			{
				// Same messages and the same 50..149 duration increase as the hallucination
				// potion, added to any hallucination that remains.
				monde.jeuPan.messagesPanel.remplissageMessages("Vous buvez",false);
				monde.jeuPan.messagesPanel.remplissageMessages("Vous avez des hallucinations !!!",false);
				monde.jeuPan.messagesPanel.remplissageMessages("You drink",true);
				monde.jeuPan.messagesPanel.remplissageMessages("You have hallucinations",true);
				buveur.setHallu(true);
				buveur.setDureeEffetHallu(buveur.getDureeEffetHallu()+((int)Math.abs(Math.random()*100.0)+50));
			}
		}
		
		// Every drink except the fountain is used up. It is removed from the cell at its own
		// coordinates only after its effect has run, including models that matched no effect
		// block.
		if (this.getModele().compareTo("fountain")!=0)//SAUF SI LA FONTAINE, LA BOISSON DISAPARAIT
		{
			monde.grille[this.getCooX()][this.getCooY()].remove(this);//ON ENLEVE DE LA MAP LE CONTENANT
		}
    }
}
