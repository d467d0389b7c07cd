/*
 *thread d'affichage
 *
 */
class AnimThread extends Thread
    {
    TerrainPanel terrainPanel;
    public AnimThread(TerrainPanel panel)
        {
        terrainPanel=panel;
        }
    public void run()
        {
        // Redraws every 75 ms unless paused. Exceptions are ignored, so the loop never ends.
        while(true){try{
	        //methode d'affichage du TerrainPanel issue de la classe Panel
	        if(terrainPanel.getLeJeu().pause==false)terrainPanel.repaint();
	        sleep(75);
	        }catch(Exception ex){}
        	}
        }
    }
