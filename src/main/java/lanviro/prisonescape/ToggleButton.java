/*
 * An on/off button drawn from two texture pairs: enabled picks the On or Off pair, and state picks
 * the inactive or active image within it. update only sets state, highlighting the button while a
 * touch is over it, or on desktop the mouse as well. enabled changes only through setEnabled, so
 * the caller decides when a press toggles the button.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.List;

public class ToggleButton extends GameObject
    {
    /**
     The sprite displayed for this button.
     */
    private int state = 0;

    public boolean isEnabled()
        {
        return enabled;
        }

    /**
     Whether or not this button is enabled (toggled).
     */
    private boolean enabled = false;

    private Texture onTextures[] = {new Texture("Data/Images/TouchControls/OnInactive.png"), new Texture("Data/Images/TouchControls/OnActive.png")};
    private Texture offTextures[] = {new Texture("Data/Images/TouchControls/OffInactive.png"), new Texture("Data/Images/TouchControls/OffActive.png")};

    public ToggleButton(float x, float y)
        {
        super(x, y);
        }

    public Sprite getSprite()
        {
        // The hit area takes the size of whichever texture is showing, so On and Off images of
        // different sizes give different hit areas.
        Sprite sprite = new Sprite(enabled ? onTextures[state] : offTextures[state]);
        sprite.setPosition(x, y);
        return sprite;
        }

    /**
     Draws the toggle button.
     */
    public void draw(SpriteBatch spriteBatch)
        {
        Sprite sprite = new Sprite(enabled ? onTextures[state] : offTextures[state]);
        sprite.setPosition(x, y);
        sprite.draw(spriteBatch);
        }

    /**
     Resets the toggle button.
     */
    public void reset()
        {
        // Clears only the highlight and keeps the enabled setting.
        state = 0;
        }

    public void setEnabled(boolean enabled)
        {
        this.enabled = enabled;
        }

    /**
     Determines whether this toggle button was touched or not.
     */
    public void update(Camera camera, List<TouchInfo> touches)
        {
        if(!Gdx.app.getType().equals(Application.ApplicationType.Desktop))
            {
            if(Collision.isTouched(camera, touches, getSprite()))
                {
                state = 1;
                }
            else
                {
                state = 0;
                }
            }
        else
            {
            // These are the pointer's screen coordinates, which Collision unprojects, so hovering
            // the mouse highlights the button.
            float mouseX = Gdx.input.getX();
            float mouseY = Gdx.input.getY();
            if(Collision.isTouched(camera, touches, getSprite()) || Collision.isTouched(mouseX, mouseY, getSprite(), camera))
                {
                state = 1;
                }
            else
                {
                state = 0;
                }
            }
        }
    }
