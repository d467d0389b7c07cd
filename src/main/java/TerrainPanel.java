import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Vue du terrain : les 20x15 cases autour du heros (x de px-9 a px+10, y de py-7 a py+7), en
 * tuiles ou en ASCII. Chaque image commence par le calcul de la ligne de vue et de la lumiere
 * (shadowGrid, eclairageGrid, memoTerrainGrid, mapGrid du monde).
 */
public class TerrainPanel extends JPanel {

	private CryptRL leJeu;
	private PanneauJeu jeuPan;

	boolean lang = true; // true = anglais
	boolean farLook = false;

	// regard au loin : la case regardee et ce qu'on y voit (dans la langue lang)
	private Point farLookPt = new Point(0, 0);
	ArrayList farLookTxt = new ArrayList();
	// regard a la souris : il dure jusqu'au tour suivant
	private boolean farLookSouris = false;
	private int farLookTour = 0;

	// animations des tirs : celui du heros et ceux des creatures
	private Anim_Tir_Multi animTir = null;
	private ArrayList animTirsCreatures = new ArrayList();

	private HashMap images = new HashMap();

	// centre de la case du heros a l'ecran : (9*32+16, 7*32+16)
	private final int CENTRE_X = 304;
	private final int CENTRE_Y = 240;

	public TerrainPanel(CryptRL leJeu, PanneauJeu jeuPan) {
		this.leJeu = leJeu;
		this.jeuPan = jeuPan;
		lang = jeuPan.lang;
		setLayout(null);
		setOpaque(true);
		setBackground(Color.black);
		//clic souris sur le terrain = regarder au loin
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				clicFarLook(e.getX(), e.getY());
			}
		});
		// les grilles sont lues des le premier tour, avant la premiere image
		calculVision();
	}

	public CryptRL getLeJeu() {
		return leJeu;
	}

	/** Tir du heros : le chemin du tireur a l'impact, parcouru au fil des images. */
	public void animationCIBLEUR(Point[] p, String s) {
		Anim_Tir_Multi tir = new Anim_Tir_Multi(p, s);
		tir.setIndexTir(1); // la case 0 est celle du tireur
		animTir = tir;
		repaint();
	}

	/** Tirs des creatures : plusieurs peuvent voler en meme temps. */
	public void animationCIBLEUR_CREATURE(Point[] p, String s) {
		Anim_Tir_Multi tir = new Anim_Tir_Multi(p, s);
		tir.setIndexTir(1);
		synchronized (animTirsCreatures) {
			animTirsCreatures.add(tir);
		}
		repaint();
	}

	public void afficheFarLook(Point p, int decalX, int decalY) {
		farLookPt = new Point((int) p.getX() + decalX, (int) p.getY() + decalY);
		farLookSouris = false;
		farLookTxt = descriptionCase(farLookPt, lang);
		repaint();
	}

	/** Clic sur le terrain : on regarde la case cliquee jusqu'au tour suivant. */
	void clicFarLook(int mx, int my) {
		Monde monde = leJeu.monde;
		if (leJeu.pause || monde.mondePause || !(leJeu.jeuInit || leJeu.jeuInit2)) return;
		int c = 32 + monde.zoom;
		int px = monde.perso.getCooX();
		int py = monde.perso.getCooY();
		int x = px + Math.floorDiv(mx - (CENTRE_X - c / 2), c);
		int y = py + Math.floorDiv(my - (CENTRE_Y - c / 2), c);
		// dans la zone affichee et dans la carte, comme le curseur du clavier
		x = Math.max(Math.max(x, px - 9), 10);
		y = Math.max(Math.max(y, py - 7), 10);
		x = Math.min(Math.min(x, px + 10), 89);
		y = Math.min(Math.min(y, py + 7), 89);
		jeuPan.updatePointFarLook(new Point(x, y));
		farLookSouris = true;
		farLookTour = monde.getTour();
	}

	/**
	 * Ligne de vue et lumiere, a refaire a chaque tour (et a chaque image) :
	 * eclairageGrid (2 = dans le noir) pour tout le niveau, d'apres la nuit, la profondeur et les
	 * objets allumes (au sol ou portes) ; shadowGrid (2 = pas vu) pour les cases autour du heros,
	 * d'apres sa vue, la lumiere et les obstacles ; les cases vues vont dans memoTerrainGrid et
	 * dans mapGrid (codes de la carte).
	 */
	public boolean calculVision() {
		Monde monde = leJeu.monde;
		Personnage perso = monde.perso;
		int t = monde.tailleGrille;
		int px = perso.getCooX();
		int py = perso.getCooY();
		// pas encore de terrain autour du heros (partie en cours de chargement)
		if (px < 9 || py < 7 || px + 10 >= t || py + 7 >= t || monde.grille[px][py] == null) return false;

		// il fait noir la nuit, et toujours sous terre
		boolean sombre = monde.getNuit() || perso.indexTerrainZ > 0;
		// calcul a part, puis copie : les grilles du monde ne passent jamais par un etat a moitie fait
		int[][] ecl = new int[t][t];
		int[][] ombre = new int[t][t];
		for (int x = 0; x < t; x++) {
			for (int y = 0; y < t; y++) {
				ecl[x][y] = sombre ? 2 : 1;
				ombre[x][y] = 2;
			}
		}
		if (sombre) {
			for (int x = 0; x < t; x++) {
				for (int y = 0; y < t; y++) {
					if (monde.grille[x][y] == null) continue;
					for (int i = 0; i < monde.grille[x][y].size(); i++) {
						try {
							Entite e = (Entite) monde.grille[x][y].get(i);
							eclairer(ecl, x, y, lumiere(e));
							// ce que portent le heros et les creatures
							if (e.isClassId(150) || e.isCreatureId()) {
								Vector v = e.isClassId(150) ? ((Personnage) e).equipementVect : e.getEquipementVect();
								for (int j = 0; v != null && j < v.size(); j++) {
									eclairer(ecl, x, y, lumiere((Entite) v.get(j)));
								}
							}
						} catch (IndexOutOfBoundsException exc) {}
					}
				}
			}
		}

		// les anciennes positions du heros redeviennent du sol sur la carte
		for (int x = 0; x < t; x++) {
			for (int y = 0; y < t; y++) {
				if (monde.mapGrid[x][y] == 2 && (x != px || y != py)) monde.mapGrid[x][y] = 1;
			}
		}
		boolean carteChangee = jeuPan.mapPanel.mapGrid != monde.mapGrid;
		for (int x = px - 9; x <= px + 10; x++) {
			for (int y = py - 7; y <= py + 7; y++) {
				boolean vu = true;
				if (monde.losOn) {
					int dist = Math.max(Math.abs(x - px), Math.abs(y - py));
					// les rayons X voient a travers les murs, la detection de la vie montre les creatures
					vu = (perso.rayonX || ligneClaire(px, py, x, y))
						&& (ecl[x][y] != 2 || dist <= perso.getVue() || perso.getNightvision());
					vu = vu || (perso.detectLife && codeCarte(x, y) == 6);
				}
				if (vu) {
					ombre[x][y] = 1;
					monde.memoTerrainGrid[x][y] = 1;
					int code = codeCarte(x, y);
					if (monde.mapGrid[x][y] != code) {
						monde.mapGrid[x][y] = code;
						carteChangee = true;
					}
				}
			}
		}
		for (int x = 0; x < t; x++) {
			System.arraycopy(ecl[x], 0, monde.eclairageGrid[x], 0, t);
			System.arraycopy(ombre[x], 0, monde.shadowGrid[x], 0, t);
		}
		if (carteChangee) {
			jeuPan.mapPanel.mapGrid = monde.mapGrid;
			jeuPan.mapPanel.repaint();
		}
		return true;
	}

	/** Rayon de lumiere d'un objet allume, 0 sinon. */
	private int lumiere(Entite e) {
		if (e.getAlume() && e.getPeutEclairer()) return e.getEclairage();
		return 0;
	}

	/** Eclaire les cases a r cases au plus de (lx,ly), que les obstacles ne cachent pas. */
	private void eclairer(int[][] ecl, int lx, int ly, int r) {
		Monde monde = leJeu.monde;
		for (int x = Math.max(lx - r, 0); r > 0 && x <= Math.min(lx + r, monde.tailleGrille - 1); x++) {
			for (int y = Math.max(ly - r, 0); y <= Math.min(ly + r, monde.tailleGrille - 1); y++) {
				if (ecl[x][y] == 2 && ligneClaire(lx, ly, x, y)) ecl[x][y] = 1;
			}
		}
	}

	/** Vrai si aucune case entre les deux bouts de la ligne ne bloque la vue. */
	private boolean ligneClaire(int x0, int y0, int x1, int y1) {
		Point[] tab = Bresenham.bresenham_line(x0, y0, x1, y1);
		for (int i = 1; i < tab.length - 1; i++) {
			if (opaque((int) tab[i].getX(), (int) tab[i].getY())) return false;
		}
		return true;
	}

	/** Un mur ou une porte, intacts, fermes et opaques, bloquent la vue (comme Monde.updateAR_EntitesVuesParPerso). */
	private boolean opaque(int x, int y) {
		ArrayList cell = leJeu.monde.grille[x][y];
		for (int i = 0; cell != null && i < cell.size(); i++) {
			try {
				Entite ent = (Entite) cell.get(i);
				if ((ent.isClassId(140) || ent.isClassId(101)) && ent.getCasse() == false && ent.getOuvert() == false && ent.getTransparent() == false) {
					return true;
				}
			} catch (IndexOutOfBoundsException exc) {}
		}
		return false;
	}

	/**
	 * Code de la carte (couleurs de MapJPanel) : 0 vide, 1 sol, 2 heros, 3 mur ou porte fermee,
	 * 4 eau, 5 arbre, 6 creature.
	 */
	private int codeCarte(int x, int y) {
		// ordre de priorite croissante des codes
		int[] prio = {0, 1, 4, 5, 3, 6, 2};
		int meilleur = 0;
		ArrayList cell = leJeu.monde.grille[x][y];
		for (int i = 0; i < cell.size(); i++) {
			try {
				Entite e = (Entite) cell.get(i);
				int code = 1;
				if (e.isClassId(10) || e.isClassId(11)) code = 0;
				if (e.isClassId(110)) code = 4;
				if (e.isClassId(100) && e.getCasse() == false) code = 5;
				if ((e.isClassId(101) || e.isClassId(140) || (e.isObstacleId() && !e.isClassId(100))) && e.getCasse() == false && e.getOuvert() == false) code = 3;
				if (e.isCreatureId() && e.getMort() == false && e.getVisible() && e.getInvisible() == false) code = 6;
				if (e.isClassId(150)) code = 2;
				for (int k = meilleur; k < prio.length; k++) {
					if (prio[k] == code) meilleur = k;
				}
			} catch (IndexOutOfBoundsException exc) {}
		}
		return prio[meilleur];
	}

	/** Vrai si le heros voit l'entite sur une case qu'il voit (ou dont il se souvient, sans les creatures). */
	private boolean montrer(Entite e, boolean vu) {
		Personnage perso = leJeu.monde.perso;
		if (e.isClassId(150)) return vu;
		if (e.getVisible() == false && e.isClassId(140) == false) return false;
		if (e.isCreatureId() && (vu == false || e.getInvisible())) return false;
		// sous l'eau on ne voit que ce qui est sous l'eau, et inversement
		if (!(e.isClassId(10) || e.isClassId(11) || e.isClassId(12) || e.isClassId(110)) && e.getEstDansEau() != perso.getEstDansEau()) return false;
		return true;
	}

	private Image image(String chemin) {
		if (chemin == null || chemin.length() == 0) return null;
		Image im = (Image) images.get(chemin);
		if (im == null) {
			im = new ImageIcon(chemin).getImage();
			images.put(chemin, im);
		}
		if (im.getWidth(null) <= 0) return null;
		return im;
	}

	private String nomEntite(Entite e, boolean l) {
		if (e.getIdentified() && e.getTrueName().compareTo("") != 0) return l ? e.getTrueNameE() : e.getTrueName();
		return l ? e.getNomE() : e.getNom();
	}

	/** Ce que le heros voit sur la case pt (ou ce dont il se souvient). */
	ArrayList descriptionCase(Point pt, boolean l) {
		Monde monde = leJeu.monde;
		ArrayList lignes = new ArrayList();
		int x = (int) pt.getX();
		int y = (int) pt.getY();
		boolean vu = monde.shadowGrid[x][y] != 2;
		if (!vu && monde.memoTerrainGrid[x][y] == 0) {
			lignes.add(l ? "You can't see there" : "Vous ne voyez pas cet endroit");
			return lignes;
		}
		if (!vu) lignes.add(l ? "You remember:" : "Vous vous souvenez de :");
		ArrayList cell = monde.grille[x][y];
		for (int i = cell.size() - 1; i >= 0; i--) {
			try {
				Entite e = (Entite) cell.get(i);
				if (!montrer(e, vu)) continue;
				String nom = nomEntite(e, l);
				if (e.isClassId(150)) nom = l ? "You" : "Vous";
				else if (e.isClassId(140) && !e.getVisible()) nom = l ? "A wall" : "Un mur"; // porte cachee
				else if (e.isCreatureId() && monde.perso.getHallu()) nom = l ? "Something strange" : "Quelque chose d'\u00e9trange";
				else if (e.isCreatureId() && e.getMort()) nom = nom + (l ? " (dead)" : " (mort)");
				if (nom != null && nom.length() > 0) lignes.add(nom);
			} catch (IndexOutOfBoundsException exc) {}
		}
		if (lignes.isEmpty() || (!vu && lignes.size() == 1)) lignes.add(l ? "Nothing special" : "Rien de particulier");
		return lignes;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Monde monde = leJeu.monde;
		Personnage perso = monde.perso;
		if (!calculVision()) return;
		int px = perso.getCooX();
		int py = perso.getCooY();

		// le regard a la souris cesse au tour suivant
		if (farLookSouris && monde.getTour() != farLookTour) {
			farLookSouris = false;
			farLook = false;
		}

		int c = 32 + monde.zoom;
		Font police = new Font("Monospaced", Font.BOLD, c * 2 / 3);
		g.setFont(police);
		FontMetrics fm = g.getFontMetrics();

		for (int y = py - 7; y <= py + 7; y++) {
			for (int x = px - 9; x <= px + 10; x++) {
				boolean vu = monde.shadowGrid[x][y] != 2;
				if (!vu && monde.memoTerrainGrid[x][y] == 0) continue;
				int sx = CENTRE_X - c / 2 + (x - px) * c;
				int sy = CENTRE_Y - c / 2 + (y - py) * c;
				ArrayList cell = monde.grille[x][y];
				if (monde.asciiBol) {
					fondsCase(g, x, y, sx, sy, c);
					Entite haut = null;
					int rangHaut = -1;
					for (int i = 0; i < cell.size(); i++) {
						try {
							Entite e = (Entite) cell.get(i);
							if (!montrer(e, vu)) continue;
							if (e.getCharAscii() == null || (e.getCharAscii().length() == 0 && !e.isClassId(150))) continue;
							int rang = 2;
							if (e.isClassId(10) || e.isClassId(11) || e.isClassId(12)) rang = 0;
							if (e.isObstacleId() || e.isClassId(110) || e.isClassId(130) || e.isClassId(140) || e.isClassId(30)) rang = 1;
							if (e.isCreatureId() && e.getMort() == false) rang = 3;
							if (e.isClassId(150)) rang = 4;
							if (rang >= rangHaut) {
								haut = e;
								rangHaut = rang;
							}
						} catch (IndexOutOfBoundsException exc) {}
					}
					if (haut != null) {
						String car = haut.getCharAscii();
						if (haut.isClassId(150) && car.length() == 0) car = "@";
						Color col = haut.getColAscii();
						if (col == null || col.equals(Color.black)) col = Color.gray;
						if (haut.isCreatureId() && perso.getHallu()) {
							car = Character.toString((char) ('A' + (int) (Math.random() * 26)));
							col = new Color((int) (Math.random() * 0xFFFFFF));
						}
						g.setColor(col);
						g.drawString(car, sx + (c - fm.stringWidth(car)) / 2, sy + (c + fm.getAscent() - fm.getDescent()) / 2);
					}
				} else {
					for (int i = 0; i < cell.size(); i++) {
						try {
							Entite e = (Entite) cell.get(i);
							if (!montrer(e, vu)) continue;
							String tile = e.getTileStr();
							if (monde.reinerTrees && e.isClassId(100) && e.getCasse() == false) tile = "./images/vegetation/reinerTree.gif";
							Image im = image(tile);
							if (im == null) continue;
							if (monde.largeTilesBol) {
								// taille d'origine (les grandes tuiles debordent vers le haut)
								int w = im.getWidth(null) * c / 32;
								int h = im.getHeight(null) * c / 32;
								g.drawImage(im, sx, sy + c - h, w, h, this);
							} else {
								g.drawImage(im, sx, sy, c, c, this);
							}
							if (e.isCreatureId() && perso.getHallu()) {
								g.setColor(new Color((int) (Math.random() * 0xFFFFFF) | 0x80000000, true));
								g.fillRect(sx, sy, c, c);
							}
						} catch (IndexOutOfBoundsException exc) {}
					}
					fondsCase(g, x, y, sx, sy, c);
					// la pluie, dehors
					if (vu && monde.renderRainBol && monde.pluie && dehors(cell)) {
						g.setColor(new Color(170, 190, 255, 180));
						for (int k = 0; k < 3; k++) {
							int gx = sx + (int) (Math.random() * c);
							int gy = sy + (int) (Math.random() * c);
							g.drawLine(gx, gy, gx - c / 8, gy + c / 4);
						}
					}
				}
				// souvenir : assombri
				if (!vu) {
					g.setColor(new Color(0, 0, 0, 150));
					g.fillRect(sx, sy, c, c);
				} else if (monde.eclairageGrid[x][y] == 2 && perso.getNightvision() == false
						&& Math.max(Math.abs(x - px), Math.abs(y - py)) > perso.getVue()) {
					// vu sans ligne de vue mais dans le noir
					g.setColor(new Color(0, 0, 40, 120));
					g.fillRect(sx, sy, c, c);
				}
				if (vu && monde.npcDisplayHealthBar) barresDeVie(g, cell, sx, sy, c);
			}
		}

		// grilles de test : les cases, et ce que les creatures ont scrute ou vu ce tour
		if (monde.testGRIDSBol) {
			for (int y = py - 7; y <= py + 7; y++) {
				for (int x = px - 9; x <= px + 10; x++) {
					int sx = CENTRE_X - c / 2 + (x - px) * c;
					int sy = CENTRE_Y - c / 2 + (y - py) * c;
					g.setColor(new Color(70, 70, 70));
					g.drawRect(sx, sy, c - 1, c - 1);
					if (monde.testRadarCreatureGrid[x][y] == 1) {
						g.setColor(Color.blue);
						g.drawRect(sx + 2, sy + 2, c - 5, c - 5);
					}
					if (monde.testObjetsVusParCreatureGrid[x][y] == 1) {
						g.setColor(Color.yellow);
						g.fillRect(sx + 2, sy + 2, c / 6, c / 6);
					}
					if (monde.testEnnemisVusParCreatureGrid[x][y] == 1) {
						g.setColor(Color.red);
						g.fillRect(sx + c - 2 - c / 6, sy + 2, c / 6, c / 6);
					}
				}
			}
		}

		// tirs
		Anim_Tir_Multi tir = animTir;
		if (tir != null && !dessinerTir(g, tir, px, py, c)) animTir = null;
		synchronized (animTirsCreatures) {
			for (int i = animTirsCreatures.size() - 1; i >= 0; i--) {
				if (!dessinerTir(g, (Anim_Tir_Multi) animTirsCreatures.get(i), px, py, c)) animTirsCreatures.remove(i);
			}
		}

		// curseur de visee ou de regard
		if (monde.getCibleurBoolean() || farLook) {
			Point cible = farLook ? farLookPt : monde.getCibleurPt();
			int cx = CENTRE_X - c / 2 + ((int) cible.getX() - px) * c;
			int cy = CENTRE_Y - c / 2 + ((int) cible.getY() - py) * c;
			if (!farLook) {
				Point[] ligne = Bresenham.bresenham_line(px, py, (int) cible.getX(), (int) cible.getY());
				g.setColor(new Color(255, 255, 0, 120));
				for (int i = 1; i < ligne.length - 1; i++) {
					g.fillOval(CENTRE_X - 3 + ((int) ligne[i].getX() - px) * c, CENTRE_Y - 3 + ((int) ligne[i].getY() - py) * c, 6, 6);
				}
			}
			g.setColor(farLook ? Color.cyan : Color.yellow);
			g.drawRect(cx, cy, c - 1, c - 1);
			g.drawRect(cx + 1, cy + 1, c - 3, c - 3);
		}
		if (farLook) {
			farLookTxt = descriptionCase(farLookPt, lang);
			g.setFont(new Font("Dialog", Font.BOLD, 12));
			FontMetrics fm2 = g.getFontMetrics();
			int w = 0;
			for (int i = 0; i < farLookTxt.size(); i++) w = Math.max(w, fm2.stringWidth((String) farLookTxt.get(i)));
			g.setColor(new Color(0, 0, 0, 190));
			g.fillRect(4, 4, w + 12, farLookTxt.size() * 15 + 8);
			g.setColor(Color.white);
			for (int i = 0; i < farLookTxt.size(); i++) g.drawString((String) farLookTxt.get(i), 10, 20 + i * 15);
		}
	}

	/** Fonds d'une case : eau d'une case inondee, sang, explosion. */
	private void fondsCase(Graphics g, int x, int y, int sx, int sy, int c) {
		Monde monde = leJeu.monde;
		if (monde.eauGrid[x][y] == 1) {
			g.setColor(new Color(30, 80, 200, 90));
			g.fillRect(sx, sy, c, c);
		}
		int sang = monde.bloodGrid[x][y];
		if (sang >= 1 && sang <= 3) {
			g.setColor(new Color(170, 0, 0, 50 + sang * 35));
			g.fillOval(sx + c / 8, sy + c / 8, c * 3 / 4, c * 3 / 4);
		}
		if (sang >= 4 && sang <= 6) {
			// sang de mort-vivant
			g.setColor(new Color(70, 110, 30, 50 + (sang - 3) * 35));
			g.fillOval(sx + c / 8, sy + c / 8, c * 3 / 4, c * 3 / 4);
		}
		if (monde.exploGrid[x][y] == 2) {
			g.setColor(new Color(255, 120, 0, 170));
			g.fillRect(sx, sy, c, c);
			g.setColor(new Color(255, 240, 80, 200));
			g.fillOval(sx + c / 4, sy + c / 4, c / 2, c / 2);
		}
	}

	/** Une case dehors : son sol n'est pas interieur. */
	private boolean dehors(ArrayList cell) {
		for (int i = 0; i < cell.size(); i++) {
			try {
				Entite e = (Entite) cell.get(i);
				if (e.isClassId(12)) return ((Surface) e).getInterieur() == false;
			} catch (IndexOutOfBoundsException exc) {}
		}
		return false;
	}

	/** Barre de vie des creatures vivantes ; en jaune, ce qu'elles viennent de perdre. */
	private void barresDeVie(Graphics g, ArrayList cell, int sx, int sy, int c) {
		for (int i = 0; i < cell.size(); i++) {
			try {
				Entite e = (Entite) cell.get(i);
				if (!e.isCreatureId() || e.getMort() || !montrer(e, true) || e.getMaxHitPts() <= 0) continue;
				int l = c - 4;
				int vie = Math.max(0, Math.min(l, l * e.getCurrentHitPts() / e.getMaxHitPts()));
				g.setColor(Color.red);
				g.fillRect(sx + 2, sy + 1, l, 4);
				if (e.getVientDetreTouche() && e.getPreviousHits() > e.getCurrentHitPts()) {
					int avant = Math.max(0, Math.min(l, l * e.getPreviousHits() / e.getMaxHitPts()));
					g.setColor(Color.yellow);
					g.fillRect(sx + 2, sy + 1, avant, 4);
				}
				g.setColor(Color.green);
				g.fillRect(sx + 2, sy + 1, vie, 4);
			} catch (IndexOutOfBoundsException exc) {}
		}
	}

	/** Dessine le projectile a sa case suivante ; faux quand le chemin est fini. */
	private boolean dessinerTir(Graphics g, Anim_Tir_Multi tir, int px, int py, int c) {
		Point[] tab = tir.getTablo_de_tir_AR();
		int i = tir.getIndexTir();
		if (tab == null || i >= tab.length) return false;
		tir.setIndexTir(i + 1);
		int x = (int) tab[i].getX();
		int y = (int) tab[i].getY();
		if (leJeu.monde.shadowGrid[x][y] == 2) return true;
		int sx = CENTRE_X - c / 2 + (x - px) * c;
		int sy = CENTRE_Y - c / 2 + (y - py) * c;
		Image im = image(tir.getImageMissileStr());
		if (!leJeu.monde.asciiBol && im != null) {
			g.drawImage(im, sx, sy, c, c, this);
		} else {
			g.setColor(Color.orange);
			g.setFont(new Font("Monospaced", Font.BOLD, c * 2 / 3));
			FontMetrics fm = g.getFontMetrics();
			g.drawString("*", sx + (c - fm.stringWidth("*")) / 2, sy + (c + fm.getAscent() - fm.getDescent()) / 2);
		}
		return true;
	}

}
