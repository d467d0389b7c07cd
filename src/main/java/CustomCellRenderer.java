import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Dessine les cellules de la liste du catalogue de l'editeur (EDCatalogPanel), qui sont des
 * JPanel (tuile, indice, modele) : le panneau lui-meme, sur la couleur de selection quand il est
 * choisi.
 */
public class CustomCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		if (value instanceof JPanel) {
			JPanel cellule = (JPanel) value;
			if (isSelected) {
				cellule.setBackground(list.getSelectionBackground());
				cellule.setForeground(list.getSelectionForeground());
			} else {
				cellule.setBackground(list.getBackground());
				cellule.setForeground(list.getForeground());
			}
			return cellule;
		}
		return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	}

}
