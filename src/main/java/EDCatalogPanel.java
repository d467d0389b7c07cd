/*
 * Shows the editor's entity catalog as a selectable list and reports the chosen entity to the main
 * editor panel. The constructor builds every category list from a Catalog tied to a world with
 * null arguments. listingCatalog then fills the JList with one panel cell per entity of the given
 * list, and that list must be loaded before selections mean anything. When a cell is selected, its
 * index label is read back and used to look up the entity in arrayACTUELLE and its description in
 * contenuListing. The entity becomes the editor's chosen entity, and its tile images are pushed to
 * the main panel's portraits.
 */
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*Panel droit: Les Catégories du catalogue */
public class EDCatalogPanel extends JPanel implements ListSelectionListener{

  /**
   * There is one list per catalog category; the empty lists set in the constructor are replaced by
   * creationListe, and transient keeps these fields out of Java serialization.
   */
  transient ArrayList bestiaire;
  transient ArrayList piegesCatalogue;
  transient ArrayList contenantsCatalogue;
  transient ArrayList armesCatalogue;
  transient ArrayList armuresCatalogue;
  transient ArrayList outilsCatalogue;
  transient ArrayList comestiblesCatalogue;
  transient ArrayList ecritMagiqueCatalogue;
  transient ArrayList sortCatalogue;
  transient ArrayList activableCatalogue;
  transient ArrayList obstacleCatalogue;
  transient ArrayList escalierCatalogue;
  transient ArrayList gateCatalogue;
  transient ArrayList passageCatalogue;
  transient ArrayList waterCatalogue;
  transient ArrayList surfaceCatalogue;
  transient ArrayList vraiVideCatalogue;
  transient ArrayList ecritsCatalogue;

  /*Liste actuelle */
  ArrayList arrayACTUELLE;
  /**
   * This list runs parallel to arrayACTUELLE: index i holds the "CLASS: ... MODEL: ..." text for
   * the entity at index i.
   */
  ArrayList contenuListing;

  /*Scroller */
  private JScrollPane scroll;


  /**
   * The list items are JPanel cells rather than strings, so a custom cell renderer is installed in
   * the constructor.
   */
  private JList listingJList = new JList();
  /**
   * This is the backing data for listingJList; it is cleared and rebuilt on each listingCatalog
   * call.
   */
  private Vector listVect = new Vector();

  /*Fenetre principale */
  EDMainPanel edm;

  /*Constructeur*/
  public EDCatalogPanel(EDMainPanel edmp){

    bestiaire = new ArrayList();
    piegesCatalogue = new ArrayList();
    contenantsCatalogue = new ArrayList();
    armesCatalogue = new ArrayList();
    armuresCatalogue = new ArrayList();
    outilsCatalogue = new ArrayList();
    comestiblesCatalogue = new ArrayList();
    ecritMagiqueCatalogue = new ArrayList();
    sortCatalogue = new ArrayList();
    activableCatalogue = new ArrayList();
    obstacleCatalogue = new ArrayList();
    escalierCatalogue =  new ArrayList();
    gateCatalogue =  new ArrayList();
    passageCatalogue = new ArrayList();
    waterCatalogue = new ArrayList();
    surfaceCatalogue = new ArrayList();
    vraiVideCatalogue = new ArrayList();
    ecritsCatalogue = new ArrayList();

    arrayACTUELLE = new ArrayList();
    contenuListing = new ArrayList();

    /*Rappel */
    edm = edmp;

    listingJList.setCellRenderer(new CustomCellRenderer());

    /*Actiobs sur les listes */
    listingJList.addListSelectionListener(this);

    /*Layout */
    setLayout(null);


    /*Scroller contenant la liste */
    scroll = new JScrollPane(listingJList);
    // Explicit bounds are required because the panel uses a null layout.
    scroll.setBounds(0,0,150,620);
    add(scroll);


    /*Remplissage des tableaux*/
    Monde monde = new Monde(null,null);
    // The Monde exists only to give the Catalog a world to build its entities with.
    Catalog cat = new Catalog(monde);
    creationListe(cat);

  }




