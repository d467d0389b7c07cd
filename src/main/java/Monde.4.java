import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Only grille and entitesTombeesXYZ are serialized; tailleGrille, shadowGrid, perso and nuit are
 * transient and not written.
 */
public class Monde implements Serializable {
    ArrayList entitesTombeesXYZ=new ArrayList();

    transient int tailleGrille = 100;

    /**
     * This must stay below tailleGrille, since field initializers run in textual order and the
     * array sizes read it.
     */
    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];//[x][y] -> entites sur cette case
    transient int[][] shadowGrid= new int[tailleGrille][tailleGrille];;

    transient Personnage perso=new Personnage(this,"","",0,0,0,0,0,0,0,0,0,0,0,0,0);

    private transient boolean nuit = false;

    /* resout le declenchement d'un piege quand une entite marche dessus */
    public void declencheurPiege(Entite declencheur,Entite piege, int xAct,int yAct){
        if(declencheur.isClassId(150)){}
        int jet=Resolution.roll();
        if(piege.getModele().compareTo("trou")==0){
            if(piege.getPuissancePiege()-(declencheur.getDexterite()*jet)>0){
                if(declencheur.isClassId(150))
                {
                    message("Vous glissez dans un trou !!!",false);
                    message("You slip in a hole !!!",true);
                }
                piege.effetPiege(declencheur,this,xAct,yAct);
            }
            else{
                if(declencheur.isClassId(150)){}
            }
        }
        else if(piege.getActifPiege()){
            if(piege.getComplexitePiege()-(declencheur.getDexterite()*jet)>0){
                if(declencheur.isClassId(150))
                {
                    message(piege.getNom()+" se declenche !",false);
                    message(piege.getNomE()+" is triggered !",true);
                }
                piege.effetPiege(declencheur,this,xAct,yAct);
            }
            else{
                if(declencheur.isClassId(150)){}
            }
        }
        else{
            if(declencheur.isClassId(150)){}
        }
        // A class 150 trigger reveals the trap whether or not it fired.
        if(declencheur.isClassId(150))
        piege.setVisible(true);
    }

    public void search(){
        message("Vous examinez votre entourage",false);
        message("You check your surroundings",true);
        int cX=perso.getCooX();//coord x perso
        int cY=perso.getCooY();//coord y perso
        int view=perso.getVue();
        /*si il fait jour*/
        if(!nuit)view=4;
        // Every cell from cX-view to cX+view must lie inside the grid; an index outside
        // 0..tailleGrille-1 throws.
        for(int x=cX-view;x<=(cX+view);x++){
            for(int y=cY-view;y<=(cY+view);y++){
                if((grille[x][y].isEmpty())==false && shadowGrid[x][y]!=2){
                    //voir l ensemble des ENTITES sur cette case
                    for(int i=0;i<grille[x][y].size();i++){
                        try{
                            Entite objet=(Entite)grille[x][y].get(i);
                            int distanceX=Math.abs(x-cX);
                            int distanceY=Math.abs(y-cY);
                            int distanceReel = 0;
                            // The distance is the larger axis offset, so dx 2 and dy 3 give 3.
                            if(distanceX<=distanceY)distanceReel=distanceY;
                            if(distanceX>distanceY)distanceReel=distanceX;
                            int jet=Resolution.roll();
                            if(view>=distanceReel){
                                // The cost grows 15 per cell, so at distance 3 the product must
                                // reach 100, for example perception 10 with roll 10.
                                if(jet*perso.getPerception()>=55+distanceReel*15){
                                    objet.setVisible(true);
                                }
                            }
                        } catch (NoSuchElementException exc){}
                    }//entites grille 1 case
                }//grille 1 case n'est pas vide
            }//y
        }//x
    }

    public void recuperationObjetsTombes(){
        ArrayList toBeRemoved = new ArrayList();

        System.out.println("********OBJETS TOMBES********");
        System.out.println("Avant: "+entitesTombeesXYZ.size());

        for(int i=0;i<entitesTombeesXYZ.size();i++)
        {
            CoordXYZ coordXYZ=(CoordXYZ)entitesTombeesXYZ.get(i);
            System.out.println(coordXYZ.getEntite().getNom()+" x:"+coordXYZ.getEntite().getCooX()+
                    " y:"+coordXYZ.getEntite().getCooY()+" X:"+coordXYZ.getWX()+" Y:"+coordXYZ.getWY()+" Z:"+coordXYZ.getWZ());
            // This matches only entries whose world indices equal the player's current ones, so it
            // must run after the player's terrain indices change.
            if(perso.indexTerrainX==coordXYZ.getWX())
                if(perso.indexTerrainY==coordXYZ.getWY())
                    if(perso.indexTerrainZ==coordXYZ.getWZ())
                    {
                        if(chercheEntiteBool(0,101,null,coordXYZ.getEntite().getCooX(),coordXYZ.getEntite().getCooY())==false)
                        if(chercheEntiteBool(0,140,null,coordXYZ.getEntite().getCooX(),coordXYZ.getEntite().getCooY())==false)
                            grille[coordXYZ.getEntite().getCooX()][coordXYZ.getEntite().getCooY()].add(coordXYZ.getEntite());

                        // The entry is dropped even when either check blocked re-adding, so that
                        // entity leaves the world.
                        toBeRemoved.add(coordXYZ);
                    }
        }

        // Removal waits until after the scan so the indexed loop above does not skip entries.
        for(int i=0;i<toBeRemoved.size();i++)
        {
            CoordXYZ coordXYZ=(CoordXYZ)toBeRemoved.get(i);
            entitesTombeesXYZ.remove(coordXYZ);
        }

        System.out.println("Apres "+entitesTombeesXYZ.size());

        for(int i=0;i<entitesTombeesXYZ.size();i++)
        {
            CoordXYZ coordXYZ=(CoordXYZ)entitesTombeesXYZ.get(i);
            System.out.println(coordXYZ.getEntite().getNom()+" x:"+coordXYZ.getEntite().getCooX()+
                    " y:"+coordXYZ.getEntite().getCooY()+" X:"+coordXYZ.getWX()+" Y:"+coordXYZ.getWY()+" Z:"+coordXYZ.getWZ());
        }
        System.out.println("*****************************");
    }

    public void creaturesSuiventPersoDansVoyage(boolean vertical,int direction, boolean sens){
        /*les creatures hostiles autour du perso le suivent vers le terrain suivant*/
        ArrayList ar7=chercheEntiteALLXY(perso.getCooX()-1,perso.getCooY()-1);
        ArrayList ar8=chercheEntiteALLXY(perso.getCooX(),perso.getCooY()-1);
        ArrayList ar9=chercheEntiteALLXY(perso.getCooX()+1,perso.getCooY()-1);
        ArrayList ar6=chercheEntiteALLXY(perso.getCooX()+1,perso.getCooY());
        ArrayList ar3=chercheEntiteALLXY(perso.getCooX()+1,perso.getCooY()+1);
        ArrayList ar2=chercheEntiteALLXY(perso.getCooX(),perso.getCooY()+1);
        ArrayList ar1=chercheEntiteALLXY(perso.getCooX()-1,perso.getCooY()+1);
        ArrayList ar4=chercheEntiteALLXY(perso.getCooX()-1,perso.getCooY());
        ArrayList ar5=chercheEntiteALLXY(perso.getCooX(),perso.getCooY());
        ArrayList creaList=new ArrayList();
        creaList.addAll(ar1);creaList.addAll(ar2);creaList.addAll(ar3);
        creaList.addAll(ar4);creaList.addAll(ar5);creaList.addAll(ar6);
        creaList.addAll(ar7);creaList.addAll(ar8);creaList.addAll(ar9);
        Entite ent;
        for (int i=0;i<creaList.size();i++){
            ent=(Entite)creaList.get(i);
            if(ent.isCreatureId() && !ent.getMort() && (ent.getVolant()==perso.getVolant() || ent.getVolant())){
                if(ent.getHostilite() || ent.getEnnemiHereditairesAL().contains(150) || ent.getEnnemiAL_ENTITE().contains(perso)){
                    System.out.println(ent.getNom()+" suit le perso");
                    message(ent.getNomE()+" follow you !",true);
                    message(ent.getNom()+" vous suit !",false);
                    // The entity's own coordinates must name the cell that holds it, or this
                    // removal finds nothing.
                    grille[ent.getCooX()][ent.getCooY()].remove(ent);
                    if(vertical){
                        //coord inchangees
                        if(!sens)entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ + 1));
                        else entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY,perso.indexTerrainZ - 1));
                    }
                    else{
                        // The creature enters the next terrain 10 cells in from the edge it
                        // crosses toward, for example y 89 when the grid size is 100. Any other
                        // direction takes it off the grid without queuing it.
                        if(direction==1){
                            ent.setCooY(tailleGrille-11);
                            entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY-1,perso.indexTerrainZ));
                        }
                        if(direction==2){
                            ent.setCooX(10);
                            entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX+1,perso.indexTerrainY,perso.indexTerrainZ));
                        }
                        if(direction==3){
                            ent.setCooY(10);
                            entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX,perso.indexTerrainY+1,perso.indexTerrainZ));
                        }
                        if(direction==4){
                            ent.setCooX(tailleGrille-11);
                            entitesTombeesXYZ.add(new CoordXYZ(ent,perso.indexTerrainX-1,perso.indexTerrainY,perso.indexTerrainZ));
                        }
                    }
                }
            }
        }
    }


}
