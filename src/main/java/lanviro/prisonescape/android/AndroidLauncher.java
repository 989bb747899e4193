/*
 * Starts the game on Android: when the activity is created, a new Game runs in the libGDX backend
 * with a default Android configuration.
 */
package lanviro.prisonescape.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import lanviro.prisonescape.Game;

public class AndroidLauncher extends AndroidApplication
    {
    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);
        initialize(new Game(), new AndroidApplicationConfiguration());
        }
    }
