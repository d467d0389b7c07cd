import javax.swing.JFileChooser;

public class FileChooserAdvanced {

	private JFileChooser fc;

	public FileChooserAdvanced(CreationPerso creP, String dossier) {
		// Set up the file chooser.
		if (fc == null) {
			// The dialog opens in the folder given by dossier.
			fc = new JFileChooser(
					dossier);

			//Add a custom file filter and disable the default
			//(Accept All) file filter.
			fc.addChoosableFileFilter(new FCImageFilter());
			fc.setAcceptAllFileFilterUsed(false);

			//Add custom icons for file types.
			fc.setFileView(new FCImageFileView());

			//Add the preview pane.
			fc.setAccessory(new FCImagePreview(fc));
		}

		//Show it.
		int returnVal = fc.showOpenDialog(creP);

		// Only an approved choice reaches creP; cancelling or an error leaves it uncalled.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			fc.getSelectedFile();
			creP.retourSelectionTile(fc.getSelectedFile());
		}
	}
}
