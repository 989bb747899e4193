package lanviro.prisonescape;

/**
 * Several flags may be true together. For example, up and left together mean a diagonal.
 */
public class PlayerControls
    {
    public boolean down = false;
    public boolean left = false;
    public boolean right = false;
    public boolean up = false;
    /**
     * Defaults to true. reset leaves it unchanged.
     */
    public boolean touchControls = true;

    /*
        Determines whether any controls are being pressed.
     */
    public boolean isAny()
        {
        return down || left || right || up;
        }

    /*
        Resets all direction controls to false.
     */
    public void reset()
        {
        down = false;
        left = false;
        right = false;
        up = false;
        }
    }
