import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import sun.text.Normalizer;

public class Monde implements Serializable {
    
    ArrayList entitesTombeesXYZ = new ArrayList();
    transient boolean mondePause=false; //Le monde est il en pause?
    transient String n="", dest="", night="",temp="", fichier="", direct="";
    
    transient int tailleGrille=100;

    ArrayList []  [] grille = new ArrayList[tailleGrille][tailleGrille]; // ArrayList : Tableau à plusieurs dimension (ENTITES)
    int [][] mapGrid = new int[tailleGrille][tailleGrille];
    transient int [][] memoTerrainGrid = new int[tailleGrille][tailleGrille]; // Mémoire des terrains (si on bouge un serpent, on garde en mémoire la texture de la case inoccupée)
    transient int [][] bloodGrid = new int[tailleGrille][tailleGrille];
    
    transient Personnage perso = new Personnage(this, "", "", 0,0,0,0,0,0,0,0,0,0,0,0,0);
    private transient boolean nuit = false;
    
    transient PanneauJeu jeuPan;
    
    transient Catalog cat;
  
  
  
  public void loadGame(String nomPJ)
  {   
      perso.messageOnGround("Au sol : ", false);
      perso.messageOnGround("Ground : ", true);
      jeuPan.terrainPanel.lang = jeuPan.lang;
      mondePause=true;
      System.out.println("PAUSE");
      boolean fileExist = true;
      FileInputStream out = null;
      ObjectInputStream flux = null;  
      try
      {
          out = new FileInputStream("./TERRAINSSavesPersos/"+nomPJ+".dat");
          flux = new ObjectInputStream(out);
          n = (String)flux.readObject();    
          System.out.println("N = "+n);      
      }
      catch (FileNotFoundException fnf)
      {
          fileExist=false;
          message("Pas de sauvegarde a ce nom !", false);
          message("There is no save file named like this !", true);
      }
      catch (ClassNotFoundException f) {
          f.printStackTrace();
          }
      catch (IOException i) {
          i.printStackTrace();
          }    
      finally
      {
          if(fileExist==true)
          {
              try {
                  flux.close();
                  out.close();
                  }
              catch (IOException e) {
                  e.printStackTrace();
                  }
          }
      }
      if(fileExist==true)
      {  
          //NETTOYAGE DES ANCIENNES SAUVEGARDES PERSO AVANT CHARGEMENT
          File repertoire = new File("./TERRAINSActuelsPerso/");
          File[] list = repertoire.listFiles();
          for (int i=0; i<list.length; i++)
          {
              list[i].delete();
          }
         
          //COPIE DES SAUVEGARDES ANCIENNES DE LA PERSONNE DANS LE DOSSIER ACTUELS
          File repertoireSource = new File("./TERRAINSSavesPersos/");
          File[] list2 = repertoireSource.listFiles();
          dest = "./TERRAINSActuelsPerso/";
          for (int u=0; u<list2.length; ++u)
          {
              if((list2[u].getName().startsWith(nomPJ))||(list2[u].getName().startsWith("mapGrid"+nomPJ))||(list2[u].getName().startsWith("bloodGrid"+nomPJ))||(list2[u].getName().startsWith("memoTerrainGrid"+nomPJ))||(list2[u].getName().startsWith("entitesTombeesXYZ"+nomPJ)))
              {
                  try {
                      copyFile(new File("./TERRAINSSavesPersos/"+list2[u].getName()), new File("./TERRAINSActuelsPerso/"+list2[u].getName()));
                      }
                  catch (Exception xc) {
                      xc.printStackTrace();
                      }
              }
          }            
       
          //UNZIP DES ANCIENNES SAUVEGARDES DANS LE DOSSIER ACTUEL
          System.out.println("N: "+n);
          unzip("./TERRAINSActuelsPerso/", n);     
          unzip("./TERRAINSActuelsPerso/", "mapGrid"+n);
          unzip("./TERRAINSActuelsPerso/", "bloodGrid"+n);
          unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+n);
          unzip("./TERRAINSActuelsPerso/", "entitesTombeesXYZ"+nomPJ);
 
          //CHARGEMENT DE GRILLE

          FileInputStream out2 = null;
          ObjectInputStream flux2 = null;
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/"+n+".sav");
              flux2 = new ObjectInputStream(out2);
              ArrayList [] [] grid = (ArrayList [] [])flux2.readObject();
              grille = new ArrayList[tailleGrille][tailleGrille]; //ArrayList : Tableau à plusieurs dimension (ENTITES)
              grille = grid;

              //JE MET A JOUR ICI MA REFERENCE A PERSO SI J'AI LE LOAD
              for (int x=0; x<tailleGrille; ++x)
              {
                  for (int y=0; y<tailleGrille; ++y)
                  {
                      if (!grille[x][y].isEmpty())
                      {

                          for (int i = 0; i < grille[x][y].size(); i++)
                          {
                              try {
                                  Entite objet = (Entite)grille[x][y].get(i);
                                  if (objet.isClassId(150)) {
                                     perso = (Personnage)objet;
                                     perso.monde = this;
                                     break;
                                  }
                              }
                              catch (java.util.NoSuchElementException exc) {}    // Permet de ne point suranter les erreurs.
                          }
                      }
                  }
              }
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  flux2.close();
                  out2.close();
              }
              catch (IOException e)
              {
                  e.printStackTrace();
              }
          }
              
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/mapGrid"+n+".sav");
              flux2 = new ObjectInputStream(out2);
              int [] [] grid = (int [] [])flux2.readObject();
              mapGrid = new int[tailleGrille][tailleGrille];
              mapGrid = grid;
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  flux2.close();
                  out2.close();
              }
              catch (IOException e)
              {
                  e.printStackTrace();
              }
          }
            
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/bloodGrid"+n+".sav");
              flux2 = new ObjectInputStream(out2);
              int [] [] grid = (int [] [])flux2.readObject();
              bloodGrid = new int[tailleGrille][tailleGrille];
              bloodGrid = grid;
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  flux2.close();
                  out2.close();
              }
              catch (IOException e) {
                  e.printStackTrace();
                  }
          }
          
          
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/memoTerrainGrid"+n+".sav");
              flux2 = new ObjectInputStream(out2);
              int [] [] grid = (int [] [])flux2.readObject();
              memoTerrainGrid = new int[tailleGrille][tailleGrille];
              memoTerrainGrid = grid;
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  flux2.close();
                  out2.close();
              }
              catch (IOException e) {
                  e.printStackTrace();
                  }
          }
          
          try
          {
              out2 = new FileInputStream("./TERRAINSActuelsPerso/entitesTombeesXYZ"+nomPJ+".sav");
              flux2 = new ObjectInputStream(out2);
              ArrayList arxyz = (ArrayList)flux2.readObject();

              entitesTombeesXYZ = arxyz;
          }
          catch (ClassNotFoundException f) {f.printStackTrace();}
          catch (IOException i) {i.printStackTrace();}    
          finally
          {
              try
              {
                  flux2.close();
                  out2.close();
              }
              catch (IOException e) {
                  e.printStackTrace();
                  }
          }

          
          
          FileInputStream outn = null;
          ObjectInputStream fluxn = null;  
          try
          {
              outn = new FileInputStream("./TERRAINSSavesPersos/"+nomPJ+"nuit.dat");
              fluxn = new ObjectInputStream(outn);
              night = (String)fluxn.readObject();         
          }
          catch (FileNotFoundException fnf)
          {
              fileExist=false;
              message("Pas de fichier nuit a ce nom !", false);
              message("There is no night file named like this !", true);
          }
          catch (ClassNotFoundException f) {
              f.printStackTrace();}
          catch (IOException i) {
              i.printStackTrace();}    
          finally
          {
              if (fileExist==true)
              {
                  try {
                      fluxn.close();
                      outn.close();}
                  catch (IOException e) {
                      e.printStackTrace();}
              }
          }
          if (night.compareTo("nuit")==0) { nuit = true;}
           else { nuit = false;}
           
          message("****Partie chargee****", false);
          message("****Game Loaded****", true);
          
          jeuPan.mapPanel.mapGrid = mapGrid;

          cat.creationImagesCat(this);
          
          miseAJourResumeStatsPanel(); //ON ACTUALISE LE RESUME STATS PERSO
     }
                    
      jeuPan.leJeu.jeuInit2 = true;
      jeuPan.mapPanel.mapGrid = mapGrid;
      jeuPan.mapPanel.repaint();
      mondePause=false;
      System.out.println("RESUME");
  }
                
  public void permaDeath_SuppressionSaves()
  {
      System.out.println("SUPPRESSION DE LA SAUVEGARDE");
      File repertoire = new File("./TERRAINSSavesPersos/");
      File[] list = repertoire.listFiles();
      for (int i=0; i<list.length; i++)
      {
          if((list[i].getName().startsWith(perso.getNom()))||(list[i].getName().startsWith("mapGrid"+perso.getNom()))||(list[i].getName().startsWith("bloodGrid"+perso.getNom()))||(list[i].getName().startsWith("memoTerrainGrid"+perso.getNom()))||(list[i].getName().startsWith("entitesTombeesXYZ"+perso.getNom())))
          {
              list[i].delete();
          }
      }
  }
  
  public int ipp()
  {
      return (Math.round((perso.getNiveau()-1)/4)+5);
  }
  
  public String unAccent(String s){
    temp = Normalizer.normalize(s, Normalizer.DECOMP, 0);
    return temp.replaceAll("[^\\p{ASCII}]", "");
  }
  
  public void zip(String dossier, String nomFich) //nomDossierFichier (sansEXTENSION), nom sauvegarde (anglais.ZIP)  //ZIP
  {
      try {
        BufferedInputStream buffi = null;
        FileOutputStream dest = new FileOutputStream(dossier+nomFich+".zip");   //EXEMPLE: (ANGLAIS.ZIP)
        CheckedOutputStream checksum = new CheckedOutputStream(dest, new Adler32());
        BufferedOutputStream buff = new BufferedOutputStream(checksum);
        ZipOutputStream out = new ZipOutputStream(buff);
        out.setMethod(ZipOutputStream.DEFLATED);
        out.setLevel(Deflater.BEST_COMPRESSION);
        byte data[] = new byte[2048];
        ZipEntry entry;
          fichier=dossier+nomFich+".sav"; //EXEMPLE: (ANGLAIS.SAV)
          FileInputStream fi = new FileInputStream(fichier);
          buffi = new BufferedInputStream(fi, 2048);
          int count;
          String fich[];
          fich = fichier.split(dossier);
          entry = new ZipEntry(unAccent(fich[1]));
          out.putNextEntry(entry);
          while((count = buffi.read(data, 0, 2048)) != -1) {
             out.write(data, 0, count);
          }
          out.closeEntry();
          buffi.close();
        out.close();    
        buff.close();
        checksum.close();
        dest.close();
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
  
  
    public void unzip(String dossier, String nomFich)
    {
    try {
        int count;
      BufferedOutputStream dest = null;
      FileInputStream fis = new FileInputStream(dossier+nomFich+".zip");  //EXEMPLE: (ANGLAIS.ZIP)
      BufferedInputStream buffi = new BufferedInputStream(fis);
      ZipInputStream zis = new ZipInputStream(buffi);
      ZipEntry entry;
      while((entry = zis.getNextEntry()) != null) {
         byte data[] = new byte[2048];
         // write the files to the disk
         File cible = new File(dossier+entry.getName());
         if (!estDansDossier(dossier, cible)) {
            continue;
         }
         FileOutputStream fos = new FileOutputStream(cible);
         dest = new BufferedOutputStream(fos, 2048);
         while ((count = zis.read(data, 0, 2048)) != -1) {
            dest.write(data, 0, count);
         }
         dest.flush();
         dest.close();
      }
      zis.close();
   } catch(Exception e) {System.out.println("DOSS: "+dossier+"    FILE: "+nomFich+" not found (UNZIP)"); }
    }

    private static boolean estDansDossier(String dossier, File cible) throws IOException
    {
       String base = new File(dossier).getCanonicalPath();
       if (!base.endsWith(File.separator)) {
          base = base + File.separator;
       }
       return cible.getCanonicalPath().startsWith(base);
    }

    public void videur(String dos) //VIDEUR SAUVEGARDE
    {
       File repertoire = new File(dos);
       direct = ".";
       new File(direct);
       FilenameFilter filter = new FiltreFichier("sav");
       File[] list = repertoire.listFiles(filter);//list contient les fichiers .sav du repertoire
       for (int i=0; i<list.length; i++)
       {
           list[i].delete();
       }
    }

  String missString="";
}
