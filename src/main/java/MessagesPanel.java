import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

/**
 * Panneau affichant les mouvements du joueur et les messages de
 * divers evenements
 */
class MessagesPanel extends JPanel implements FocusListener {
  private JScrollPane scroll;
  private String messages = "";
  /**
   * Only one of the two text areas sits in the scroll pane at a time; updateGUI swaps them and
   * carries the text across.
   */
  private JTextBackdrop messagesList = new JTextBackdrop(""); // version GUI
  private JTextArea messagesListLow = new JTextArea(""); // version texte seul
  private PanneauJeu jeuPan;
  Font police;

  /** Constructeur */
  public MessagesPanel(PanneauJeu pj) {
    super(); //appel du constructeur de la classe mere
    police  = pj.getPolice();
    jeuPan = pj;

    // With no layout manager the scroll pane shows only through its explicit 640x165 bounds.
    setLayout(null);

    scroll = new JScrollPane(messagesListLow);
    scroll.setBounds(0, 0, 640, 165);
    add(scroll);

    messagesListLow.setLineWrap(true);
    messagesListLow.setWrapStyleWord(true);
    messagesListLow.setEditable(false);
    // The text area must not keep keyboard focus; focusGained passes it back to the game panel.
    messagesListLow.addFocusListener(this);
    messagesListLow.setBackground(Color.black);
    messagesListLow.setForeground(Color.green);
    messagesListLow.setFont(police);
  }

  public void paint(Graphics g) {
    super.paint(g);
  }

  /** redessine sans effacer le fond */
  public void update(Graphics g) {
    paint(g);
  }

  /** Coller le clavier au jeu meme si on va enfoncer une touche
  dans la zone de ce panneau specifique */
  public void focusGained(FocusEvent e) {
    jeuPan.requestFocus(); // remise du focus dans le panneau du jeu
  }

  /** Nécessaire quand utilise FocusListener */
  public void focusLost(FocusEvent e) {}

  /** Actualisation de l'interface graphique (changement de background) */
  public void updateGUI(boolean b) {
    // b true installs the JTextBackdrop area with black text, and b false restores the plain area
    // with green on black. In both cases the text comes from the other area before the old scroll
    // pane is dropped.
    if (b) {
      remove(scroll);
      String oldText = messagesListLow.getText(); // reprendre les messages existants
      messagesList = new JTextBackdrop(""); // JTextArea dedie a iconImage background
      messagesList.setText(oldText);
      messagesList.setLineWrap(true);
      messagesList.setWrapStyleWord(true);
      messagesList.setEditable(false);
      messagesList.addFocusListener(this);
      messagesList.setFont(police);
      messagesList.setForeground(Color.black);
      scroll = new JScrollPane(messagesList);
      scroll.setBounds(0, 0, 640, 165);
      add(scroll);
    } else {
      remove(scroll);
      String oldText = messagesList.getText();
      messagesListLow = new JTextArea(""); // JTextArea mode texte sur fond noir
      messagesListLow.setText(oldText);
      messagesListLow.setLineWrap(true);
      messagesListLow.setWrapStyleWord(true);
      messagesListLow.setEditable(false);
      messagesListLow.addFocusListener(this);
      messagesListLow.setBackground(Color.black);
      messagesListLow.setForeground(Color.green);
      messagesListLow.setFont(police);
      scroll = new JScrollPane(messagesListLow);
      scroll.setBounds(0, 0, 640, 165);
      add(scroll);
    }
    repaint();
    // Both language versions are sent; remplissageMessages keeps only the one whose flag matches
    // jeuPan.lang.
    remplissageMessages("Gui background switched", true);
    remplissageMessages("Changement fond interface", false);
  } //fin updateGUI

  /** Remplissage de la zone de message,
    ne peuvent contenir que 15 lignes.
    Effectue difference faite entre l'interface graphique et le mode texte
  */
  public void remplissageMessages(String mess, boolean langMess) {
    // jeuPan.gui picks which area gets the message. langMess true marks the English text, shown
    // only when jeuPan.lang is true; false marks the French text, shown only when it is false.
    try {
      if (jeuPan.gui) { // environnement graphique
        // Every message ends with "\n", so getLineCount is the message count plus one. With 15
        // messages the count is 16, the oldest is dropped, and the append brings it back to 15.
        if (messagesList.getLineCount() > 15) {
          String[] tabS = messagesList.getText().split("\n"); //decoupage en tableau des messages avec "\n"
          messagesList.setText(""); //on vide tout
          for (int i=1 ; i < tabS.length ; i++) { //on replace tous les messages sauf le premier
            // Each kept line gets its "\n" back, so the count stays one above the number of
            // messages.
            messagesList.setText(messagesList.getText() + tabS[i] + "\n");
          }
        }
        // selon parametrage de la langue affichage des messages
        if (jeuPan.lang && langMess) {
          messagesList.append(mess + "\n");
          // Scrolls to the end of the text so the newest line is visible; a bad offset is ignored.
          try {messagesList.scrollRectToVisible(messagesList.modelToView(messagesList.getDocument().getLength()));}
          catch (BadLocationException err) {}
        }
        if (!jeuPan.lang && !langMess) {
          messagesList.append(mess + "\n");
          try {messagesList.scrollRectToVisible(messagesList.modelToView(messagesList.getDocument().getLength()));}
          catch (BadLocationException err) {}
        }
      } else {
        // version caracteres seuls
        if (messagesListLow.getLineCount() > 15) {
          String[] tabS = messagesListLow.getText().split("\n"); //decoupage en tableau des messages avec "\n"
          messagesListLow.setText(""); //on vide tout
          for (int i=1 ; i < tabS.length ; i++) { //on replace tous les messages sauf le premier
            messagesListLow.setText(messagesListLow.getText() + tabS[i] + "\n");
          }
        }
        if (jeuPan.lang && langMess) {
          messagesListLow.append(mess + "\n");
          try {messagesListLow.scrollRectToVisible(messagesListLow.modelToView(messagesListLow.getDocument().getLength()));}
          catch (BadLocationException err) {}
        }
        if (!jeuPan.lang && !langMess) {
          messagesListLow.append(mess + "\n");
          try {messagesListLow.scrollRectToVisible(messagesListLow.modelToView(messagesListLow.getDocument().getLength()));}
          catch (BadLocationException err) {}
      }
    }
    }
    catch(Exception e) {}
  } //fin remplissage messages

} //fin de classe panneau de messages des mouvements
