/*
 * Builds one randomly furnished rectangular room into the shared world grid, where each cell is a
 * list of entities. The constructor does all the work in order: it lays floor over the whole block
 * and rings it with walls, recording the non-corner wall cells of each side. It then may put a
 * gate on the incoming corridor cell, swaps random wall cells for gates, has the catalog scatter
 * traps and contents, and may add a stair and a pool of water. Last, it tries to run a corridor
 * out from each gate, turning a gate back into wall when none fits. The helper methods search,
 * clear or rewrite single cells and share the scratch field objet.
 */
import java.awt.Point;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Each instance builds its room once, in its constructor; afterwards it keeps only the wall image,
 * the generator and the room type, and its public helpers act on whichever grid is passed in.
 */
public class RoomAlea
{
    /**
     * Scratch slot reused by every lookup loop in this class; after any call it just holds the
     * last entity inspected.
     */
    private Entite objet = new Entite();
    private Entite objet2 = new Entite();
    /**
     * Set in the constructor to the chosen base wall image; destructeurPorteCreateurMur reads it
     * so rebuilt walls match the room. It is empty until then.
     */
    String tileMurStr = "";
    /**
     * Asked for stair counts; if it is null, the NullPointerException is caught and the count
     * stays zero.
     */
    GenAleaDonjon generateur;
    
    /**
     * Index 0 to 6 into the seven room names; typeRoomStr holds the matching name.
     */
    int typeRoomInt = 0;
    String typeRoomStr = "";

