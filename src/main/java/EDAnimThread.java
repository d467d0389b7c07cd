/*Processus parallèle de mise à jour de l'IHM (panel central)
 *@see EDTerrain
 */

class EDAnimThread extends Thread {

  /*Panel central */
  EDTerrain terrain;




  /*Constructeur*/
  public EDAnimThread(EDTerrain terrain){
    this.terrain = terrain;
  }


  /* Processus*/
  public void run(){
    // Repaints the central panel about every 75 ms for the life of the program; any exception,
    // including interruption, is ignored and the loop goes on.
    while(true){
      try{
	/*Mise à jour du panel central*/
	terrain.repaint();
        this.sleep(75);
      }
      catch(Exception ex){}
    }
  }
}
