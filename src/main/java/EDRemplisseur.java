/*
 * Fills a rectangle of grid cells with "Sol", "Wall" or "Water" entities, chosen by matiereStr;
 * any other value adds nothing. The rectangle runs inclusively from (coorX, coorY) across
 * etendueX+1 columns and etendueY+1 rows, so extents of 1 and 2 fill 6 cells.
 */
import java.util.ArrayList;

public class EDRemplisseur{


  /*Constructeur et colorieur*/
  public EDRemplisseur(ArrayList[][] grille,String model,String name,String nameE,String matiereStr,int coorX,int coorY,int etendueX,int etendueY,String tile,int sonPas,boolean interieur){

    // coY is reset to coorY at the start of each column, while coorX itself advances after each
    // column.
    int coY = coorY;

    /*Sol*/
    if(matiereStr.compareTo("Sol") == 0){
      // A single Surface instance is added to every cell of the rectangle.
      Surface sol = new Surface(true,tile,sonPas,interieur);

      for(int x = 0; x<=etendueX; x++){
	coY = coorY;
	for(int y = 0; y<=etendueY; y++){
	  // No bounds check is done, so the whole rectangle must lie inside the grid.
	  grille[coorX][coY].add(sol);
	  coY ++;
	}
	coorX ++;
      }
    }

    /*Wall*/
    if(matiereStr.compareTo("Wall") == 0){
      // As with the ground, one Wall object is shared by every filled cell.
      Wall wl = new Wall(false,model,name,nameE,"Obstacle",true,tile,"./images/walls/rocks.gif");

      for(int x = 0; x<=etendueX; x++){
	coY = coorY;
	for(int y = 0; y<=etendueY; y++){
	  grille[coorX][coY].add(wl);
	  coY ++;
	}
	coorX ++;
      }
    }

    /*Water*/
    if(matiereStr.compareTo("Water") == 0){
      for(int x = 0; x<=etendueX; x++){
	coY = coorY;
	for(int y = 0; y<=etendueY; y++){
	  // Unlike the ground and walls, each cell gets its own new Water object.
	  grille[coorX][coY].add(new Water(model,name,nameE,"Water",true,tile,"./images/surfaces/water1.gif"));
	  coY ++;
	}
	coorX ++;
      }
    }

  }




}
