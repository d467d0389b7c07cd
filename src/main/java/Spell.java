/**
 * Defines a castable spell entity. The constructor uses the model string to set the spell's level
 * and category, and for the missile model also its range and damage. effetSort applies that
 * model's effect to a caster. It first plays the spell's sound at the caster's position, then
 * checks the model against each known name in turn and runs the matching block. That block changes
 * the caster's state or calls into monde and its perso field, and posts paired French and English
 * messages. The text differs by whether the caster has class id 150 or is listed in
 * monde.perso.entitesVuesAR; a caster that is neither gets no message.
 */
public class Spell extends Entite {

	/**
	 * Category code 0 to 6 as listed below; it stays 0, which reads as Attaque/Attack, for any
	 * model the constructor does not recognise.
	 */
	private int typeSort=0; public int getTypeSort(){ return typeSort; } public void setTypeSort(int t){ typeSort=t; }

	// 0: attaque
	// 1: mouvement
	// 2: soin
	// 3: perception
	// 4: altération de soi
	// 5: altération d'objet
	// 6: altération d'autre

	public String getTypeSortSTR() { // traduction en français
		// Each code maps to one French label; a code outside 0 to 6, which setTypeSort allows,
		// gives the empty string.
		if ( this.getTypeSort() == 0 ) return "Attaque";
		if ( this.getTypeSort() == 1 ) return "Mouvement";
		if ( this.getTypeSort() == 2 ) return "Soin";
		if ( this.getTypeSort() == 3 ) return "Perception";
		if ( this.getTypeSort() == 4 ) return "Altération de soi";
		if ( this.getTypeSort() == 5 ) return "Altération d'objet";
		if ( this.getTypeSort() == 6 ) return "Altération autre";
		return ""; }

	/**
	 * Same codes in the same order as getTypeSortSTR, with the empty string for any other code.
	 */
	public String getTypeSortSTRE() { // traduction en anglais
		if ( this.getTypeSort() == 0 ) return "Attack";
		if ( this.getTypeSort() == 1 ) return "Movement";
		if ( this.getTypeSort() == 2 ) return "Healing";
		if ( this.getTypeSort() == 3 ) return "Perception";
		if ( this.getTypeSort() == 4 ) return "Self Alteration";
		if ( this.getTypeSort() == 5 ) return "Item Alteration";
		if ( this.getTypeSort() == 6 ) return "Other Alteration";
		return ""; }

	

	/**
	 * Key that the constructor and effetSort test with compareTo == 0, so a match needs the exact
	 * spelling and case.
	 */
	private String modele="";
	/**
	 * Display names used in the messages shown when a caster other than class id 150 is seen
	 * casting.
	 */
	String nom="", nomE="";
	/**
	 * Spell level set by the constructor; the effect durations in effetSort use the caster's
	 * getNiveau, not this field.
	 */
	int niveau=0 ;
	/**
	 * Sound file path that bruitage hands to monde.sonDistant.
	 */
	String son="";

	private String tileStr=""; // chemin de l'image du sort

	// si c'est un missile
	private int portee=0, missileDmg=0;
	
	/**
	 * cloneSpell does not copy this field, so a clone reports "Spell" even after setTypeObjet was
	 * called on the source.
	 */
	private String typeObjet="Spell";
	public void setTypeObjet(String s){ typeObjet=s; } public String getTypeObjet(){ return typeObjet; }

