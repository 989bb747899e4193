/*
 * A Play button in two layers: a background that rotates about its centre and a fixed foreground
 * icon, each with an inactive and an active texture chosen by state. update sets state from the
 * touches, or on desktop also the mouse, then spins the background. While active it turns 5
 * degrees per update. Once released it keeps turning one degree at a time until it completes a
 * whole turn, and there reset puts it back at 0.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.List;

public class PlayButton extends GameObject
    {
    private int state = 0;
    /**
     * Measured in degrees; it only ever decreases until reset sets it back to 0.
     */
    private int rotation = 0;

    private Texture bgTextures[] = {new Texture("Data/Images/Play/PlayBackgroundInactive.png"), new Texture("Data/Images/Play/PlayBackgroundActive.png")};
    private Texture textures[] = {new Texture("Data/Images/Play/PlayInactive.png"), new Texture("Data/Images/Play/PlayActive.png")};

    private static final int ROTATION_SPEED = 5;

    public PlayButton(float x, float y)
        {
        super(x, y);

        }

    /**
     * The hit area is the size of the foreground icon, not of the rotating background.
     */
    public Sprite getSprite()
        {
        Sprite playSprite = new Sprite(textures[state]);
        playSprite.setPosition(x, y);
        return playSprite;
        }

    /**
     Draws the Play Button.
     */
    public void draw(SpriteBatch spriteBatch)
        {
        // A new Sprite's origin is its centre, so setRotation spins the background in place.
        Sprite bgSprite = new Sprite(bgTextures[state]);
        bgSprite.setPosition(x, y);
        bgSprite.setRotation(rotation);
        bgSprite.draw(spriteBatch);
        spriteBatch.draw(textures[state], x, y);
        }

    /**
     Resets the Play button.
     */
    public void reset()
        {
        rotation = 0;
        state = 0;
        }

    /**
     Determines whether this Play button was touched or not.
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

        switch(state)
            {
            case 0:
                for(int i = 0; i < ROTATION_SPEED; i += 1)
                    {
                    // Java's % keeps the sign, so -360 % 360 is 0 while -357 % 360 is -357.
                    // Example: from -357 the loop steps to -358, -359 and -360; then the remainder
                    // is 0, so reset sets 0 and the loop breaks.
                    if(rotation % 360 == 0)
                        {
                        reset();
                        break;
                        }
                    rotation -= 1;
                    }
                break;
            case 1:
                // While the button is held the background keeps spinning; its angle carries over
                // into the settling loop above once the button is released.
                rotation -= ROTATION_SPEED;
                break;
            }
        }
    }
