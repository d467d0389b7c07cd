import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Personnage extends Entite {

    transient Monde monde;
    transient PanneauJeu panJeu;
     int indexTerrainX;
     int indexTerrainY;
     int indexTerrainZ;
     ArrayList entitesVuesAR;
     Vector equipementVect;
     int currentPower;
     boolean seDeplaceEnVolant;

    public Personnage(Monde m, String nom, String nomE, int a1,int a2,int a3,int a4,int a5,int a6,int a7,int a8,int a9,int a10,int a11,int a12,int a13) {
    }

    /**
     * Retour du selecteur d'objets (KeyEcouteurSelect) : les objets choisis (un seul hors
     * selection multiple), pris au sol si sol, sinon dans l'equipement. Ils vont a l'action en
     * attente du heros.
     */
    public void retourSelecteur(ArrayList choix, boolean sol) {
    }

    public void actionSurCible(Entite e, Point p) {
    }

    public void activer() {
    }

    public void activerDesactiver() {
    }

    public void afficheGrimoire() {
    }

    public void afficheInventaire() {
    }

    public void analyseDuSol_AFFICH() {
    }

    public void apply() {
    }

    public void boire() {
    }

    public Vector chercheEntiteXY_TOUT_SAUF_BASIQUES_retVECTOR(int x,int y) {
        return new Vector();
    }

    public void chercher() {
    }

    public void descendre() {
    }

    public void directionaldrop() {
    }

    public void drop() {
    }

    public void equiper() {
    }

    public void get() {
    }

    public int getBaratinLvl() {
        return 0;
    }

    public int getCrocheterLvl() {
        return 0;
    }

    public int getDiscretionLvl() {
        return 0;
    }

    public int getDistanceLvl() {
        return 0;
    }

    public int getFaim() {
        return 0;
    }

    public int getIdentificationLvl() {
        return 0;
    }

    public int getMagieLvl() {
        return 0;
    }

    public int getMeleeLvl() {
        return 0;
    }

    public int getOr() {
        return 0;
    }

    public int getParade() {
        return 0;
    }

    public int getPerceptionLvl() {
        return 0;
    }

    public boolean getPermadeath() {
        return false;
    }

    public int getPiegesLvl() {
        return 0;
    }

    public int getVueInitiale() {
        return 0;
    }

    public int getXp() {
        return 0;
    }

    public int getIndexTerrainZ() {
        return 0;
    }

    public void kick() {
    }

    public void lancer() {
    }

    public void lire() {
    }

    public void loot() {
    }

    public void lootEquip() {
    }

    public void magicMissile(Spell s) {
    }

    public void manger() {
    }

    public void message(String s, boolean l) {
    }

    public void messageOnGround(String s, boolean l) {
    }

    public void modeDiscretion(boolean b) {
    }

    public void monter() {
    }

    public void mouvement(int dir) {
    }

    public void ouverture(String s) {
    }

    public void parade(boolean b) {
    }

    public void regarder() {
    }

    public void removeCurse(Spell s) {
    }

    public void retourContenantJDialog(Entite e, String action) {
    }

    public void setFaim(int f) {
    }

    public void setMagieLvl(int m) {
    }

    public void setPermadeath(boolean b) {
    }

    public void spellCasting() {
    }

    public void testExperience() {
    }

    public void testerCompteurRapidite() {
    }

    public void vomir() {
    }

    public void setXp(int x) {
    }

}
