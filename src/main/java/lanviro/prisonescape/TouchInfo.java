package lanviro.prisonescape;

/**
 * One pointer's screen position, with y pointing down, and whether that pointer is down.
 */
public class TouchInfo
    {
    private float x = 0;
    private float y = 0;
    private boolean touched = false;

    public float getX()
        {
        return x;
        }

    public float getY()
        {
        return y;
        }

    public boolean isTouched()
        {
        return touched;
        }

    /**
     Stores the position and marks the pointer down.
     */
    public void set(float x, float y)
        {
        this.x = x;
        this.y = y;
        touched = true;
        }

    /**
     Clears the position and marks the pointer up.
     */
    public void reset()
        {
        x = 0;
        y = 0;
        touched = false;
        }
    }
