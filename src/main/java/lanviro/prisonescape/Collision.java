/*
 * Hit tests for the UI. One method tests whether two rectangles overlap, one first unprojects a
 * screen point through a camera, and one loops over the touches and reports a hit as soon as one
 * lands on a sprite.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

import java.util.List;

public class Collision
    {
    /**
     Checks whether two rectangles overlap.
     */
    public static boolean isTouched(float firstX, float firstY, float secondX, float secondY, float firstWidth, float firstHeight, float secondWidth, float secondHeight)
        {
        // The comparisons are strict, so rectangles that only share an edge don't overlap: x 0
        // with width 10 against x 10 gives 10 > 10, which is false.
        if((firstX + firstWidth) > secondX && firstX < (secondX + secondWidth) && (firstY + firstHeight) > secondY && firstY < (secondY + secondHeight))
            {
            return true;
            }
        return false;
        }

    public static boolean isTouched(float mouseX, float mouseY, Sprite otherSprite, Camera camera)
        {
        Vector3 touchPos = new Vector3(mouseX, mouseY, 0);
        camera.unproject(touchPos);

        // The point is passed as a zero-size rectangle, so a point lying exactly on the sprite's
        // border misses.
        return isTouched(touchPos.x, touchPos.y, otherSprite.getX(), otherSprite.getY(), 0, 0, otherSprite.getWidth(), otherSprite.getHeight());
        }

    public static boolean isTouched(Camera camera, List<TouchInfo> touches, Sprite otherSprite)
        {
        for (TouchInfo touch : touches)
            {
            if(touch.isTouched())
                {
                if (isTouched(touch.getX(), touch.getY(), otherSprite, camera))
                    {
                    return true;
                    }
                }
            }
        return false;
        }
    }