    /**
     * The block spans coorX..coorX+etendueX+1 by coorY..coorY+etendueY+1, walls on its edge and
     * interior inside; e.g. coorX=20, etendueX=3 gives walls at columns 20 and 24 and floor
     * columns 21 to 23. A porteCouloirInt of 1 to 4 triggers the gate step at (xCouloir,
     * yCouloir).
     */
    public RoomAlea(GenAleaDonjon a_generateur, Catalog cat, int porteCouloirInt, int xCouloir, int yCouloir, Monde monde, String modelWall, int coorX, int coorY, int etendueX, int etendueY)
    {
        generateur = a_generateur;
        
        ArrayList typeRoomStrAR = new ArrayList();
        typeRoomStrAR.add("laboratoire");
        typeRoomStrAR.add("prison");
        typeRoomStrAR.add("crypte");
        typeRoomStrAR.add("salle d arme");
        typeRoomStrAR.add("cuisine");
        typeRoomStrAR.add("repaire");
        typeRoomStrAR.add("salle anonyme");
        
        // Math.random() is in [0,1), so times 7 truncates to 0..6 and each of the seven names is
        // equally likely.
        typeRoomInt = (int) (Math.random() * 7);
        typeRoomStr = (String) typeRoomStrAR.get(typeRoomInt);
        
        System.out.println("TYPE SALLE: "+typeRoomInt+" : "+typeRoomStr);
        
        ArrayList[][] grille = monde.grille;
        Personnage perso = monde.perso;
        // Yields 1 to 4 and picks one of four wall image sets; the same index later picks the door
        // images so gates match the walls.
        int indexTileMur = (int)(Math.abs(Math.random()*4)+1);
        String tileWall = "./images/walls/randomizer/type"+new Integer(indexTileMur).toString()+"base.gif";
        tileMurStr = tileWall;
        
        // Floor image number is 1 to 10.
        String tileSol = "./images/surfaces/f"+new Integer((int)Math.abs(Math.random()*10)+1).toString()+".gif";
        // Each list holds "x&y" strings for one side's wall cells, corners excluded: 1 is the top
        // row, 2 the right column, 3 the bottom row, 4 the left column. Gates are only ever placed
        // on cells from these lists.
        ArrayList coordMurs1 = new ArrayList();
        ArrayList coordMurs2 = new ArrayList();
        ArrayList coordMurs3 = new ArrayList();
        ArrayList coordMurs4 = new ArrayList();
        ArrayList coordPortes = new ArrayList();
        int nbrObjets = 0;
        // cfX and cfY walk the floor block; coY restarts at cfY for every column.
        int cfX = coorX;
        int cfY = coorY;
        int coY = coorY;
        
        // A single Surface instance is added to every floor cell, so all of them hold the same
        // object.
        Surface sol = new Surface(true, tileSol, 2, true);
        // The loops cover etendueX+2 by etendueY+2 cells, so floor also lies under the wall ring.
        for (int x=0; x<= etendueX+1; x++)
        {
            coY = cfY;
            for (int y=0; y<= etendueY+1; y++)
            {
                if (notOutOfBounds(cfX,coY))
                {
                    // Any obstacle already in the cell is removed before the floor goes in.
                    destructeurMurs(cfX, coY, grille);    
                    grille[cfX][coY].add(sol);
                }
                coY++;
            }
            cfX++;
        }

        String murDecoTile = "";
        
        int rdeco = 0;
        int cX = coorX;
        int cY = coorY;
        // Top row: etendueX+1 cells from coorX; its right-hand corner is walled by the
        // right-column pass.
        for (int x=0; x<= etendueX; x++)
        {
            if (notOutOfBounds(cX,cY))
            {
                destructeurMurs(cX, cY, grille);
                
                // A roll of 1 to 100 picks the tile: 21 to 100 plain (80%), 16-20 sword, 11-15
                // col, 6-10 font, 1-5 arm, 5% each. Only this top row gets decorated walls.
                rdeco = (int) Math.abs(Math.random()*100)+1;
                if (rdeco > 20)
                {
                    murDecoTile = tileWall;
                }
                else if (rdeco > 15  && rdeco <= 20)
                {
                    murDecoTile = "./images/walls/randomizer/type"+indexTileMur+"sword.gif";
                }                
                else if (rdeco > 10  && rdeco <= 15)
                {
                    murDecoTile = "./images/walls/randomizer/type"+indexTileMur+"col.gif";
                }
                else if (rdeco > 5  && rdeco <= 10)
                {
                    murDecoTile = "./images/walls/randomizer/type"+indexTileMur+"font.gif";
                }
                else
                {
                    murDecoTile = "./images/walls/randomizer/type"+indexTileMur+"arm.gif";
                }

                grille[cX][cY].add(new Wall(false, modelWall, "Un mur", "A wall", "Obstacle", true, murDecoTile, "./images/walls/rocks.gif"));
                // Skips the corner at coorX; the second test never fails here, because cX stops at
                // coorX+etendueX.
                if (cX != coorX  &&  cX != coorX+etendueX+1)
                {
                    String c = new Integer(cX).toString()+"&"+new Integer(cY).toString();
                    coordMurs1.add(c);
                }
            }
            cX++;
        }
        // Reset to the top-left corner; the next three passes then go down the left side, right
        // along the bottom and up the right side, each starting where the last left cX and cY.
        cX = coorX;
        cY = coorY;
        // Left column; when this loop ends cY is coorY+etendueY+1, the bottom row.
        for (int y=0; y<= etendueY; y++)
        {
            if (notOutOfBounds(cX,cY))
            {
                destructeurMurs(cX, cY, grille);
                grille[cX][cY].add(new Wall(false, modelWall, "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif"));
                if (cY !=  coorY+etendueY+1  &&  cY != coorY)
                {
                    String c = new Integer(cX).toString()+"&"+new Integer(cY).toString();
                    coordMurs4.add(c);
                }
            }
            cY++;
        }
        // Bottom row from coorX; when it ends cX is coorX+etendueX+1, the right column.
        for (int x=0; x<= etendueX; x++)
        {
            if (notOutOfBounds(cX,cY))
            {
                destructeurMurs(cX, cY, grille);
                grille[cX][cY].add(new Wall(false, modelWall, "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif"));
                if (cX != coorX+etendueX+1  &&  cX != coorX)
                {
                    String c = new Integer(cX).toString()+"&"+new Integer(cY).toString();
                    coordMurs3.add(c);
                }                
            }
            cX++;
        }
        // etendueY+2 cells, stepping cY upward from the bottom-right to the top-right, so both
        // right corners are walled here.
        for (int y=0; y<= etendueY+1; y++)
        {
            if (notOutOfBounds(cX,cY))
            {
                destructeurMurs(cX, cY, grille);
                grille[cX][cY].add(new Wall(false, modelWall, "Un mur", "A wall", "Obstacle", true, tileWall, "./images/walls/rocks.gif"));
                if (cY != coorY  &&  cY != coorY+etendueY+1)
                {
                    String c = new Integer(cX).toString()+"&"+new Integer(cY).toString();
                    coordMurs2.add(c);
                }
            }
            cY--;
        }
        // A list is empty when etendueX or etendueY is 0, or when all its cells fall outside
        // 10..89; that side then gets no gate.
        if (coordMurs1.size() == 0)
        {
            System.out.println("ALARM 1");
        }
        if (coordMurs2.size() == 0)
        {
            System.out.println("ALARM 2");
        }
        if (coordMurs3.size() == 0)
        {
            System.out.println("ALARM 3");
        }
        if (coordMurs4.size() == 0)     
        {
            System.out.println("ALARM 4");
        }
        
    
    
        // One to six attempts; a pick landing on an empty side does nothing, so fewer gates can
        // result.
        int nbrePortes = (int) Math.abs(Math.random()*6)+1;
        boolean estPlace1 = false;
        boolean estPlace2 = false;
        boolean estPlace3 = false;
        boolean estPlace4 = false;
        
        if (porteCouloirInt == 1)  { estPlace1 = true; }
        if (porteCouloirInt == 2)  { estPlace2 = true; }
        if (porteCouloirInt == 3)  { estPlace3 = true; }
        if (porteCouloirInt == 4)  { estPlace4 = true; }
        
        
        // Any other value skips the corridor-cell step entirely.
        if (porteCouloirInt == 1  ||  porteCouloirInt == 2  ||  porteCouloirInt == 3  ||  porteCouloirInt == 4)
        {
            // Clears obstacles and class-140 entities from the incoming corridor cell, so the room
            // opens onto it even when no gate is added below.
            for (int i = 0; i < grille[xCouloir][yCouloir].size(); i++)
            {
                try
                {
                    objet = (Entite)grille[xCouloir][yCouloir].get(i);
                    if (objet.isObstacleId() || objet.isClassId(140)) { grille[xCouloir][yCouloir].remove(objet); }
                }
                catch(NoSuchElementException exc) {}
            }
            // The truncated roll is 0 to 99 and exceeds 50 for 49 of 100 outcomes, so a gate
            // appears about half the time.
            if ((int) Math.abs(Math.random()*100) > 50  &&  notOutOfBounds(xCouloir, yCouloir))
            {
                boolean locked = false;
                // Rolls of 1 to 100: above 65 makes the gate locked (35%), above 25 makes it
                // visible (75%).
                if ((int)Math.abs(Math.random()*100)+1 > 65) { locked = true; }
                boolean visible = false;
                if ((int)Math.abs(Math.random()*100)+1 > 25) { visible = true; }
                // Closed and open images use indexTileMur so the gate matches the walls; rDiff
                // supplies a random difficulty.
                grille[xCouloir][yCouloir].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false,"standarddoor", visible,"./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "closed.gif","./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "open.gif",tileWall,"./sons/door_open.wav","./sons/door_close.wav"));
            }
        }


        // Each attempt picks a side 1 to 4 uniformly; the four branches differ only in which list
        // they draw from.
        for (int x = 0; x < nbrePortes; x++)
        {
            int surMur = (int) Math.abs(Math.random()*4) + 1;
            if (surMur == 1  &&  coordMurs1.size() > 0)
            {
                int locMur = (int) Math.abs(Math.random()*coordMurs1.size());
                // Splitting on "&" recovers the column and row written above, e.g. "23&40" gives
                // {"23","40"}.
                String [] tab = ((String)coordMurs1.get(locMur)).split("&");
                
                for (int i = 0; i < grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].size(); i++)
                {
                    try
                    {
                        objet = (Entite)grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].get(i);
                        // Every obstacle on the chosen cell is swapped for a gate, and the cell is
                        // recorded in coordPortes, which the corridor step reads later.
                        if (objet.isObstacleId() && notOutOfBounds(Integer.valueOf(tab[0]), Integer.valueOf(tab[1])))
                        {
                            grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].remove(objet);
                            boolean locked = false;
                            if ((int)Math.abs(Math.random()*100)+1 > 65) { locked = true; }
                            boolean visible = false;
                            if ((int)Math.abs(Math.random()*100)+1 > 25) { visible = true; }
                            grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false,"standarddoor", visible,"./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "closed.gif","./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "open.gif",tileWall,"./sons/door_open.wav","./sons/door_close.wav"));
                            coordPortes.add(new Point(Integer.valueOf(tab[0]).intValue(), Integer.valueOf(tab[1]).intValue()));
                        }
                    }
                    catch(NoSuchElementException exc) {}
                } 
                estPlace1 = true;     
            }
            // Right column: recorded points have x = coorX+etendueX+1, which sends them to the
            // east corridor case.
            if (surMur == 2  &&  coordMurs2.size() > 0)
            {
                int locMur = (int) Math.abs(Math.random()*coordMurs2.size());
                String [] tab = ((String)coordMurs2.get(locMur)).split("&");
                
                for (int i = 0; i < grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].size(); i++)
                {
                    try
                    {
                        objet = (Entite)grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].get(i);
                        if (objet.isObstacleId() && notOutOfBounds(Integer.valueOf(tab[0]), Integer.valueOf(tab[1]))) 
                        {
                            grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].remove(objet); 
                            boolean locked = false;
                            if ((int)Math.abs(Math.random()*100)+1 > 65) { locked = true; }
                            boolean visible = false;
                            if ((int)Math.abs(Math.random()*100)+1 > 25) { visible = true; }
                            grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false,"standarddoor", visible,"./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "closed.gif","./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "open.gif",tileWall,"./sons/door_open.wav","./sons/door_close.wav"));
                            coordPortes.add(new Point(Integer.valueOf(tab[0]).intValue(), Integer.valueOf(tab[1]).intValue()));
                        }
                    }
                    catch(NoSuchElementException exc) {}
                }
                estPlace2 = true;     
            }
            // Bottom row: recorded points have y = coorY+etendueY+1, which sends them to the south
            // corridor case.
            if (surMur == 3  &&  coordMurs3.size() > 0)
            {
                int locMur = (int) Math.abs(Math.random()*coordMurs3.size());
                String [] tab = ((String)coordMurs3.get(locMur)).split("&");
                
                for (int i = 0; i < grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].size(); i++)
                {
                    try
                    {
                        objet = (Entite)grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].get(i);
                        if (objet.isObstacleId() && notOutOfBounds(Integer.valueOf(tab[0]), Integer.valueOf(tab[1])))
                        {
                            grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].remove(objet);
                            boolean locked = false;
                            if ((int)Math.abs(Math.random()*100)+1 > 65) { locked = true; }
                            boolean visible = false;
                            if ((int)Math.abs(Math.random()*100)+1 > 25) { visible = true; }
                            grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false,"standarddoor", visible,"./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "closed.gif","./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "open.gif",tileWall,"./sons/door_open.wav","./sons/door_close.wav"));
                            coordPortes.add(new Point(Integer.valueOf(tab[0]).intValue(), Integer.valueOf(tab[1]).intValue()));
                        }
                    }
                    catch(NoSuchElementException exc) {}
                }
                estPlace3 = true;     
            }
            // Left column: recorded points have x = coorX and y below the top row, which sends
            // them to the west corridor case.
            if (surMur == 4  &&  coordMurs4.size() > 0)
            {
                int locMur = (int) Math.abs(Math.random()*coordMurs4.size());
                String [] tab = ((String)coordMurs4.get(locMur)).split("&");
                
                for (int i = 0; i < grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].size(); i++)
                {
                    try
                    {
                        objet = (Entite)grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].get(i);
                        if (objet.isObstacleId() && notOutOfBounds(Integer.valueOf(tab[0]), Integer.valueOf(tab[1]))) 
                        {
                            grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].remove(objet); 
                            boolean locked = false;
                            if ((int)Math.abs(Math.random()*100)+1 > 65) { locked = true; }
                            boolean visible = false;
                            if ((int)Math.abs(Math.random()*100)+1 > 25) { visible = true; }
                            grille[Integer.valueOf(tab[0]).intValue()][Integer.valueOf(tab[1]).intValue()].add(new Gate("Une porte","A door",locked, rDiff(monde), false, false,"standarddoor", visible,"./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "closed.gif","./images/doors/randomizer/type"+ new Integer(indexTileMur).toString() + "open.gif",tileWall,"./sons/door_open.wav","./sons/door_close.wav"));
                            coordPortes.add(new Point(Integer.valueOf(tab[0]).intValue(), Integer.valueOf(tab[1]).intValue()));
                        }
                    }
                    catch(NoSuchElementException exc) {}
                }  
                estPlace4 = true;     
            }
        }
        
        
        //PIEGES 65  3
        cat.genePiege(grille, 65, 3, coorX, coorY, etendueX, etendueY);
        
        //ESCALERS
        if ((int) (Math.abs(Math.random()*100)+1) > 60)  
        {
        // xp is 1..etendueX and yp is 1..etendueY, so the stair cell is always inside the ring,
        // never on a wall.
        int xp = (int) (Math.abs(Math.random()*etendueX)+1);
        int yp = (int) (Math.abs(Math.random()*etendueY)+1);

        cfX = coorX+1;
        cfY = coorY+1;
        coY = coorY+1;
       

        // The stair is placed only where no class-90 and no class-30 entity exists; with
        // superClasse 0, chercheEntiteBool tests the class id only.
        if (!chercheEntiteBool(0, 90,null,coorX+xp, coorY+yp,grille) && !chercheEntiteBool(0, 30,null,coorX+xp, coorY+yp,grille))
        {
            // The roll is 1 to 100 and is even in half the cases, giving a down stair; otherwise
            // an up stair.
            if (((int)(Math.random()*100)+1)%2 == 0)
            {
                int nbrEscDwn = 0;
                try
                {
                    // A stair is placed only when the generator reports none yet for this world; a
                    // null generateur leaves the count at zero, so the stair is still placed.
                    nbrEscDwn = generateur.getNbrStairDown(monde);
                }
                catch (NullPointerException n)
                {
                }
                if (nbrEscDwn == 0  &&  notOutOfBounds(coorX+xp, coorY+yp))
                {
                    destructeurMurs(coorX+xp, coorY+yp, grille);
                    grille[coorX+xp][coorY+yp].add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));        
                }            
            }
            else
            {
                int nbrEscUp = 0;
                try
                {
                    nbrEscUp = generateur.getNbrStairUp(monde);
                }
                catch (NullPointerException n)
                {
                }
                if (nbrEscUp == 0  &&  notOutOfBounds(coorX+xp, coorY+yp))
                {
                    destructeurMurs(coorX+xp, coorY+yp, grille);
                    grille[coorX+xp][coorY+yp].add(new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up stair", "Escalier", true, "./images/escaliers/escalierup.gif")); 
                }            
            }
        }
        }
        
        
        
        //CONTENANT 75 3
        cat.geneContenant(grille, 75, 3, coorX, coorY, etendueX, etendueY);

        //ECRITS MAGIQUES 90 2
        cat.geneEcritMagique(grille, 90, 2, coorX, coorY, etendueX, etendueY);
        
        //ARMES 80 3
        cat.geneArme(grille, 80, 3, coorX, coorY, etendueX, etendueY);

        //ARMURES 95 3
        cat.geneArmure(grille, 95, 3, coorX, coorY, etendueX, etendueY);
            
        //OUTILS 75 3
        cat.geneOutil(grille, 75, 3, coorX, coorY, etendueX, etendueY);

        //COMESTIBLES 60 3
        cat.geneComestible(grille, 60, 3, coorX, coorY, etendueX, etendueY);

        //OBSTACLES 60 3
        cat.geneObstacles(grille, 60, 3, coorX, coorY, etendueX, etendueY);       
            
        //CREATURES 50 4
        cat.geneCreature(false,grille, 50, 4, coorX, coorY, etendueX, etendueY);

        // The value lies in [1,101) and exceeds 80 about 21% of the time.
        if (((Math.random()*100)+1.0) > 80)
        {
            // One Water instance is shared by every cell it is added to.
            Water eau = new Water("water", "eau", "water","Water", true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif");
            
            cfX = coorX+1;
            cfY = coorY+1;
            coY = coorY;

            // Covers only the interior, etendueX by etendueY cells from (coorX+1, coorY+1), so the
            // wall ring stays dry.
            for (int x=0; x<= etendueX-1; x++)
            {
                coY = cfY;
                for (int y=0; y<= etendueY-1; y++)

                {   
                    if (notOutOfBounds(cfX,coY))
                        {
                            grille[cfX][coY].add(eau);    
                        }
                    coY++;
                }
                cfX++;
            }
        }
        // Runs whether or not water was added.
        monde.nettoyageEAU();


        //COULOIRS
        boolean couloirPossible = true;
        // Each recorded gate gets one corridor attempt; its side is read back from its
        // coordinates, since corners never appear in the lists.
        if (coordPortes.size() > 0)
        {
            for (int x=0; x< coordPortes.size(); x++)
            {
                couloirPossible = true;
                Point insertPt = (Point)coordPortes.get(x);
                int insertX = (int)insertPt.getX();
                int insertY = (int)insertPt.getY();
                // Corridor length is 3 to 10.
                int range = (int)(Math.random()*8)+3;

                // East gate. The room must leave more than range cells before tailleGrille-11;
                // e.g. insertX=80 with range 8 passes only if tailleGrille exceeds 99.
                if (insertX == coorX + etendueX + 1)
                {
                    int distanceAuBord = (monde.tailleGrille-11) - insertX;
                    if (distanceAuBord > range)
                    {
                        // The strip ahead is probed before building; a blocking entity or too
                        // little room sets couloirPossible to false.
                        if (!chercheObstacle(insertX, insertY, 2, range, 3, grille))
                        {
                            // Gets the gate point, the direction code (2 = east) and the length;
                            // this method keeps no reference to the Couloir.
                            Couloir couloir = new Couloir(generateur, cat, monde, tileWall, indexTileMur, tileSol, insertPt, 2, range); 
                        }
                        else { couloirPossible = false; } 
                    }
                    else { couloirPossible = false; }
                }
                else if (insertY == coorY + etendueY + 1)
                {
                    int distanceAuBord = (monde.tailleGrille-11) - insertY;
                    if (distanceAuBord > range)
                    {
                        // South: the strip is 3 wide and range long, so the two range arguments
                        // are swapped relative to east.
                        if (!chercheObstacle(insertX, insertY, 3, 3, range, grille))
                        {
                            Couloir couloir = new Couloir(generateur, cat, monde, tileWall, indexTileMur, tileSol, insertPt, 3, range);
                        }
                        else { couloirPossible = false; }
                    }
                    else { couloirPossible = false; }
                }
                else if (insertY == coorY  &&  insertX != coorX)
                {
                    // North uses a fixed margin of 11 from the top; e.g. insertY=15 passes with
                    // range 3 (4 > 3) but fails with range 4.
                    int distanceAuBord = insertY - 11;
                    if (distanceAuBord > range)
                    {
                        if (!chercheObstacle(insertX, insertY, 1, 3, range, grille))
                        {
                            Couloir couloir = new Couloir(generateur, cat, monde, tileWall, indexTileMur, tileSol, insertPt, 1, range);
                        }
                        else { couloirPossible = false; }
                    }
                    else { couloirPossible = false; }
                }
                else if (insertX == coorX  &&  insertY != coorY)
                {
                    // West uses the same fixed margin of 11 from the left edge.
                    int distanceAuBord = insertX - 11;
                    if (distanceAuBord > range)
                    {
                        if (!chercheObstacle(insertX, insertY, 4, range, 3, grille))
                        {
                            Couloir couloir = new Couloir(generateur, cat, monde, tileWall, indexTileMur, tileSol, insertPt, 4, range);
                        }
                        else { couloirPossible = false; }
                    }
                    else { couloirPossible = false; }                  
                }
                
                // A gate with no corridor behind it is turned back into wall, so no door leads
                // into solid rock.
                if (!couloirPossible)
                {
                    destructeurPorteCreateurMur(insertX, insertY, grille);
                }
            }    
        }
    }
    
    
    /**
     * Scans a 3-wide strip reaching the given length beyond the gate and returns true if any cell
     * holds a class-12 entity. E.g. north with rangeX 3, rangeY 5 at (40,30) covers x 39..41, y
     * 25..29. No bounds check is made here; callers first confirm the strip stays clear of the
     * edge margin. Scanning continues after a hit, and a direction other than 1 to 4 returns
     * false.
     */
    public boolean chercheObstacle(int ox, int oy, int direction, int rangeX, int rangeY, ArrayList [][] grille)
    {
        boolean p = false;
        
        if (direction == 1) //north
        {
            // With rangeX 3 the columns run ox-1..ox+1; rows run from oy-rangeY up to just above
            // the gate.
            for (int x = ox-rangeX+2; x < ox+rangeX-1; x++)
            {
                for (int y = oy-rangeY; y < oy; y++)
                {
                    for (int i=0; i<grille[x][y].size(); i++)
                    {
                        try
                        {
                            objet = (Entite)grille[x][y].get(i);
                            if (objet.isClassId(12)) { p = true; } 
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        
        if (direction == 2) //east
        {
            // Columns ox+1..ox+rangeX; with rangeY 3 the rows run oy-1..oy+1.
            for (int x = ox+1; x < ox+rangeX+1; x++)
            {
                for (int y = oy-rangeY+2; y < oy+rangeY-1; y++)
                {
                    for (int i=0; i<grille[x][y].size(); i++)
                    {
                        try
                        {
                            objet = (Entite)grille[x][y].get(i);
                            if (objet.isClassId(12)) { p = true; } 
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        
        if (direction == 3) //south
        {
            // With rangeX 3 the columns run ox-1..ox+1; rows run oy+1..oy+rangeY below the gate.
            for (int x = ox-1; x < ox+rangeX-1; x++)
            {
                for (int y = oy+1; y < oy+rangeY+1; y++)
                {
                    for (int i=0; i<grille[x][y].size(); i++)
                    {
                        try
                        {
                            objet = (Entite)grille[x][y].get(i);
                            if (objet.isClassId(12)) { p = true; } 
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        } 
                
        if (direction == 4) //west
        {
            // Columns ox-rangeX..ox-1 left of the gate; with rangeY 3 the rows run oy-1..oy+1.
            for (int x = ox-rangeX; x < ox; x++)
            {
                for (int y = oy-rangeY+2; y < oy+rangeY-1; y++)
                {
                    for (int i=0; i<grille[x][y].size(); i++)
                    {
                        try
                        {
                            objet = (Entite)grille[x][y].get(i);
                            if (objet.isClassId(12)) { p = true; } 
                        }
                        catch (NoSuchElementException exc) {}
                    }
                }
            }
        }
        
        return p;
    }

    
    
    
      
    /**
     * Removes every obstacle entity from one cell. The i-- after each removal makes the element
     * that shifted into slot i get checked too.
     */
    public void destructeurMurs(int x, int y, ArrayList[][] grille)
    {
        for (int i = 0; i < grille[x][y].size(); ++i)
        {
            try
            {
                objet = (Entite)grille[x][y].get(i);
                if (objet.isObstacleId()) { grille[x][y].remove(objet); i--; }
            }
            catch(NoSuchElementException exc) {}
        }
    }
    
    
    /**
     * Replaces each class-140 entity in a cell with a wall drawn from tileMurStr and does nothing
     * outside 10..89. It uses the fixed model "standardwall", not the modelWall given to the
     * constructor.
     */
    public void destructeurPorteCreateurMur(int x, int y, ArrayList[][] grille)
    {
        for (int i = 0; i < grille[x][y].size(); ++i)
        {
            try
            {
                objet = (Entite)grille[x][y].get(i);
                if (objet.isClassId(140)  &&  notOutOfBounds(x, y)) 
                { 
                    grille[x][y].remove(objet); 
                    grille[x][y].add(new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, tileMurStr, "./images/walls/rocks.gif"));
                }
            }
            catch(NoSuchElementException exc) {}
        } 
    }  
    
    
    /**
     * Tests one cell with a single criterion chosen in priority order: a non-zero superClasse,
     * else a non-zero classe, else a non-null model compared exactly. Returns true on the first
     * match, and false for an empty cell or when all three are unset.
     */
    public boolean chercheEntiteBool(int superClasse, int classe, String model, int x, int y, ArrayList [][] grille)
    {
        if (!grille[x][y].isEmpty())
        {
            for (int i=0; i<grille[x][y].size(); i++)
            {
                try
                {
                    objet = (Entite) grille[x][y].get(i);
                    if (superClasse != 0)
                    {
                        if (objet.isSuperClasseId(superClasse)) { return true; }
                    }
                    else if (classe != 0)
                    {
                        if (objet.isClassId(classe)) { return true; }
                    }
                    else if (model != null)
                    {
                        String strModele = objet.getModele();
                        if (strModele.compareTo(model) == 0) { return true; }
                    }                   
                }
                catch(NoSuchElementException exc) {}
            }
        }       
        return false;
    }  
    
   
    public int rDiff(Monde monde)
    {
        // Yields 1 to ipp()*20; e.g. ipp() of 3 gives 1 to 60.
        return (int) (Math.random()*monde.ipp()*20)+1;
    }
    
    public int rBonus(Monde monde)
    {
        // Yields 1 to ipp()-3; e.g. ipp() of 5 gives 1 or 2.
        return (int) (Math.random()*(monde.ipp()-3))+1;
    }    
    
    /**
     * Prints the message framed by banner lines to standard output.
     */
    public void alert(String s)
    {
        System.out.println("###################################");
        System.out.println("########### ALERT #################");
        System.out.println(s);
        System.out.println("###################################");
        System.out.println("###################################");
    }       
  
    /**
     * True only when both coordinates are within 10..89 inclusive; e.g. (9,50) is false and
     * (89,89) true. These limits are fixed and don't depend on monde.tailleGrille.
     */
    public boolean notOutOfBounds(int x, int y)
    {
        boolean rep = true;
        if (x < 10) { rep = false; }
        if (y < 10) { rep = false; }
        if (x > 89) { rep = false; }
        if (y > 89) { rep = false; }
        return rep;
    } 
}
