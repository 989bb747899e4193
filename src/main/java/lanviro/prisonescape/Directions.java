/*
 * Integer direction codes. The touchpad reports NONE and all eight directions, while Enemy uses
 * only the four straight ones.
 */
package lanviro.prisonescape;

public class Directions
    {
    public static final int NONE = 0;
    public static final int DOWN = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int UP = 4;
    public static final int DOWN_LEFT = 5;
    public static final int DOWN_RIGHT = 6;
    public static final int UP_LEFT = 7;
    public static final int UP_RIGHT = 8;
    }
