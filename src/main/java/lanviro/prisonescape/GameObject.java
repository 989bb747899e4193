/*
 * A base position holder whose public x and y fields subclasses read and change directly.
 */
package lanviro.prisonescape;

public class GameObject
    {
    public float x = 0;
    public float y = 0;

    public GameObject()
        {
        }

    public GameObject(float x, float y)
        {
        this.x = x;
        this.y = y;
        }
    }
