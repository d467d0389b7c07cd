/**
 * Ce qui se boit (Boisson, 80) ou se mange (Nourriture, 81) ; la valeur nutritive est
 * getNutrition/setNutrition.
 */
public class Comestible extends Objet {

    public Comestible(boolean casse,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr) {
        super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
    }

}
