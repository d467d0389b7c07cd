/*
 * Shows entities in a Swing JList, grouped under section headers, with a letter shortcut and a
 * line of stats for each entity. miseAJour stores the world, filters and language, ranks the
 * entities by class id through classeur, takes back the sorted vector and calls enumList. enumList
 * then rebuilds noms row by row and hands it to the list. updateMiseAJour repeats this with the
 * stored values. keySel and monde must be set before enumList runs, because every entity row reads
 * keySel's multi-selection and monde.perso. Selecting a row only sends focus back to the game
 * panel.
 */
import java.awt.Color;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelecteurPanel extends JPanel implements ListSelectionListener {

    /**
     * Set through miseAJourKeySel. enumList calls getSelectionMulti on it for every shown entity,
     * so it must be set before the first refresh.
     */
    KeyEcouteurSelect keySel;
    /**
     * true selects the English labels in enumList, false the French ones.
     */
    boolean lang = false;
    Entite outil;
    /**
     * Holds Integer class ids. When null, every entity is shown; otherwise only entities passing
     * enuEquipFiltre are shown.
     */
    ArrayList listFiltres;
    /**
     * Read by enuEquipFiltre only when listFiltres is set. A null value lets the class ids decide
     * on their own.
     */
    String capaciteFiltre = "";
    /**
     * enumList reads monde.perso for the hallucination check, and the name helpers read
     * monde.jeuPan.lang.
     */
    Monde monde;
    /**
     * Number of the next shortcut, where 1 means a-. Only miseAJour resets it to 1, and only rows
     * that receive a shortcut advance it.
     */
    private int compteurRaccour = 1;
    private JList dansEquipJList;
    private JScrollPane scroll;
    /**
     * Entities to show. After miseAJour it holds the vector returned by classeur, not the one
     * passed in.
     */
    Vector vecteur = new Vector();
    /**
     * Rows handed to the JList: headers, blank spacers and one text for each shown entity.
     */
    Vector noms = new Vector();
    Classeur classeur = new Classeur();
    /**
     * Receives focus back on every selection change.
     */
    PanneauJeu panJeu;

    public SelecteurPanel(PanneauJeu panJeu) {
        // With a null layout, the scroll pane appears only because of the explicit bounds set
        // below.
        setLayout(null);
        this.panJeu = panJeu;
        setBackground(new Color(192, 211, 192));
        dansEquipJList = new JList();
        dansEquipJList.addListSelectionListener(this);
        dansEquipJList.setBackground(Color.black);
        dansEquipJList.setForeground(Color.green);
        scroll = new JScrollPane(dansEquipJList);
        scroll.setBounds(5, 5, 385, 440);
        this.add(scroll);
    }

    /**
     * Any selection change moves keyboard focus back to panJeu, so key presses keep reaching the
     * game panel instead of the list.
     */
    public void valueChanged(ListSelectionEvent e) {
        panJeu.requestFocus();
    }

    /**
     * Sends the stored fields back through miseAJour. This restarts the shortcut letters and ranks
     * the already sorted vecteur again.
     */
    public void updateMiseAJour() {
        this.miseAJour(this.vecteur, this.monde, this.outil, this.listFiltres, this.capaciteFiltre, this.lang);
    }

    /**
     * Must be called before the first miseAJour, because enumList reads keySel for every entity
     * row.
     */
    public void miseAJourKeySel(KeyEcouteurSelect keySel) {
        this.keySel = keySel;
    }

    /**
     * All fields are stored before sorting because enumList reads listFiltres, capaciteFiltre,
     * lang and monde.
     */
    public void miseAJour(Vector vect, Monde monde, Entite outil, ArrayList listFiltres, String capaciteFiltre, boolean lang) {
        vecteur = vect;
        compteurRaccour = 1;
        this.monde = monde;
        this.outil = outil;
        this.listFiltres = listFiltres;
        this.capaciteFiltre = capaciteFiltre;
        this.lang = lang;
        // classeur is kept across refreshes, so nettoyage is called before this refresh's tri
        // calls.
        classeur.nettoyage();
        // Each tri call pairs a class id with a rank. Ranks 1 to 7 follow the header order in
        // enumList: 70, 71, the getListIdComestible ids, 40, 50, 72, then id 0.
        classeur.tri(70, 1, vecteur);
        classeur.tri(71, 2, vecteur);
        // The list comes from a fresh Entite and each element is cast to Integer, so it must hold
        // only Integers. All of these ids share rank 3.
        ArrayList arl = new Entite().getListIdComestible();
        for (int ar = 0; ar < arl.size(); ar++) {
            int ari = (Integer) arl.get(ar);
            classeur.tri(ari, 3, vecteur);
        }
        classeur.tri(40, 4, vecteur);
        classeur.tri(50, 5, vecteur);
        classeur.tri(72, 6, vecteur);
        // Id 0 gets the last rank, 7, which matches the Others header written last in enumList.
        classeur.tri(0, 7, vecteur);
        classeur.testTri();
        // vecteur now holds the sorted vector that enumList walks.
        vecteur = classeur.retourVectTrie();
        enumList();
    }

    /**
     * Rebuilds noms from vecteur; an empty vecteur gives an empty list. The filtered and
     * unfiltered branches below build rows the same way and differ only in the enuEquipFiltre
     * check.
     */
    public void enumList() {
        noms.clear();
        noms.trimToSize();
        // sepNb records the last header written, from 0 (none) to 7 (Others). Each header test
        // accepts only smaller values, so sepNb only rises and each header appears at most once.
        // The result depends on vecteur arriving grouped in rank order: an armour followed by a
        // weapon yields Armours (sepNb 2) and then no Weapons header, because that test needs
        // sepNb 0.
        Short sepNb = 0;
        if (!vecteur.isEmpty()) {
            Enumeration e = vecteur.elements();
            while (e.hasMoreElements()) {
                try {
                    Entite objet = (Entite) e.nextElement();
                    if (listFiltres != null) {
                        if (enuEquipFiltre(objet)) {
                            // Weapons can only be the first header, so no blank spacer goes before
                            // it. Every later header adds one.
                            if (objet.isClassId(70) && sepNb == 0) {
                                if (lang) {
                                    this.noms.addElement("### Weapons ###");
                                } else {
                                    this.noms.addElement("### Armes ###");
                                }
                                sepNb = 1;
                            }
                            if (objet.isClassId(71) && (sepNb == 0 || sepNb == 1)) {
                                this.noms.addElement(" ");
                                if (lang) {
                                    this.noms.addElement("### Armors ###");
                                } else {
                                    this.noms.addElement("### Armures ###");
                                }
                                sepNb = 2;
                            }
                            // This group is decided by isComestibleId rather than a single class
                            // id, matching rank 3 in miseAJour.
                            if (objet.isComestibleId() && (sepNb == 0 || sepNb == 1 || sepNb == 2)) {
                                this.noms.addElement(" ");
                                this.noms.addElement("### Comestibles ###");
                                sepNb = 3;
                            }
                            if (objet.isClassId(40) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3)) {
                                this.noms.addElement(" ");
                                if (lang) {
                                    this.noms.addElement("### Writs ###");
                                } else {
                                    this.noms.addElement("### Ecrits ###");
                                }
                                sepNb = 4;
                            }
                            if (objet.isClassId(50) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4)) {
                                this.noms.addElement(" ");
                                if (lang) {
                                    this.noms.addElement("### Magical Writs ###");
                                } else {
                                    this.noms.addElement("### Ecrits Magiques ###");
                                }
                                sepNb = 5;
                            }
                            if (objet.isClassId(72) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4 || sepNb == 5)) {
                                this.noms.addElement(" ");
                                if (lang) {
                                    this.noms.addElement("### Tools ###");
                                } else {
                                    this.noms.addElement("### Outils ###");
                                }
                                sepNb = 6;
                            }
                            // Others takes any entity that matches none of the six groups above.
                            if (!objet.isClassId(72) && !objet.isClassId(50) && !objet.isClassId(40) && !objet.isComestibleId() && !objet.isClassId(71) && !objet.isClassId(70) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4 || sepNb == 5 || sepNb == 6)) {
                                noms.addElement(" ");
                                if (lang) {
                                    this.noms.addElement("### Others ###");
                                } else {
                                    this.noms.addElement("### Autres ###");
                                }
                                sepNb = 7;
                            }
                            // Each suffix stays empty unless its condition holds, so the final
                            // concatenation shows only the fields that apply.
                            String casseStr = "";
                            // BROKEN is shown for broken non-creatures only.
                            if (objet.getCasse() && objet.isCreatureId() == false) {
                                if (lang) {
                                    casseStr = " / BROKEN";
                                } else {
                                    casseStr = " / CASSE";
                                }
                            }
                            String resStr = "";
                            String strStr = "";
                            // Resistance and structure are left out for class ids 60 and 73 and
                            // for creatures.
                            if (objet.isClassId(60) == false && objet.isClassId(73) == false && objet.isCreatureId() == false) {
                                resStr = " / Res:" + objet.getResistanceMat();
                                if (lang) {
                                    strStr = " / Hits:" + objet.getStructureMat();
                                } else {
                                    strStr = " / Struct:" + objet.getStructureMat();
                                }
                            }
                            String wtStr = "";
                            // Weight is left out for class ids 60 and 73, but creatures still show
                            // it.
                            if (objet.isClassId(60) == false && objet.isClassId(73) == false) {
                                if (lang) {
                                    wtStr = " / Wt:" + objet.getPoids();
                                } else {
                                    wtStr = " / Pds:" + objet.getPoids();
                                }
                            }
                            String lvlStr = "";
                            // Level is shown only for class id 60, which also skips weight,
                            // resistance and structure.
                            if (objet.isClassId(60)) {
                                if (lang) {
                                    lvlStr = " / Lvl:" + objet.getNiveau();
                                } else {
                                    lvlStr = " / Niveau:" + objet.getNiveau();
                                }
                            }
                            String oilStr = "";
                            // Fuel is shown for the oilflask model or for any entity that can give
                            // light, whether it is lit or not.
                            if (objet.getModele().compareTo("oilflask") == 0 || objet.getPeutEclairer()) {
                                if (lang) {
                                    oilStr = " / Fuel:" + objet.getHuile();
                                } else {
                                    oilStr = " / Combustible:" + objet.getHuile();
                                }
                            }
                            String equipStr = "";
                            // Both flags here are independent, so a row can read both EQUIP and
                            // lit.
                            if (objet.getEquiped()) {
                                equipStr = " (EQUIP) ";
                            }
                            String lightStr = "";
                            if (objet.getAlume()) {
                                if (lang) {
                                    lightStr = " (Lit) ";
                                } else {
                                    lightStr = " (Allum\u00e9) ";
                                }
                            }
                            String armOarm = "";
                            if (objet.getUseAsWeapon()) {
                                if (lang) {
                                    armOarm = " (usable as a weapon)";
                                } else {
                                    armOarm = " (utilisable comme une arme)";
                                }
                            }
                            // Armour is tested after weapon and overwrites armOarm, so an entity
                            // usable as both reads as armour only.
                            if (objet.getUseAsArmor()) {
                                if (lang) {
                                    armOarm = " (Armor)";
                                } else {
                                    armOarm = " (Armure)";
                                }
                            }
                            String selStr = "";
                            // Rows already in keySel's multi-selection get a + after their
                            // shortcut.
                            if (keySel.getSelectionMulti().contains(objet)) {
                                selStr = " + ";
                            }
                            String goldStr = "";
                            if (objet.isClassId(73)) {
                                // The gold count is shown only for class id 73.
                                goldStr = " / # :" + objet.getQuantiteOr();
                            }
                            // While the player hallucinates, every entity row reads Lutin with no
                            // stats. assignShortcut is not called, so the letters are not
                            // advanced.
                            if (monde.perso.getHallu() == false) {
                                // The true name is used only when the entity is identified and the
                                // name is non-empty; otherwise the plain name is used.
                                if (objet.getIdentified() && objet.getTrueName().compareTo("") != 0) {
                                    noms.addElement(assignShortcut() + selStr + " " + retourVraiNom(objet) + equipStr + lightStr + casseStr + wtStr + resStr + strStr + lvlStr + oilStr + armOarm + goldStr);
                                } else {
                                    noms.addElement(assignShortcut() + selStr + " " + retourNom(objet) + equipStr + lightStr + casseStr + wtStr + resStr + strStr + lvlStr + oilStr + armOarm + goldStr);
                                }
                            } else {
                                noms.addElement("Lutin");
                            }
                        }
                    } else {
                        // Same row building as the filtered branch, applied to every entity
                        // because listFiltres is null.
                        if (objet.isClassId(70) && sepNb == 0) {
                            if (lang) {
                                this.noms.addElement("### Weapons ###");
                            } else {
                                this.noms.addElement("### Armes ###");
                            }
                            sepNb = 1;
                        }
                        if (objet.isClassId(71) && (sepNb == 0 || sepNb == 1)) {
                            noms.addElement(" ");
                            if (lang) {
                                this.noms.addElement("### Armors ###");
                            } else {
                                this.noms.addElement("### Armures ###");
                            }
                            sepNb = 2;
                        }
                        if (objet.isComestibleId() && (sepNb == 0 || sepNb == 1 || sepNb == 2)) {
                            this.noms.addElement(" ");
                            this.noms.addElement("### Comestibles ###");
                            sepNb = 3;
                        }
                        if (objet.isClassId(40) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3)) {
                            this.noms.addElement(" ");
                            if (lang) {
                                this.noms.addElement("### Writs ###");
                            } else {
                                this.noms.addElement("### Ecrits ###");
                            }
                            sepNb = 4;
                        }
                        if (objet.isClassId(50) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4)) {
                            this.noms.addElement(" ");
                            if (lang) {
                                this.noms.addElement("### Magical Writs ###");
                            } else {
                                this.noms.addElement("### Ecrits Magiques ###");
                            }
                            sepNb = 5;
                        }
                        if (objet.isClassId(72) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4 || sepNb == 5)) {
                            this.noms.addElement(" ");
                            if (lang) {
                                this.noms.addElement("### Tools ###");
                            } else {
                                this.noms.addElement("### Outils ###");
                            }
                            sepNb = 6;
                        }
                        if (!objet.isClassId(72) && !objet.isClassId(50) && !objet.isClassId(40) && !objet.isComestibleId() && !objet.isClassId(71) && !objet.isClassId(70) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4 || sepNb == 5 || sepNb == 6)) {
                            noms.addElement(" ");
                            if (lang) {
                                this.noms.addElement("### Others ###");
                            } else {
                                this.noms.addElement("### Autres ###");
                            }
                            sepNb = 7;
                        }
                        String casseStr = "";
                        if (objet.getCasse() && objet.isCreatureId() == false) {
                            if (lang) {
                                casseStr = " / BROKEN";
                            } else {
                                casseStr = " / CASSE";
                            }
                        }
                        String resStr = "";
                        String strStr = "";
                        if (objet.isClassId(60) == false && objet.isClassId(73) == false && objet.isCreatureId() == false) {
                            resStr = " / Res:" + objet.getResistanceMat();
                            if (lang) {
                                strStr = " / Hits:" + objet.getStructureMat();
                            } else {
                                strStr = " / Struct:" + objet.getStructureMat();
                            }
                        }
                        String wtStr = "";
                        if (objet.isClassId(60) == false && objet.isClassId(73) == false) {
                            if (lang) {
                                wtStr = " / Wt:" + objet.getPoids();
                            } else {
                                wtStr = " / Pds:" + objet.getPoids();
                            }
                        }
                        String lvlStr = "";
                        if (objet.isClassId(60)) {
                            if (lang) {
                                lvlStr = " / Lvl:" + objet.getNiveau();
                            } else {
                                lvlStr = " / Niveau:" + objet.getNiveau();
                            }
                        }
                        String oilStr = "";
                        if (objet.getModele().compareTo("oilflask") == 0 || objet.getPeutEclairer()) {
                            if (lang) {
                                oilStr = " / Fuel:" + objet.getHuile();
                            } else {
                                oilStr = " / Combustible:" + objet.getHuile();
                            }
                        }
                        String equipStr = "";
                        if (objet.getEquiped()) {
                            equipStr = " (EQUIP) ";
                        }
                        String lightStr = "";
                        if (objet.getAlume()) {
                            if (lang) {
                                lightStr = " (Lit) ";
                            } else {
                                lightStr = " (Allum\u00e9) ";
                            }
                        }
                        String armOarm = "";
                        if (objet.getUseAsWeapon()) {
                            if (lang) {
                                armOarm = " (usable as a weapon)";
                            } else {
                                armOarm = " (utilisable comme une arme)";
                            }
                        }
                        if (objet.getUseAsArmor()) {
                            if (lang) {
                                armOarm = " (Armor)";
                            } else {
                                armOarm = " (Armure)";
                            }
                        }
                        String selStr = "";
                        if (keySel.getSelectionMulti().contains(objet)) {
                            selStr = " + ";
                        }
                        String goldStr = "";
                        if (objet.isClassId(73)) {
                            goldStr = " / # :" + objet.getQuantiteOr();
                        }
                        // Same hallucination rule as the filtered branch: Lutin rows take no
                        // shortcut letter.
                        if (monde.perso.getHallu() == false) {
                            if (objet.getIdentified() && objet.getTrueName().compareTo("") != 0) {
                                this.noms.addElement(assignShortcut() + selStr + " " + retourVraiNom(objet) + equipStr + lightStr + casseStr + wtStr + resStr + strStr + lvlStr + oilStr + armOarm + goldStr);
                            } else {
                                this.noms.addElement(assignShortcut() + selStr + " " + retourNom(objet) + equipStr + lightStr + casseStr + wtStr + resStr + strStr + lvlStr + oilStr + armOarm + goldStr);
                            }
                        } else {
                            this.noms.addElement("Lutin");
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }
        // The finished rows replace the list content in one call. Headers and spacers are rows
        // too, so a list index is not a position in vecteur.
        this.dansEquipJList.setListData(noms);
    }

    /**
     * The language comes from monde.jeuPan.lang, not from the lang field used for the labels, so
     * names and labels follow separate flags.
     */
    public String retourVraiNom(Entite o) {
        if (this.monde.jeuPan.lang) {
            return (o.getTrueNameE());
        }
        return (o.getTrueName());
    }

    /**
     * Same language rule as retourVraiNom, used for unidentified entities or those with an empty
     * true name.
     */
    public String retourNom(Entite o) {
        if (this.monde.jeuPan.lang) {
            return (o.getNomE());
        }
        return (o.getNom());
    }

    /**
     * Returns true when obj matches any id in listFiltres and passes the capacity check. Once true
     * it stays true for the remaining ids, and a null listFiltres gives false.
     */
    public boolean enuEquipFiltre(Entite obj) {
        boolean reponse = false;
        if (this.listFiltres != null) {
            for (int i = 0; i < this.listFiltres.size(); i++) {
                int fil = (Integer) this.listFiltres.get(i);
                if (obj.isClassId(fil)) {
                    // Only a null capaciteFiltre accepts on class id alone. useAsWeaponOrArmor
                    // also requires weapon or armour use, and any other value, including the empty
                    // default, accepts nothing.
                    if (this.capaciteFiltre != null) {
                        if (this.capaciteFiltre.compareTo("useAsWeaponOrArmor") == 0) {
                            if (obj.getUseAsWeapon() || obj.getUseAsArmor()) {
                                reponse = true;
                            }
                        }
                    } else {
                        reponse = true;
                    }
                }
            }
        }
        return (reponse);
    }

    /**
     * Maps compteurRaccour 1-26 to a- through z- and 27-52 to A- through Z-, so the 28th shortcut
     * row gets B-. Past 52 it returns an empty string.
     */
    public String assignShortcut() {
        String rac = "";
        if (compteurRaccour == 1) {
            rac = "a- ";
        }
        if (compteurRaccour == 2) {
            rac = "b- ";
        }
        if (compteurRaccour == 3) {
            rac = "c- ";
        }
        if (compteurRaccour == 4) {
            rac = "d- ";
        }
        if (compteurRaccour == 5) {
            rac = "e- ";
        }
        if (compteurRaccour == 6) {
            rac = "f- ";
        }
        if (compteurRaccour == 7) {
            rac = "g- ";
        }
        if (compteurRaccour == 8) {
            rac = "h- ";
        }
        if (compteurRaccour == 9) {
            rac = "i- ";
        }
        if (compteurRaccour == 10) {
            rac = "j- ";
        }
        if (compteurRaccour == 11) {
            rac = "k- ";
        }
        if (compteurRaccour == 12) {
            rac = "l- ";
        }
        if (compteurRaccour == 13) {
            rac = "m- ";
        }
        if (compteurRaccour == 14) {
            rac = "n- ";
        }
        if (compteurRaccour == 15) {
            rac = "o- ";
        }
        if (compteurRaccour == 16) {
            rac = "p- ";
        }
        if (compteurRaccour == 17) {
            rac = "q- ";
        }
        if (compteurRaccour == 18) {
            rac = "r- ";
        }
        if (compteurRaccour == 19) {
            rac = "s- ";
        }
        if (compteurRaccour == 20) {
            rac = "t- ";
        }
        if (compteurRaccour == 21) {
            rac = "u- ";
        }
        if (compteurRaccour == 22) {
            rac = "v- ";
        }
        if (compteurRaccour == 23) {
            rac = "w- ";
        }
        if (compteurRaccour == 24) {
            rac = "x- ";
        }
        if (compteurRaccour == 25) {
            rac = "y- ";
        }
        if (compteurRaccour == 26) {
            rac = "z- ";
        }
        if (compteurRaccour == 27) {
            rac = "A- ";
        }
        if (compteurRaccour == 28) {
            rac = "B- ";
        }
        if (compteurRaccour == 29) {
            rac = "C- ";
        }
        if (compteurRaccour == 30) {
            rac = "D- ";
        }
        if (compteurRaccour == 31) {
            rac = "E- ";
        }
        if (compteurRaccour == 32) {
            rac = "F- ";
        }
        if (compteurRaccour == 33) {
            rac = "G- ";
        }
        if (compteurRaccour == 34) {
            rac = "H- ";
        }
        if (compteurRaccour == 35) {
            rac = "I- ";
        }
        if (compteurRaccour == 36) {
            rac = "J- ";
        }
        if (compteurRaccour == 37) {
            rac = "K- ";
        }
        if (compteurRaccour == 38) {
            rac = "L- ";
        }
        if (compteurRaccour == 39) {
            rac = "M- ";
        }
        if (compteurRaccour == 40) {
            rac = "N- ";
        }
        if (compteurRaccour == 41) {
            rac = "O- ";
        }
        if (compteurRaccour == 42) {
            rac = "P- ";
        }
        if (compteurRaccour == 43) {
            rac = "Q- ";
        }
        if (compteurRaccour == 44) {
            rac = "R- ";
        }
        if (compteurRaccour == 45) {
            rac = "S- ";
        }
        if (compteurRaccour == 46) {
            rac = "T- ";
        }
        if (compteurRaccour == 47) {
            rac = "U- ";
        }
        if (compteurRaccour == 48) {
            rac = "V- ";
        }
        if (compteurRaccour == 49) {
            rac = "W- ";
        }
        if (compteurRaccour == 50) {
            rac = "X- ";
        }
        if (compteurRaccour == 51) {
            rac = "Y- ";
        }
        if (compteurRaccour == 52) {
            rac = "Z- ";
        }
        // The counter advances on every call, even past 52, so each call labels the next entity
        // row.
        compteurRaccour++;
        return rac;
    }
}
