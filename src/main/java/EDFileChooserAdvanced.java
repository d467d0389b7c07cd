import javax.swing.JFileChooser;

public class EDFileChooserAdvanced{
  private JFileChooser fc;

  public EDFileChooserAdvanced(EDMainPanel edmp,String dossier,int nbr) {

    /*Création si inexistant */
    if (fc == null) {
      /*Indication du chemin */
      fc = new JFileChooser(dossier);

      /*Filtre sur les images */
      fc.addChoosableFileFilter(new FCImageFilter());
      // Only the image filter is offered.
      fc.setAcceptAllFileFilterUsed(false);

      /*View avec images */
      fc.setFileView(new FCImageFileView());

      /*Preview sur la droite */
      fc.setAccessory(new FCImagePreview(fc));

    }

    // Modal: blocks until the dialog closes. nbr is passed back unchanged.
    int returnVal = fc.showOpenDialog(edmp);
    /*Validation */
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      /*Récupération du fichier image sélectionné */
      fc.getSelectedFile();
      edmp.retourSelectionTile(fc.getSelectedFile(),nbr);
    }


  }


}
