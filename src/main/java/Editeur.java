import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/*Editeur de niveaux : la grille en cours d'edition et l'entite choisie dans le catalogue */
public class Editeur  {

  /*Taille de la grille, la meme que celle du monde */
  int tailleGrille = 100;

  /*Grille : chaque case est une liste d'entites, du sol (indice 0) au dessus */
  ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];

  /*Entite choisie dans le catalogue */
  Entite entiteChoisie;

  /*Dossier des cartes lues par le jeu */
  String dossierStock = "./TERRAINSstockMonde/";


  /*Constructeur : chaque case est une liste des le depart (le jeu les lit toutes) */
  public Editeur() {
    for(int x=0;x<tailleGrille;x++){
      for(int y=0;y<tailleGrille;y++){
        grille[x][y] = new ArrayList();
      }
    }
  }

  /*Le sol sur toute la zone jouable (10..89), comme le sol du monde ; le bord garde le vide de base (classe 10) comme les terrains du jeu */
  public void generationInitiale() {
    new EDRemplisseur(grille,"","","","Sol",10,10,tailleGrille-21,tailleGrille-21,"./images/surfaces/floor33.gif",1,false);
    Vide vide = new Vide();
    for(int x=0;x<tailleGrille;x++)
      for(int y=0;y<tailleGrille;y++)
        if(grille[x][y].isEmpty())
          grille[x][y].add(vide);
  }



  /*Sol, vide ou vrai vide : ce qui fait le fond de la case */
  public boolean estSol(Entite e){
    return (e instanceof Surface || e instanceof Vide || e.isClassId(11));
  }

  public boolean dansGrille(int x,int y){
    return (x>=0 && y>=0 && x<tailleGrille && y<tailleGrille);
  }

  /*Entite du dessus de la case, null si vide */
  public Entite dessus(int x,int y){
    if(grille[x][y].isEmpty())
      return null;
    return (Entite)grille[x][y].get(grille[x][y].size()-1);
  }

  /*Premiere creature ou premier contenant de la case en partant du dessus */
  public Entite contenant(int x,int y){
    for(int i=grille[x][y].size()-1;i>=0;i--){
      Entite e = (Entite)grille[x][y].get(i);
      if(e instanceof Creature || e.isClassId(120))
        return e;
    }
    return null;
  }

  /*Pose une entite : un sol remplace le sol de la case et passe dessous */
  public void poser(Entite e,int x,int y){
    if(estSol(e)){
      retirerSol(x,y);
      grille[x][y].add(0,e);
    }
    else
      grille[x][y].add(e);
    e.setCooX(x);
    e.setCooY(y);
  }

  public void retirerSol(int x,int y){
    for(int i=grille[x][y].size()-1;i>=0;i--)
      if(estSol((Entite)grille[x][y].get(i)))
        grille[x][y].remove(i);
  }

  /*Retire l'entite du dessus */
  public void retirer(int x,int y){
    if(!grille[x][y].isEmpty())
      grille[x][y].remove(grille[x][y].size()-1);
  }

  /*Gomme : tout sauf le sol */
  public void effacer(int x,int y){
    for(int i=grille[x][y].size()-1;i>=0;i--)
      if(!estSol((Entite)grille[x][y].get(i)))
        grille[x][y].remove(i);
  }



  /*Clone de l'entite par la methode clone de sa classe ; chaque case a ainsi son propre objet */
  public Entite clonage(Entite e){
    Entite c = null;
    if(e instanceof Surface) c = ((Surface)e).cloneSurface();
    else if(e instanceof Arme) c = ((Objet)e).cloneArme();
    else if(e instanceof Armure) c = ((Objet)e).cloneArmure();
    else if(e instanceof Outil) c = ((Objet)e).cloneOutil();
    else if(e instanceof Gold) c = ((Objet)e).cloneGold();
    else if(e instanceof Boisson) c = e.cloneBoisson();
    else if(e instanceof Nourriture) c = ((Nourriture)e).cloneNourriture();
    else if(e instanceof Wall) c = e.cloneWall();
    else if(e instanceof Arbre) c = ((Arbre)e).cloneArbre();
    else if(e instanceof Activable) c = ((Activable)e).cloneActivable();
    else if(e instanceof Passage) c = ((Passage)e).clonePassage();
    else if(e instanceof Piege) c = ((Piege)e).clonePiege();
    else if(e instanceof Spell) c = ((Spell)e).cloneSpell();
    else if(e instanceof AnimalCategory) c = e.cloneAnimalCategory();
    else if(e instanceof CritterCategory) c = e.cloneCritterCategory();
    else if(e instanceof CthulianCategory) c = e.cloneCthulianCategory();
    else if(e instanceof DemonCategory) c = e.cloneDemonCategory();
    else if(e instanceof DragonCategory) c = e.cloneDragonCategory();
    else if(e instanceof ElementalCategory) c = e.cloneElementalCategory();
    else if(e instanceof GoblinoidCategory) c = e.cloneGoblinoidCategory();
    else if(e instanceof HumanoidCategory) c = e.cloneHumanoidCategory();
    else if(e instanceof UndeadCategory) c = e.cloneUndeadCategory();
    else if(e instanceof Monster_Category) c = e.cloneMonster_Category();
    else if(e instanceof Human_Category) c = e.cloneHuman_Category();
    else if(e instanceof Faerie_Category) c = e.cloneFaerie_Category();
    else if(e instanceof Elf_Category) c = e.cloneElf_Category();
    else if(e instanceof Dwarf_Category) c = e.cloneDwarf_Category();

    /*Classes sans clone (eau, escalier, porte, vide, contenant...) : copie par serialisation */
    if(c == null)
      c = copie(e);
    return c;
  }

  public Entite copie(Entite e){
    try{
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ObjectOutputStream flux = new ObjectOutputStream(out);
      flux.writeObject(e);
      flux.close();
      ObjectInputStream entree = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()));
      return (Entite)entree.readObject();
    }
    catch(Exception ex){
      ex.printStackTrace();
      return null;
    }
  }



  /*Applique un mode (v ajout, b gomme, n sol) au rectangle (x1,y1)-(x2,y2) */
  public void rectangle(char mode,Entite choisie,String tile,int x1,int y1,int x2,int y2){
    int xa = Math.max(0,Math.min(x1,x2));
    int ya = Math.max(0,Math.min(y1,y2));
    int xb = Math.min(tailleGrille-1,Math.max(x1,x2));
    int yb = Math.min(tailleGrille-1,Math.max(y1,y2));

    if(mode == 'b'){
      for(int x=xa;x<=xb;x++)
        for(int y=ya;y<=yb;y++)
          effacer(x,y);
      return;
    }
    if(choisie == null || (mode == 'n' && !estSol(choisie)))
      return;

    if(choisie instanceof Surface){
      /*Le nouveau sol remplace l'ancien et passe sous les entites de la case */
      for(int x=xa;x<=xb;x++)
        for(int y=ya;y<=yb;y++)
          retirerSol(x,y);
      new EDRemplisseur(grille,choisie.getModele(),choisie.getNom(),choisie.getNomE(),"Sol",xa,ya,xb-xa,yb-ya,tile,((Surface)choisie).getBruitagPas(),((Surface)choisie).getInterieur());
      for(int x=xa;x<=xb;x++)
        for(int y=ya;y<=yb;y++)
          grille[x][y].add(0,grille[x][y].remove(grille[x][y].size()-1));
    }
    else if(choisie instanceof Wall)
      new EDRemplisseur(grille,choisie.getModele(),choisie.getNom(),choisie.getNomE(),"Wall",xa,ya,xb-xa,yb-ya,tile,0,false);
    else if(choisie instanceof Water)
      new EDRemplisseur(grille,choisie.getModele(),choisie.getNom(),choisie.getNomE(),"Water",xa,ya,xb-xa,yb-ya,tile,0,false);
    else
      for(int x=xa;x<=xb;x++)
        for(int y=ya;y<=yb;y++)
          poser(clonage(choisie),x,y);
  }



  /*Sauvegarde : la grille devient la carte terrainx{X}y{Y}z{Z} que le jeu lit dans TERRAINSstockMonde */
  public String sauvegarde(int wx,int wy,int wz){
    String nom = "terrainx"+wx+"y"+wy+"z"+wz;
    FileOutputStream out = null;
    ObjectOutputStream flux = null;
    try{
      out = new FileOutputStream(dossierStock+nom+".sav");
      flux = new ObjectOutputStream(out);
      flux.writeObject(grille);
      flux.flush();
      flux.close();
    }
    catch(IOException i){
      i.printStackTrace();
      return null;
    }
    new Monde(null,null).zip(dossierStock,nom);
    new File(dossierStock+nom+".sav").delete();
    System.out.println("SAVED "+dossierStock+nom+".zip");
    return nom;
  }

}
