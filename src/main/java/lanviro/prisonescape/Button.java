/*
 * A two-state image button. It loads an inactive and an active texture, and update marks the
 * button active while a touch lies over its current sprite; on desktop the mouse pointer counts
 * too. getSprite gives Collision the hit rectangle, and draw paints whichever texture state
 * selects. Call update before draw each frame so the highlight matches the input.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.List;

public class Button extends GameObject
    {
    /**
     * Indexed by state: element 0 is the inactive image and element 1 the active one.
     */
    protected Texture[] textures;
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    /*
        The sprite displayed for this button.
     */
    protected int state = STATE_INACTIVE;

    /**
     * Leaves textures null, so a subclass must assign it before getSprite or draw index into it.
     */
    public Button()
        {
        }

    public Button(float x, float y)
        {
        super(x, y);
        }

    public Button(String fileName, float x, float y)
        {
        super(x, y);
        textures = new Texture[]{new Texture("Data/Images/Buttons/" + fileName + "Inactive.png"), new Texture("Data/Images/Buttons/" + fileName + "Active.png")};
        }

    public Sprite getSprite()
        {
        // A fresh sprite takes the size of the current texture, and that size is the button's hit
        // area.
        Sprite buttonSprite = new Sprite(textures[state]);
        buttonSprite.setPosition(x, y);
        return buttonSprite;
        }

    /**
     Draws the button.
     */
    public void draw(SpriteBatch spriteBatch)
        {
        spriteBatch.draw(textures[state], x, y);
        }

    /**
     Resets the button.
     */
    public void reset()
        {
        state = STATE_INACTIVE;
        }

    /**
     Determines whether this button was touched or not.
     */
    public void update(Camera camera, List<TouchInfo> touches)
        {
        if(!Gdx.app.getType().equals(Application.ApplicationType.Desktop))
            {
            if(Collision.isTouched(camera, touches, getSprite()))
                {
                state = STATE_ACTIVE;
                }
            else
                {
                state = STATE_INACTIVE;
                }
            }
        else
            {
            // These are the pointer's current screen coordinates, so just hovering the mouse over
            // the button makes it active.
            float mouseX = Gdx.input.getX();
            float mouseY = Gdx.input.getY();
            if(Collision.isTouched(camera, touches, getSprite()) || Collision.isTouched(mouseX, mouseY, getSprite(), camera))
                {
                state = STATE_ACTIVE;
                }
            else
                {
                state = STATE_INACTIVE;
                }
            }
        }
    }
