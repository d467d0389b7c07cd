import java.awt.Point;

/**
 * Algorithme de Bresenham : les cases d'une ligne droite entre deux cases.
 */
public class Bresenham {

    public static Point[] bresenham_line(Point a, Point b) {
        return bresenham_line((int) a.getX(), (int) a.getY(), (int) b.getX(), (int) b.getY());
    }

    /**
     * Toutes les cases de (x0,y0) a (x1,y1), les deux bouts compris, [0] etant le depart.
     */
    public static Point[] bresenham_line(int x0, int y0, int x1, int y1) {
        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;
        int err = dx - dy;
        Point[] ligne = new Point[Math.max(dx, dy) + 1];
        int x = x0;
        int y = y0;
        for (int i = 0; i < ligne.length; i++) {
            ligne[i] = new Point(x, y);
            int e2 = 2 * err;
            if (e2 > -dy) {
                err -= dy;
                x += sx;
            }
            if (e2 < dx) {
                err += dx;
                y += sy;
            }
        }
        return ligne;
    }

}