	public Spell( String modeleC, String name, String nameE, String sound, String tileStrC )
	{
		// Every spell gets class id 60 whatever its model.
		this.setClassId(60);
		modele=modeleC; nom=name; nomE=nameE; son=sound; tileStr=tileStrC;

		// The model tests are separate ifs rather than else-ifs, but the names differ, so at most
		// one matches; an unknown model keeps level 0 and category 0.
		if ( this.getModele().compareTo("fly") == 0 ) {
			niveau=1;
			typeSort=1; } // mouvement
		
		// Only firebolt sets portee and missileDmg; every other model keeps both at 0.
		if ( this.getModele().compareTo("firebolt") == 0 ) { // missile
			niveau=1;
			portee=10;
			missileDmg=4;
			typeSort=0; } // attaque
		
		if ( this.getModele().compareTo("nightvision") == 0 ) {
			niveau=2;
			typeSort=3; } // perception
		
		if ( this.getModele().compareTo("healing") == 0 ) {
			niveau=2;
			typeSort=2; } // soin
		
		if ( this.getModele().compareTo("lifedetection") == 0 ) {
			niveau=5;
			typeSort=3; } // perception
		
		if ( this.getModele().compareTo("rayonx") == 0 ) {
			niveau=5;
			typeSort=3; } // perception
		
		if ( this.getModele().compareTo("invisibility") == 0 ) {
			niveau=7;
			typeSort=4; } // altération de soi
		
		if ( this.getModele().compareTo("customteleport") == 0 ) { // voir classe TeleportJPanel
			niveau=16;
			typeSort=1; } // déplacement
		
		if ( this.getModele().compareTo("passemuraille") == 0 ) {
			niveau=20;
			typeSort=4; } // altération de soi
		
		if ( this.getModele().compareTo("removecurse") == 0 ) {
			niveau=10;
			typeSort=5; } } // altération d'objet

	/**
	 * Builds a spell from fixed invisibility arguments, then overwrites every copied field, so the
	 * constructor's preset level 7 and category 4 never survive; class id 60 comes from the
	 * constructor and typeObjet stays at its default.
	 */
	public Spell cloneSpell()
	{
		Spell leClone = new Spell("invisibility", "Invisibilite", "Invisibility", "./sons/magic_spell_casting.wav", "./images/sorts/1.gif" );
		leClone.modele=modele; leClone.nom=nom; leClone.nomE=nomE;
		leClone.son=son; leClone.tileStr=tileStr; leClone.niveau=niveau;
		leClone.portee=portee; leClone.missileDmg=missileDmg; leClone.typeSort=typeSort;
		return leClone; }
	
	
	public void setModele( String mod ){ modele=mod; }
	public void setNom( String n ){ nom=n; }
	public void setNomE( String n ){ nomE=n; }

	public void setTileStr( String str ){ tileStr=str; }
	
	public int getNiveau( ){ return niveau; }
	
	public String getModele( ){ return modele; }
	/**
	 * effetSort calls this before any model test, so even an unknown model plays its sound.
	 */
	public void bruitage( Monde monde, Entite caster ){
		monde.sonDistant( 0.0f, caster.getCooX(), caster.getCooY(), son );	}
	
	public String getNomE(){ return nomE; }
	
	public String getNom(){ return nom; }
	public String getTileStr(){ return tileStr; }
	
	// si c'est un missile
	public int getPortee(){ return portee; } public void setPortee(int po){ portee=po; }
	public int getMissileDmg(){ return missileDmg; } public void setMissileDmg(int md){ missileDmg=md; }

	public void effetSort( Monde monde, Entite caster )
	{
		bruitage( monde, caster );

			if ( getModele().compareTo("healing") == 0 )
			{ 

				if ( caster.isClassId(150) ) {
					
					// The amount reported is magie times 5 before the cap below, so it can exceed
					// the hit points actually gained.
					monde.message( "Vous lancez un sort de soin and récupérez "+(caster.getMagie()*5)+" points de vie", false );
					monde.message( "You cast Healing and recover "+(caster.getMagie()*5)+" hits", true );
				
				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); }

				// Adds magie times 5, then clamps to getMaxHitPts; e.g. magie 3 with 20 of 30 hits
				// gives 35, clamped to 30.
				caster.setCurrentHitPts( caster.getCurrentHitPts()+(caster.getMagie()*5 ) );
				if ( caster.getCurrentHitPts() > caster.getMaxHitPts() ) caster.setCurrentHitPts(caster.getMaxHitPts(	)); }

