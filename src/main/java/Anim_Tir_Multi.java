/*
 * Holds three values as a mutable bundle: a Point array, an int index that starts at 0, and an
 * image path string. The constructor sets the array and the path, and nothing here checks the
 * index against the array's length.
 */
import java.awt.Point;

public class Anim_Tir_Multi
    {
    private int indexTIR=0;
    
    public void setIndexTir(int index){indexTIR=index;}
    public int getIndexTir(){return indexTIR;}
    
    private Point[]tablo_de_tir_AR;
    public void setTablo_de_tir_AR(Point[]tablo){tablo_de_tir_AR=tablo;}
    public Point[]getTablo_de_tir_AR(){return tablo_de_tir_AR;}
    
    
    public Anim_Tir_Multi(Point[]tablo_de_tir_AR,String imageMissileStr)
        {
        this.tablo_de_tir_AR=tablo_de_tir_AR;
        this.imageMissileStr=imageMissileStr;
        }
    
    private String imageMissileStr;
    public void setImageMissileStr(String image){imageMissileStr=image;}
    public String getImageMissileStr(){return imageMissileStr;}
    }
