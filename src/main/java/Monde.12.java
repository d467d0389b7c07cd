import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * After deserialization tailleGrille reads 0 and cat null, because initializers of transient
 * fields are not rerun, so both must be reset before nettoyageEAU.
 */
public class Monde implements Serializable
{
    //réglages
    transient int tailleGrille = 100; //grille XY carrée
    
    //plateau et entités
    ArrayList [][] grille = new ArrayList[tailleGrille][tailleGrille];
    
    transient Catalog cat;
    
    //nettoie les rivières
    public void nettoyageEAU()
    {
        //liste des coordonnées qu'il faudra nettoier
        ArrayList coord_RIVIERES_NET = new ArrayList();
        
        //parcourt le monde à la recherche de points d'eau
        //on évite les bords du monde
        for(int x = 10; x < tailleGrille-10; x++)
            for(int y = 10; y < tailleGrille-10; y++)
            {
                // A 10-cell margin is skipped on each side, so only the inner 80x80 square is
                // scanned.
                if(!grille[x][y].isEmpty() )
                    for(int i = 0; i < grille[x][y].size(); i++)
                        try
                        {
                            Entite riv = (Entite) grille[x][y].get(i);
                            if(riv.isClassId(110))
                            {
                                // One point is added per class-110 entity, so a cell holding
                                // several is listed several times.
                                coord_RIVIERES_NET.add(new Point(x,y));
                            }
                        }
                        catch(java.util.NoSuchElementException exc){}
            }
        
        //nettoie toutes ces données 
        for(int k = 0; k < coord_RIVIERES_NET.size(); k++)
        {
            Point ptNet = (Point) coord_RIVIERES_NET.get(k);
            int xPt = (int) ptNet.getX();
            int yPt = (int) ptNet.getY();
            
            if(!grille[xPt][yPt].isEmpty())
                for(int i = 0; i < grille[xPt][yPt].size(); i++)
                    try
                    {
                        Entite net = (Entite) grille[xPt][yPt].get(i);
                        // Aquatic creatures, lockable class-120 entities and anything else not
                        // listed here stay in the cell.
                        if(net.isObstacleId() || net.isClassId(100) || 
                           (net.isCreatureId() && !net.getAquatique()) || (net.isClassId(120) && !net.getVerrouillable()) )
                        {
                            // remove(Object) drops the first element equal to net, which shifts
                            // the later ones down.
                            grille[xPt][yPt].remove(net);
                            System.out.println("REMOVE " + net);
                            //l'élément suivant a pris la place de celui retiré
                            i--;
                        }
                    }
                    catch(java.util.NoSuchElementException exc){}
        }
        
        //donne vie aux entités
        cat.geneCreature_CASES(true,grille,98,coord_RIVIERES_NET);
    }
    
}
