/*
 * Drives a whole Game through the calls the backend makes, with Host faking the platform and
 * reading private fields by reflection. Each test starts one or more fresh games, feeds keys,
 * clicks and drags to the processor the game last installed, renders frames, then checks the
 * screen, level, lives and player position. type and click render once after their event. hold
 * renders its frames between key down and key up and none after, so n frames move the player n
 * steps.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

/**
 * One test for each job of the game, driving Game as the backend does. Coordinates are screen
 * pixels with y pointing down.
 */
public class GameTest
    {
    private static final int TITLE = 0;
    private static final int GAME = 1;
    private static final int QUIT_GAME = 2;
    private static final int GAME_OVER = 3;
    private static final int GAME_COMPLETED = 4;
    private static final int INFO = 5;

    private Game game;

    /**
     * Creates and sizes a Game as the backend does, and draws its first frame.
     */
    private void start(ApplicationType type)
        {
        // Host goes in first so the Game is created against the fake platform and the chosen
        // application type.
        Host.install(type);
        game = new Game();
        game.create();
        game.resize(Game.GAME_WIDTH, Game.GAME_HEIGHT);
        game.render();
        }

    private void type(char character)
        {
        // Fetched each time, since the game may install a new processor when its screen changes.
        Host.processor().keyTyped(character);
        game.render();
        }

    private void click(int x, int y)
        {
        Host.processor().touchDown(x, y, 0, Input.Buttons.LEFT);
        Host.processor().touchUp(x, y, 0, Input.Buttons.LEFT);
        game.render();
        }

    private void hold(int keycode, int frames)
        {
        // There is no render after the release, so at 5 pixels per frame hold(D, 2) takes x from
        // 300 to 310.
        Host.processor().keyDown(keycode);
        frames(frames);
        Host.processor().keyUp(keycode);
        }

    private void frames(int count)
        {
        for(int i = 0; i < count; i += 1)
            {
            game.render();
            }
        }

    private int screen() throws Exception
        {
        return Host.get(game, "screen");
        }

    private Player player() throws Exception
        {
        return Host.get(game, "player");
        }

    private void assertAt(float x, float y) throws Exception
        {
        assertEquals(x, player().x, 0);
        assertEquals(y, player().y, 0);
        }

    @Test
    public void enterAndPlayStartLevelOne() throws Exception
        {
        start(ApplicationType.Desktop);
        // Enter starts level one with three lives, the player at 300, 300 and the exit at 500,
        // 300.
        type('\r');
        assertEquals(GAME, screen());
        assertEquals(1, (int) Host.get(game, "level"));
        assertEquals(3, (int) Host.get(game, "lives"));
        assertAt(300, 300);
        GameObject exit = Host.get(game, "exit");
        assertEquals(500, exit.x, 0);
        assertEquals(300, exit.y, 0);

        start(ApplicationType.Desktop);
        click(400, 340);
        assertEquals(GAME, screen());
        assertAt(300, 300);
        }

    @Test
    public void infoOpensAndReturnsToTitle() throws Exception
        {
        start(ApplicationType.Desktop);
        type('i');
        assertEquals(INFO, screen());
        // Clicking 656, 507 on info returns to the title, and 127, 507 on the title opens info.
        click(656, 507);
        assertEquals(TITLE, screen());
        click(127, 507);
        assertEquals(INFO, screen());
        type('\b');
        assertEquals(TITLE, screen());
        type('I');
        type('\u001b');
        assertEquals(TITLE, screen());

        start(ApplicationType.Android);
        type('i');
        // The back key release acts at once, with no frame rendered.
        Host.processor().keyUp(Keys.BACK);
        assertEquals(TITLE, screen());
        }

    @Test
    public void titleLeavesTheApp() throws Exception
        {
        start(ApplicationType.Desktop);
        // On the desktop backspace must not exit, while escape and a click at 673, 507 make two
        // exit calls.
        type('\b');
        verify(Host.app, never()).exit();
        type('\u001b');
        click(673, 507);
        verify(Host.app, times(2)).exit();

        // start installs a new app mock, so counting restarts. On Android backspace and back each
        // call exit, and the screen stays on the title.
        start(ApplicationType.Android);
        type('\b');
        Host.processor().keyUp(Keys.BACK);
        verify(Host.app, times(2)).exit();
        assertEquals(TITLE, screen());
        }

    @Test
    public void keysMoveThePlayerUntilAWall() throws Exception
        {
        start(ApplicationType.Desktop);
        type('\r');
        hold(Keys.D, 2);
        assertAt(310, 300);
        // Three frames left from 310 stop at 300, not 295.
        hold(Keys.A, 3);
        assertAt(300, 300);
        hold(Keys.W, 1);
        hold(Keys.S, 1);
        assertAt(300, 300);

        // With W already down, one frame of D moves both axes by 5. Diagonals are not scaled, and
        // W raises y.
        player().x = 100;
        player().y = 100;
        Host.processor().keyDown(Keys.W);
        hold(Keys.D, 1);
        Host.processor().keyUp(Keys.W);
        assertAt(105, 105);
        Host.processor().keyDown(Keys.S);
        hold(Keys.A, 1);
        Host.processor().keyUp(Keys.S);
        assertAt(100, 100);
        }

    @Test
    public void touchpadMovesThePlayerAndQuitScreenToggles() throws Exception
        {
        start(ApplicationType.Desktop);
        PlayerControls controls = Host.get(game, "playerControls");
        assertFalse(controls.touchControls);

        start(ApplicationType.Android);
        controls = Host.get(game, "playerControls");
        assertTrue(controls.touchControls);
        click(400, 340);
        // Dragging 60 pixels right of the pad centre moves the player 10 pixels over two frames,
        // and the frame after release adds none.
        Host.processor().touchDown(74, 525, 0, Input.Buttons.LEFT);
        Host.processor().touchDragged(134, 525, 0);
        frames(2);
        Host.processor().touchUp(134, 525, 0, Input.Buttons.LEFT);
        frames(1);
        assertAt(310, 300);

        // On the quit screen, space and a click at 400, 507 each flip touch controls.
        Host.processor().keyUp(Keys.BACK);
        assertEquals(QUIT_GAME, screen());
        type(' ');
        assertFalse(controls.touchControls);
        click(400, 507);
        assertTrue(controls.touchControls);
        Host.processor().keyUp(Keys.BACK);
        assertEquals(GAME, screen());
        }

    @Test
    public void exitsLeadThroughTheLevels() throws Exception
        {
        start(ApplicationType.Desktop);
        type('\r');
        // With one life left, the test shows that reaching the exit costs none; D stays down until
        // the level changes or 60 frames pass.
        Host.set(game, "lives", 1);
        Host.processor().keyDown(Keys.D);
        for(int i = 0; i < 60 && (int) Host.get(game, "level") == 1; i += 1)
            {
            game.render();
            }
        assertEquals(2, (int) Host.get(game, "level"));
        assertEquals(1, (int) Host.get(game, "lives"));
        assertAt(500, 300);

        // Only the level counter changes. The player is set on the current exit, so that frame
        // finishes the last level.
        Host.set(game, "level", 10);
        GameObject exit = Host.get(game, "exit");
        player().x = exit.x;
        player().y = exit.y;
        game.render();
        assertEquals(GAME_COMPLETED, screen());
        // The completed screen holds for 120 frames and gives way on the next one.
        frames(120);
        assertEquals(GAME_COMPLETED, screen());
        game.render();
        assertEquals(TITLE, screen());
        }

    @Test
    public void enemiesCostLivesThenEndTheGame() throws Exception
        {
        start(ApplicationType.Desktop);
        type('\r');
        Host.set(game, "level", 2);
        // Pattern 0 stays put, as the last enemy rule case shows. Placed 10 pixels right of the
        // player, it kills the player on the next frame.
        game.enemies.add(new Enemy(player().x + 10, player().y, 0, Directions.NONE));
        game.render();
        assertTrue(player().isDead());
        // A death costs a life at once, and 61 frames later the player is back at 500, 300.
        assertEquals(2, (int) Host.get(game, "lives"));
        frames(61);
        assertFalse(player().isDead());
        assertAt(500, 300);
        assertEquals(2, game.enemies.size());
        assertEquals(2, (int) Host.get(game, "lives"));

        // With no lives left, a touch ends the game, and 121 frames later the title returns.
        Host.set(game, "lives", 0);
        player().x = game.enemies.get(0).x;
        player().y = game.enemies.get(0).y;
        game.render();
        assertEquals(GAME_OVER, screen());
        frames(121);
        assertEquals(TITLE, screen());
        }

    @Test
    public void quitScreenResumesOrEndsTheGame() throws Exception
        {
        start(ApplicationType.Desktop);
        type('\r');
        hold(Keys.D, 2);
        Player player = player();
        type('\u001b');
        assertEquals(QUIT_GAME, screen());
        type('\u001b');
        assertEquals(GAME, screen());
        // The button at 758, 41 opens the quit screen, and 580, 247 resumes with the same player
        // where it stood.
        click(758, 41);
        assertEquals(QUIT_GAME, screen());
        click(580, 247);
        assertEquals(GAME, screen());
        assertSame(player, player());
        assertAt(310, 300);

        // D is released on the quit screen, so after resuming the player does not keep moving.
        Host.processor().keyDown(Keys.D);
        type('\u001b');
        Host.processor().keyUp(Keys.D);
        type('\u001b');
        frames(2);
        assertAt(310, 300);

        // Enter on the quit screen ends the game, and so does a click at 219, 247 below.
        type('\u001b');
        type('\r');
        assertEquals(GAME_OVER, screen());

        start(ApplicationType.Desktop);
        type('\r');
        click(758, 41);
        click(219, 247);
        assertEquals(GAME_OVER, screen());
        }
    }
