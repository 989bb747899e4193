/*
 * Starts the game on the desktop: an LWJGL window sized to the game's width and height, titled
 * Prison Escape, runs a new Game.
 */
package lanviro.prisonescape.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import lanviro.prisonescape.Game;

public class DesktopLauncher
    {
    public static void main(String[] args)
        {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = Game.GAME_WIDTH;
        config.height = Game.GAME_HEIGHT;
        config.title = "Prison Escape";
        new LwjglApplication(new Game(), config);
        }
    }
