/*
 * Fakes the libGDX platform for tests: headless files, mock audio and Mockito mocks for the
 * application, graphics, GL and input fill the Gdx statics. install must run before a Game or
 * widget is built. Each call replaces every mock, so verification counts start again. processor
 * recovers the input processor that the code under test gave the mocked input, while get and set
 * reach private fields by reflection.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

/**
 * Stands in for the backend in the tests: headless files and silent audio, a mocked GL20 whose
 * shaders compile, an 800 by 600 window, and a mocked app and input that the tests read.
 */
public class Host
    {
    /**
     * Kept so tests can verify exit calls and restub getType; replaced on each install.
     */
    public static Application app;
    public static Input input;

    /**
     * Sets up the host for the given application type.
     */
    public static void install(Application.ApplicationType type)
        {
        GdxNativesLoader.load();
        app = mock(Application.class);
        when(app.getType()).thenReturn(type);
        Gdx.app = app;
        Gdx.files = new HeadlessFiles();
        Gdx.audio = new MockAudio();
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(Game.GAME_WIDTH);
        when(Gdx.graphics.getHeight()).thenReturn(Game.GAME_HEIGHT);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writes 1 into the status buffer, the third argument, so compile and link checks report
        // success on the mock GL.
        Answer<Void> success = invocation ->
            {
            ((IntBuffer) invocation.getArgument(2)).put(0, 1);
            return null;
            };
        // Only compile and link status queries are answered; other GL calls fall back to Mockito
        // defaults.
        doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        input = mock(Input.class);
        Gdx.input = input;
        }

    /**
     * The input processor the game set last, which the backend would feed.
     */
    public static InputProcessor processor()
        {
        // verify fails if setInputProcessor was never called; otherwise getValue gives the last
        // captured processor.
        ArgumentCaptor<InputProcessor> captor = ArgumentCaptor.forClass(InputProcessor.class);
        verify(input, atLeastOnce()).setInputProcessor(captor.capture());
        return captor.getValue();
        }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object object, String name) throws ReflectiveOperationException
        {
        return (T) field(object, name).get(object);
        }

    public static void set(Object object, String name, Object value) throws ReflectiveOperationException
        {
        field(object, name).set(object, value);
        }

    private static Field field(Object object, String name) throws NoSuchFieldException
        {
        // getDeclaredField searches only the runtime class itself, not its superclasses, and
        // setAccessible opens private fields.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
        }
    }
