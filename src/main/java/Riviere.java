/**
 * Carves a river of Water tiles across monde.grille, walking from a start on the 10 or 89 line to
 * the opposite side, all inside the constructor. Each step moves one cell along a fixed axis and
 * drifts sideways by ±1 from variationX or variationY. The tendance fields make that drift tend to
 * keep going the same way. variationPURE places up to three extra tiles around each cell to widen
 * the course.
 */
public class Riviere {

    public Riviere(Monde monde, int startX, int startY) {
        // Mirrors the start to the opposite side: y=10 becomes 89 and 89 becomes 10. x is mirrored
        // the same way on its own.
        if (startY == 89) {
            startY = 10;
        } else if (startY == 10) {
            startY = 89;
        }
        if (startX == 89) {
            startX = 10;
        } else if (startX == 10) {
            startX = 89;
        }
        System.out.println("Riv :" + startX + " " + startY);
        monde.grille[startX][startY].add(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif"));
        int x = startX;
        int y = startY;
        int signX = 0;
        int signY = 0;
        int orient = 0; // Orientation 8 - 2 - 4 - 6
        // From 89 the walk decreases and from 10 it increases. The x tests run last, so a corner
        // start such as (10, 89) ends with orient 6, with both signs set for the first step only.
        if (startY == 89) {
            signY = -1;
            orient = 8;
        }
        if (startY == 10) {
            signY = 1;
            orient = 2;
        }
        if (startX == 89) {
            signX = -1;
            orient = 4;
        }
        if (startX == 10) {
            signX = 1;
            orient = 6;
        }
        x = startX + signX;
        y = startY + signY;
        int oldX = x;
        int oldY = y;
        int stepX = 0;
        int stepY = 0;
        int offsetX = 0;
        int offsetY = 0;
        int diagX = 0;
        int diagY = 0;
        // Ends when either coordinate reaches 9 or 90, one past the 10 and 89 lines. For example,
        // going up from y=89, the last main-path tile is at y=10.
        while (x != 90 && x != 9 && y != 90 && y != 9) {
            monde.grille[x][y].add(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif"));
            offsetX = variationPURE();
            offsetY = variationPURE();
            diagX = variationPURE();
            diagY = variationPURE();
            // Side tiles are skipped when they would land on the 9 or 90 lines.
            if (x + offsetX != 90 && x + offsetX != 9) {
                monde.grille[x + offsetX][y].add(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif"));
            }
            if (y + offsetY != 90 && y + offsetY != 9) {
                monde.grille[x][y + offsetY].add(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif"));
            }
            if (x + diagX != 90 && x + diagX != 9 && y + diagY != 90 && y + diagY != 9) {
                monde.grille[x + diagX][y + diagY].add(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif", "./images/surfaces/water1.gif"));
            }
            if (orient == 6) {
                stepY = variationY();
                stepX = 1;
            }
            if (orient == 4) {
                stepY = variationY();
                stepX = -1;
            }
            if (orient == 2) {
                stepX = variationX();
                stepY = 1;
            }
            if (orient == 8) {
                stepX = variationX();
                stepY = -1;
            }
            x = oldX + stepX;
            y = oldY + stepY;
            oldX = x;
            oldY = y;
        }
    }
    /**
     * Instance initializers run before the constructor body, so both fields are already 50 when
     * the walk starts.
     */
    int tendanceX = 50;
    int tendanceY = 50;

    public int variationX() {
        int rep = 0;
        // random()*100+1 lies in [1, 101). Drawing -1 lowers the threshold by 5, which makes -1
        // likelier next time, and the threshold is clamped to 25..75.
        if (Math.random() * 100 + 1 > tendanceX) {
            rep = -1;
            tendanceX = tendanceX - 5;
        } else {
            rep = 1;
            tendanceX = tendanceX + 5;
        }
        if (tendanceX < 25) {
            tendanceX = 25;
        }
        if (tendanceX > 75) {
            tendanceX = 75;
        }
        return rep;
    }

    public int variationY() {
        int rep = 0;
        if (Math.random() * 100 + 1 > tendanceY) {
            rep = -1;
            tendanceY = tendanceY - 5;
        } else {
            rep = 1;
            tendanceY = tendanceY + 5;
        }
        if (tendanceY < 25) {
            tendanceY = 25;
        }
        if (tendanceY > 75) {
            tendanceY = 75;
        }
        return rep;
    }

    public int variationPURE() {
        int rep = 0;
        // -1 and 1 come out about equally often, with no memory between calls.
        if (Math.random() * 100 + 1 > 50) {
            rep = -1;
        } else {
            rep = 1;
        }
        return rep;
    }
}
