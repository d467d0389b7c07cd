/*
 *thread d'affichage
 *
 */
class AnimThreadEquip extends Thread
    {
    EquipementPanel equipPanel;
    public AnimThreadEquip(EquipementPanel panel)
        {
        equipPanel=panel;
        }
    public void run()
        {
        // Redraws every 200 ms unless pauseEquipAffich is set. Exceptions are ignored, so the loop
        // never ends.
        while(true){try{
	        //methode d'affichage de l'EquipementPanel issue de la classe Panel
	        if(equipPanel.getLeJeu().pauseEquipAffich==false)equipPanel.repaint();
	        sleep(200);
	        }catch(Exception ex){}
        	}
        }
    }