  /*Clic à la souris */
  public void valueChanged(ListSelectionEvent e) {
    // Intermediate events fired during a drag are skipped, and so are events with no selection.
    if (!e.getValueIsAdjusting() && listingJList.getSelectedValue() != null){
      /*Récupération de l'indice de la ligne sélectionnée dans la liste active */
      JPanel jp = (JPanel)listingJList.getSelectedValue();
      // Component 1 is the index label added in listingCatalog (0 is the icon, 2 is the model
      // name), so changing the order in which the cell is built breaks this lookup.
      JLabel jl = (JLabel)jp.getComponent(1);
      System.out.println(jl.getText());
      // The label's text is the entity's position in arrayACTUELLE, which is also its position in
      // contenuListing.
      int indiceList = Integer.parseInt(jl.getText());
      System.out.println((String)contenuListing.get(indiceList));
      edm.updateSelectionJLabel((String)contenuListing.get(indiceList));

      /*Mise à jour de l'objet choisi */
      edm.editeur.entiteChoisie = (Entite)arrayACTUELLE.get(indiceList);


      miseAJourPortraits();

      // Focus goes back to the main panel so that its keyboard shortcuts keep working after a
      // click in the list.
      edm.requestFocus();
    }
  }



  /**
   * Each tile path of the chosen entity (default, dead, broken, hidden, open, closed, OFF and ON)
   * is sent to its portrait and stored in the matching main-panel field; this requires
   * entiteChoisie to be non-null.
   */
  public void miseAJourPortraits(){
    /*La tile par défaut */
    edm.face.updatePortrait(edm.editeur.entiteChoisie.getTileStr());
    edm.imageTile = edm.editeur.entiteChoisie.getTileStr();
    /*La tile mort */
    edm.faceMort.updatePortrait(edm.editeur.entiteChoisie.getTileStrMort());
    edm.imageTileMort = edm.editeur.entiteChoisie.getTileStrMort();
    /*La tile casse */
    edm.faceCasse.updatePortrait(edm.editeur.entiteChoisie.getTileStrCasse());
    edm.imageTileCasse = edm.editeur.entiteChoisie.getTileStrCasse();
    /*La tile cache */
    edm.faceCache.updatePortrait(edm.editeur.entiteChoisie.getTileCache());
    edm.imageTileCache = edm.editeur.entiteChoisie.getTileCache();
    /*La tile ouvert */
    edm.faceOuvert.updatePortrait(edm.editeur.entiteChoisie.getTileOuvert());
    edm.imageTileOuvert = edm.editeur.entiteChoisie.getTileOuvert();
    /*La tile ferme */
    edm.faceFerme.updatePortrait(edm.editeur.entiteChoisie.getTileFerme());
    edm.imageTileFerme = edm.editeur.entiteChoisie.getTileFerme();

    /*Tile OFF */
    edm.faceOFF.updatePortrait(edm.editeur.entiteChoisie.getTileStrOFF());
    edm.imageTileOFF = edm.editeur.entiteChoisie.getTileStrOFF();
    /*Tile ON */
    edm.faceON.updatePortrait(edm.editeur.entiteChoisie.getTileStrON());
    edm.imageTileON = edm.editeur.entiteChoisie.getTileStrON();
  }






public void creationListe(Catalog cat){
  // Each category list is replaced by the one the Catalog builds, which discards the empty lists
  // made in the constructor.
  bestiaire = cat.creationBestiaire();
  piegesCatalogue = cat.creationPiegesCatalogue();
  contenantsCatalogue = cat.creationContenantCatalogue() ;
  armesCatalogue = cat.creationArmesCatalogue();
  armuresCatalogue = cat.creationArmuresCatalogue();
  outilsCatalogue = cat.creationOutilCatalogue();
  comestiblesCatalogue = cat.creationComestibleCatalogue();
  ecritMagiqueCatalogue = cat.creationEcritMagiqueCatalogue();
  sortCatalogue = cat.creationSortCatalogue();
   activableCatalogue = cat.creationActivableCatalogue();
  obstacleCatalogue = cat.creationObstacleCatalogue();
  escalierCatalogue =  cat.creationEscalierCatalogue();
  gateCatalogue =  cat.creationGateCatalogue();
  passageCatalogue = cat.creationPassageCatalogue();
  waterCatalogue = cat.creationWaterCatalogue();
  surfaceCatalogue = cat.creationSurfaceCatalogue();
  vraiVideCatalogue = cat.creationVraiVideCatalogue();
  ecritsCatalogue = cat.creationEcritsCatalogue();

  /*Ajout de l'or dans outils */
  outilsCatalogue.add(new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif"));

  testListingConsole(bestiaire);
  testListingConsole(piegesCatalogue);
  testListingConsole(contenantsCatalogue) ;
  testListingConsole(armesCatalogue);
  testListingConsole(armuresCatalogue);
  testListingConsole(outilsCatalogue);
  testListingConsole(comestiblesCatalogue);
  testListingConsole(ecritMagiqueCatalogue);
  testListingConsole(sortCatalogue);
  testListingConsole(activableCatalogue);
  testListingConsole(obstacleCatalogue);
  testListingConsole(escalierCatalogue);
  testListingConsole(gateCatalogue);
  testListingConsole(passageCatalogue);
  testListingConsole(waterCatalogue);
  testListingConsole(surfaceCatalogue);
  testListingConsole(vraiVideCatalogue);
  testListingConsole(ecritsCatalogue);

}



/*Pour test console */
public void testListingConsole(ArrayList al){
  // Each entity's true name is printed when it is non-empty, and its nom is printed otherwise.
  for(int i=0;i<al.size();i++){
    Entite ent = (Entite)al.get(i);
    if(ent.getTrueName().compareTo("")!=0 )
      System.out.println(ent.getTrueName());
    else
      System.out.println(ent.getNom());
  }
}



public void listingCatalog(ArrayList ar){

  // The given list is kept by reference, so later selections index into that same list object.
  arrayACTUELLE = ar;
  contenuListing.clear();
  listVect.clear();
  // Both lists are emptied before rebuilding, so the display never mixes in cells from a previous
  // category.
  listVect.trimToSize();

  for(int i=0;i<ar.size();i++){
    Entite objet = (Entite)ar.get(i);
    JPanel jp = new JPanel();

    // Entities with class id 11 get the EDvoid icon instead of their own tile.
    if(objet.isClassId(11))
      jp.add(new JLabel(new ImageIcon("./images/surfaces/EDvoid.gif")));
    else
      jp.add(new JLabel(new ImageIcon(objet.getTileStr())));

    /*Indice dans le tableau */
    jp.add(new JLabel(new Integer(i).toString()));

    // The label is chosen in this order: "VOID" for class id 11, "GROUND" for 12, otherwise the
    // model if non-empty, otherwise the species.
    String model = "";
    if(objet.isClassId(11))
      model = "VOID";
    else if(objet.isClassId(12))
      model = "GROUND";
    else if(objet.getModele().compareTo("")!=0)
      model = objet.getModele();
    else
      model = objet.getEspece();
    // This entry is added at index i, the same index written into the cell's label, which keeps
    // the parallel lists aligned.
    contenuListing.add("CLASS: " + objet.getClassId()+"  MODEL: "+model);
    jp.add(new JLabel(model));

    /*Le layout de la cellule est un FlowLayout */
    jp.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));
    /*On ajoute la cellule à la liste*/
    listVect.addElement(jp);
  }
  /*On met à jour la liste det choix */
  listingJList.setListData(listVect);

}


}