			if ( getModele().compareTo("firebolt") == 0 )
			{ 
				if ( caster.isClassId(150) ) {
					
					// For the class-150 caster the shot goes through perso.magicMissile with this
					// spell, whose portee and missileDmg are 10 and 4 for firebolt.
					monde.perso.magicMissile( this );
					monde.message( "Vous lancez un trait de feu", false );
					monde.message( "You cast firebolt", true );
				
				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true );
					// Only a caster listed in entitesVuesAR reaches this shot, aimed from its own
					// position at the coordinates returned by getEnnemiLePlusProche.
					monde.tirMagique_CIBLEUR( caster, this, caster.getEnnemiLePlusProche().getCooX(), caster.getEnnemiLePlusProche().getCooY(), caster.getCooX(), caster.getCooY() ); } }
			
			if ( getModele().compareTo("lifedetection") == 0 )
			{ 
				if ( caster.isClassId(150) ) {					
					monde.message( "Vous lancez un sort de detection de vie", false );
					monde.message( "You cast Life Detection", true );
				
				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); }
				
				caster.setDetectLife(true);
				// Duration is the caster's level times a whole number from 0 to 99, plus 1; e.g.
				// level 2 and random 0.456 give 2*45+1 = 91. Math.abs changes nothing, since
				// Math.random is never negative.
				caster.setDureeEffetDetectLife( caster.getNiveau()*(int)Math.abs((Math.random()*100))+1 ); }

			if ( getModele().compareTo("removecurse") == 0 )
			{ 
				if ( caster.isClassId(150) ) {

					// Only the class-150 caster has a curse removed, through perso.removeCurse;
					// other casters just announce the spell.
					monde.perso.removeCurse(this);
					monde.message( "Vous lancez un sort de suppression de malédiction", false );
					monde.message( "You cast Remove Curse", true );
				
				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); } }

			if ( getModele().compareTo("customteleport") == 0 )
			{ 
				if ( caster.isClassId(150) ) {

					System.out.println("customteleport");
					// Opens the teleport request through monde.jeuPan; no caster state changes
					// here.
					monde.jeuPan.demandeTeleporteur();

				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); } }

			if ( getModele().compareTo("invisibility") == 0 )
			{ 
				System.out.println("invisibilty");
				
				// Unlike healing, this block and the ones after it set the flag and duration
				// before any message, so the effect applies even when nothing is shown.
				caster.setInvisible(true);
				caster.setDureeEffetInvisibility( caster.getNiveau()*(int)Math.abs((Math.random()*100))+1 );
					
				if ( caster.isClassId(150) ) {
					
					monde.message( "Vous etes invisible", false );
					monde.message( "You are invisible", true );
				
				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); } }

			if ( getModele().compareTo("passemuraille") == 0 )
			{ 
				System.out.println("passemuraille");
				
				caster.setPasseMuraille(true);
				// Same duration formula as life detection, ranging from 1 to the caster's level
				// times 99 plus 1.
				caster.setDureeEffetPasseMuraille( caster.getNiveau()*(int)Math.abs((Math.random()*100))+1 );
					
				if ( caster.isClassId(150) ) {
					
					monde.message( "Vous etes incorporel", false );
					monde.message( "You are incorporeal", true );
				
				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); } }

			if ( getModele().compareTo("nightvision") == 0 )
			{
				System.out.println("nightvision");
				
				caster.setNightvision(true);
				caster.setDureeEffetNightVision( caster.getNiveau()*(int)Math.abs((Math.random()*100))+1 );
				
				if ( caster.isClassId(150) ) {

					monde.message( "Vous voyez dans le noir", false );
					monde.message( "You see in the dark", true );

				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); } }
				
			if ( getModele().compareTo("rayonx") == 0 )
			{
				System.out.println("rayonx");
				
				caster.setRayonX(true);
				caster.setDureeEffetRayonX( caster.getNiveau()*(int)Math.abs((Math.random()*100))+1 );

				if ( caster.isClassId(150) ) {

					monde.message( "Vous voyez au travers des murs", false );
					monde.message( "You have X-Ray vision", true );

				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); } }

			if ( getModele().compareTo("fly") == 0 )
			{
				System.out.println("fly");
				
				caster.setVolant(true);
				// fly uses the same level-based duration; a level-0 caster always gets exactly 1.
				caster.setDureeEffetVolant( caster.getNiveau()*(int)Math.abs((Math.random()*100))+1 );
				
				if ( caster.isClassId(150) ) {
					
					monde.message( "Vous volez", false );
					monde.message( "You fly", true );
				
				} else if ( monde.perso.entitesVuesAR.contains(caster) ) {
					
					monde.message( caster.getNom()+" lance un sort: "+getNom(), false );
					monde.message( caster.getNomE()+" cast "+getNomE(), true ); } } }
	}
