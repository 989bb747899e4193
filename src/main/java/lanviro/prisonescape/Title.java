/*
 * A title image drawn through Button's state index. With two textures it flickers between inactive
 * and active, switching once every 21 draws through a Counter that ends at 20; with one texture,
 * state stays 0. Draw calls drive the flicker, so its rate follows the frame rate.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Title extends Button
    {
    protected Counter counter = new Counter(20);

    public Title(String fileName, float x, float y)
        {
        super(x, y);
        initFlickerTextures(fileName);
        }

    public Title(String fileName, float x, float y, boolean isFlicker)
        {
        // Uses Button's no-argument constructor, so this constructor sets the position directly.
        if(isFlicker)
            {
            this.x = x;
            this.y = y;
            initFlickerTextures(fileName);
            }
        else
            {
            this.x = x;
            this.y = y;
            textures = new Texture[]{new Texture("Data/Images/Titles/" + fileName + ".png")};
            }
        }

    private void initFlickerTextures(String fileName)
        {
        textures = new Texture[]{new Texture("Data/Images/Titles/" + fileName + "Inactive.png"), new Texture("Data/Images/Titles/" + fileName + "Active.png")};
        }

    @Override
    public void draw(SpriteBatch spriteBatch)
        {
        if(counter.isCounted())
            {
            if(state < textures.length - 1)
                {
                state += 1;
                }
            else
                {
                state = 0;
                }
            }
        // Counting after the check means the switch happens on the draw that finds counter at 20,
        // and this call then wraps counter to 0.
        counter.count();
        spriteBatch.draw(textures[state], x, y);
        }
    }
