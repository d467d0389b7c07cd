import java.util.Vector;

/**
 * Range les objets du selecteur (SelecteurPanel.miseAJour) par groupes 1 a 7, dans l'ordre des
 * titres de la liste : armes, armures, comestibles, ecrits, ecrits magiques, outils, autres.
 * Chaque objet n'est range qu'une fois, dans le premier groupe qui le prend ; tri(0,7,v) prend
 * tous ceux qu'aucun groupe n'a pris.
 */
public class Classeur {

	private Vector[] groupes = new Vector[8];
	private Vector source = null; // le vecteur trie
	private boolean[] range = new boolean[0]; // objets de source deja ranges

	public Classeur() {
		for (int i = 0; i < groupes.length; i++) {
			groupes[i] = new Vector();
		}
	}

	/** Vide les groupes avant un nouveau tri. */
	public void nettoyage() {
		for (int i = 0; i < groupes.length; i++) {
			groupes[i].clear();
		}
		source = null;
		range = new boolean[0];
	}

	/** Met dans le groupe les objets de v de cette classe (0 : tous ceux pas encore ranges). */
	public void tri(int classId, int groupe, Vector v) {
		if (v != source) {
			source = v;
			range = new boolean[v.size()];
		}
		for (int i = 0; i < v.size(); i++) {
			Entite objet = (Entite) v.get(i);
			if (!range[i] && (classId == 0 || objet.isClassId(classId))) {
				groupes[groupe].add(objet);
				range[i] = true;
			}
		}
	}

	/** Controle : chaque objet recu est range une fois (affiche sinon ceux qui manquent). */
	public void testTri() {
		if (source == null) {
			return;
		}
		for (int i = 0; i < range.length; i++) {
			if (!range[i]) {
				System.out.println("CLASSEUR : objet non range " + ((Entite) source.get(i)).getNom());
			}
		}
	}

	/** Les objets ranges, groupe 1 d'abord, groupe 7 en dernier. */
	public Vector retourVectTrie() {
		Vector trie = new Vector();
		for (int i = 1; i < groupes.length; i++) {
			trie.addAll(groupes[i]);
		}
		return trie;
	}

}
