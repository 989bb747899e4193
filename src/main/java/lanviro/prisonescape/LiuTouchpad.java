/*
 * Wraps an on-screen scene2d touchpad and turns the knob position into the game's direction flags.
 * The constructor builds the skin, the style and the touchpad and puts it on its own Stage, which
 * uses the given viewport. It then registers that stage with the input multiplexer so the stage
 * receives touches. update rewrites PlayerControls from the knob each frame, and render acts and
 * draws the stage; both do nothing unless touch controls are on. dispose releases the skin and the
 * stage.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class LiuTouchpad extends GameObject
    {
    private Skin touchpadSkin;
    private Touchpad.TouchpadStyle touchpadStyle;
    private Drawable touchpadBackground;
    private Drawable touchpadKnob;
    private Touchpad touchpad;
    /**
     * Owns the touchpad actor. The stage stays in the multiplexer, because dispose doesn't remove
     * it.
     */
    private Stage stage;

    public static final int SIZE = 128;

    public LiuTouchpad(float x, float y, InputMultiplexer inputMultiplexer, StretchViewport viewport)
        {
        super(x, y);

        //Create a touchpad skin
        touchpadSkin = new Skin();

        //Set background image
        touchpadSkin.add("background", new Texture("Data/Images/Touchpad/Background.png"));

        //Set knob image
        touchpadSkin.add("knob", new Texture("Data/Images/Touchpad/Knob.png"));

        //Create TouchPad Style
        touchpadStyle = new Touchpad.TouchpadStyle();

        //Create Drawable's from TouchPad skin
        touchpadBackground = touchpadSkin.getDrawable("background");
        touchpadKnob = touchpadSkin.getDrawable("knob");

        //Apply the Drawables to the TouchPad Style
        touchpadStyle.background = touchpadBackground;
        touchpadStyle.knob = touchpadKnob;

        //Create new TouchPad with the created style
        touchpad = new Touchpad(10, touchpadStyle);

        //Position and size the touchpad
        touchpad.setBounds(x, y, SIZE, SIZE);
        // On release the knob springs back to the centre, so its percentages return to zero.
        touchpad.setResetOnTouchUp(true);

        //Create a Stage and add TouchPad
        stage = new Stage();
        // Sharing the caller's viewport places and scales the touchpad in the same world units as
        // x and y.
        stage.setViewport(viewport);
        stage.addActor(touchpad);
        // Without this processor the stage would get no input events, so the knob could never
        // move.
        inputMultiplexer.addProcessor(stage);
        }

    public void dispose()
        {
        // The skin holds the two textures added to it, so disposing it frees them as well.
        touchpadSkin.dispose();
        stage.dispose();
        }

    public int getDirection()
        {
        // Only an active drag counts; a released touchpad reports NONE.
        if(touchpad.isTouched())
            {
            float knobPercentX = touchpad.getKnobPercentX();
            float knobPercentY = touchpad.getKnobPercentY();
            // A centred knob gives a zero vector whose angle is 0, which the sectors below would
            // otherwise read as RIGHT.
            if(Math.abs(knobPercentX) > 0 || Math.abs(knobPercentY) > 0)
                {
                Vector2 vector = new Vector2(knobPercentX, knobPercentY);
                // Gives the angle in degrees, counter-clockwise from the positive x axis, from 0
                // to 360; the knob percentages run from -1 to 1 with y upward.
                float angle = vector.angle();
                // The angle falls into eight 45-degree sectors centred on the axes. Example: a
                // knob at (0.5, 0.5) gives 45 degrees, which lies between 22.5 and 67.5, so the
                // result is UP_RIGHT; (0, -1) gives 270, so DOWN. Exactly 337.5 goes to RIGHT
                // because this first test catches it.
                if((angle >= 0 && angle <= 22.5) || (angle >= 337.5 && angle <= 360))
                    {
                    return Directions.RIGHT;
                    }
                else if(angle > 22.5 && angle <= 67.5)
                    {
                    return Directions.UP_RIGHT;
                    }
                else if(angle > 67.5 && angle <= 112.5)
                    {
                    return Directions.UP;
                    }
                else if(angle > 112.5 && angle <= 157.5)
                    {
                    return Directions.UP_LEFT;
                    }
                else if(angle > 157.5 && angle <= 202.5)
                    {
                    return Directions.LEFT;
                    }
                else if(angle > 202.5 && angle <= 247.5)
                    {
                    return Directions.DOWN_LEFT;
                    }
                else if(angle > 247.5 && angle <= 292.5)
                    {
                    return Directions.DOWN;
                    }
                else if(angle > 292.5 && angle < 337.5)
                    {
                    return Directions.DOWN_RIGHT;
                    }
                }
            }
        return Directions.NONE;
        }

    public void update(PlayerControls playerControls)
        {
        if(playerControls.touchControls)
            {
            //Reset the player's controls
            playerControls.reset();

            if(touchpad.isTouched())
                {
                if(Math.abs(touchpad.getKnobX()) > 10 || Math.abs(touchpad.getKnobY()) > 10)
                    {
                    int direction = getDirection();
                    // A diagonal sets two flags at once, and NONE matches no case and leaves all
                    // four false.
                    switch(direction)
                        {
                        case Directions.UP:
                            playerControls.up = true;
                            break;
                        case Directions.DOWN:
                            playerControls.down = true;
                            break;
                        case Directions.LEFT:
                            playerControls.left = true;
                            break;
                        case Directions.RIGHT:
                            playerControls.right = true;
                            break;
                        case Directions.UP_LEFT:
                            playerControls.up = true;
                            playerControls.left = true;
                            break;
                        case Directions.UP_RIGHT:
                            playerControls.up = true;
                            playerControls.right = true;
                            break;
                        case Directions.DOWN_LEFT:
                            playerControls.down = true;
                            playerControls.left = true;
                            break;
                        case Directions.DOWN_RIGHT:
                            playerControls.down = true;
                            playerControls.right = true;
                            break;
                        }
                    }
                }
            }
        }

    /**
     Draws the touchpad.
     */
    public void render(PlayerControls playerControls)
        {
        if(playerControls.touchControls)
            {
            // act advances the stage's actors before draw renders them through the stage's
            // viewport.
            stage.act();
            stage.draw();
            }
        }
    }
