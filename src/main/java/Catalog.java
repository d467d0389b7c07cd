import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.*;

public class Catalog implements Serializable {


    public Catalog(Monde m) {
    }

    public void creationImagesCat(Monde m) {
    }

    public ArrayList creationBestiaire() {
        return new ArrayList();
    }

    public ArrayList creationPiegesCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationContenantCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationArmesCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationArmuresCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationOutilCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationComestibleCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationEcritMagiqueCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationSortCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationActivableCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationObstacleCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationEscalierCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationGateCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationPassageCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationWaterCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationSurfaceCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationVraiVideCatalogue() {
        return new ArrayList();
    }

    public ArrayList creationEcritsCatalogue() {
        return new ArrayList();
    }

    public void genePiege(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneContenant(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneEcritMagique(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneArme(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneArmure(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneOutil(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneComestible(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneObstacles(ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneCreature(boolean b,ArrayList[][] g,int p,int n,int x,int y,int ex,int ey) {
    }

    public void geneCreature_CASES(boolean b,ArrayList[][] g,int p,ArrayList pts) {
    }

}
