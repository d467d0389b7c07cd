import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Foreuse {
	/** Creates a new instance of Foreuse */
	
	// retire de la zone tous les objets de la matière donnée
	public Foreuse(ArrayList[][] grille, int matiere, int coorX, int coorY, int etendueX, int etendueY) 
	{
		Entite objet = new Entite();
		int coY = coorY;
		
		// The bounds are inclusive, so etendueX+1 columns by etendueY+1 rows are scanned with no
		// bounds check.
		for (int x=0; x<=etendueX; x++)
		{ 
			coY = coorY;
			for (int y=0; y<=etendueY; y++)
			{
				if (grille[coorX][coY].isEmpty()==false)
				{
					for (int i=0; i<grille[coorX][coY].size(); i++)
					{
						try
						{
							objet = (Entite)grille[coorX][coY].get(i);
							if (objet.isClassId(matiere)==true)
							{
								grille[coorX][coY].remove(objet);
								// Step back so the element shifted into slot i is not skipped.
								i--;
							}
						}
						catch(NoSuchElementException exc){}
					}
				}
				coY++;
			}
			coorX++;
		}
	}
	
}
