/*
 * Checks the rules the game rests on, piece by piece, without running the Game loop: one enemy
 * update per table row beside a single wall, rectangle overlap at shared edges, Counter's cycle
 * length, the touchpad's eight direction sectors, and how Button and PlayButton react to mouse and
 * touch. Tests that read input or draw install Host for the platform they need first.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

/**
 * The rules that the jobs rest on: enemy patterns, overlap, counting, touchpad sectors and the
 * button states.
 */
public class RulesTest
    {
    /**
     * Each row: pattern, direction, x, y, then the expected direction, x and y after one update,
     * beside a single wall at 100, 100.
     */
    private static final int[][] ENEMY_CASES = {
        {Enemy.MOVE_VERTICALLY, Directions.DOWN, 300, 300, Directions.DOWN, 300, 298},
        {Enemy.MOVE_VERTICALLY, Directions.DOWN, 100, 125, Directions.UP, 100, 125},
        {Enemy.MOVE_VERTICALLY, Directions.UP, 100, 75, Directions.DOWN, 100, 75},
        {Enemy.MOVE_VERTICALLY_FAST, Directions.DOWN, 100, 129, Directions.UP, 100, 125},
        {Enemy.MOVE_VERTICALLY_FAST, Directions.UP, 100, 0, Directions.UP, 100, 6},
        {Enemy.MOVE_HORIZONTALLY, Directions.LEFT, 125, 100, Directions.RIGHT, 125, 100},
        {Enemy.MOVE_HORIZONTALLY, Directions.RIGHT, 775, 100, Directions.LEFT, 775, 100},
        {Enemy.MOVE_HORIZONTALLY_FAST, Directions.RIGHT, 71, 100, Directions.LEFT, 75, 100},
        {Enemy.MOVE_HORIZONTALLY_FAST, Directions.LEFT, 0, 300, Directions.RIGHT, 0, 300},
        {Enemy.MOVE_CW, Directions.DOWN, 100, 125, Directions.LEFT, 100, 125},
        {Enemy.MOVE_CW, Directions.LEFT, 125, 100, Directions.UP, 125, 100},
        {Enemy.MOVE_CW, Directions.UP, 100, 75, Directions.RIGHT, 100, 75},
        {Enemy.MOVE_CW, Directions.RIGHT, 75, 100, Directions.DOWN, 75, 100},
        {Enemy.MOVE_CCW, Directions.DOWN, 100, 125, Directions.RIGHT, 100, 125},
        {Enemy.MOVE_CCW, Directions.RIGHT, 75, 100, Directions.UP, 75, 100},
        {Enemy.MOVE_CCW, Directions.UP, 100, 75, Directions.LEFT, 100, 75},
        {Enemy.MOVE_CCW, Directions.LEFT, 125, 100, Directions.DOWN, 125, 100},
        {Enemy.MOVE_VERTICALLY, Directions.LEFT, 300, 300, Directions.LEFT, 300, 300},
        {Enemy.MOVE_HORIZONTALLY, Directions.UP, 300, 300, Directions.UP, 300, 300},
        {Enemy.MOVE_CW, Directions.DOWN_LEFT, 300, 300, Directions.DOWN_LEFT, 300, 300},
        {0, Directions.DOWN, 300, 300, Directions.DOWN, 300, 300},
    };

    @Test
    public void enemyPatternsTurnOrBounceAtWalls()
        {
        // The game only holds the one wall that every enemy row is checked against.
        Game game = new Game();
        game.walls.add(new GameObject(100, 100));
        // Plain patterns step 2 per update and fast ones 6, and down lowers y: 300 goes to 298,
        // and a fast enemy moving up from 0 reaches 6. A move blocked by the wall or the screen
        // edge leaves the enemy where it is allowed to stop, so 129 ends at 125 rather than 123,
        // and it turns. Bouncing patterns reverse. Clockwise turns down to left to up to right,
        // and counter-clockwise the other way. A direction off a pattern's axis, or pattern 0,
        // leaves the enemy unmoved.
        for(int[] row : ENEMY_CASES)
            {
            Enemy enemy = new Enemy(row[2], row[3], row[0], row[1]);
            enemy.update(game);
            String name = "pattern " + row[0] + ", direction " + row[1] + " at " + row[2] + ", " + row[3];
            assertEquals(name, row[4], enemy.getDirection());
            assertEquals(name, row[5], enemy.x, 0);
            assertEquals(name, row[6], enemy.y, 0);
            }
        }

    @Test
    public void rectanglesThatOnlyShareAnEdgeDoNotOverlap()
        {
        // Positions 10 apart on one axis only share an edge and do not count; at 9, 9 the two
        // overlap by one.
        assertFalse(Collision.isTouched(0, 0, 10, 0, 10, 10, 10, 10));
        assertFalse(Collision.isTouched(0, 0, 0, 10, 10, 10, 10, 10));
        assertTrue(Collision.isTouched(0, 0, 9, 9, 10, 10, 10, 10));
        }

    @Test
    public void counterCycleIsEndPlusOneCalls()
        {
        // With an end of 20, isCounted stays false until the 20th count makes it true, and the
        // 21st wraps the counter to 0, a cycle of 21 calls.
        Counter counter = new Counter(20);
        for(int i = 0; i < 20; i += 1)
            {
            assertFalse(counter.isCounted());
            counter.count();
            }
        assertTrue(counter.isCounted());
        counter.count();
        assertEquals(0, counter.counter);
        }

    @Test
    public void touchpadSectorsMeetAtTheirBorders()
        {
        Host.install(ApplicationType.Android);
        InputMultiplexer input = new InputMultiplexer();
        StretchViewport viewport = new StretchViewport(Game.GAME_WIDTH, Game.GAME_HEIGHT);
        // Centring the camera maps the 800 by 600 world onto the screen with y flipped.
        viewport.update(Game.GAME_WIDTH, Game.GAME_HEIGHT, true);
        LiuTouchpad touchpad = new LiuTouchpad(10, 10, input, viewport);
        touchpad.render(new PlayerControls());
        assertEquals(Directions.NONE, touchpad.getDirection());
        // The pad's centre, 74 by 74 in the world, is 74 by 525 on the screen.
        input.touchDown(74, 525, 0, 0);
        // A press at the centre itself also gives NONE.
        assertEquals(Directions.NONE, touchpad.getDirection());

        // RIGHT appears again at the end so the sector just past 337.5 degrees wraps back to it.
        int[] sectors = {Directions.RIGHT, Directions.UP_RIGHT, Directions.UP, Directions.UP_LEFT, Directions.LEFT, Directions.DOWN_LEFT, Directions.DOWN, Directions.DOWN_RIGHT, Directions.RIGHT};
        for(int i = 0; i < 8; i += 1)
            {
            // Sector borders fall every 45 degrees from 22.5, and each is probed 1 degree to
            // either side, so 21.5 degrees must give RIGHT and 23.5 must give UP_RIGHT.
            double border = 22.5 + 45 * i;
            for(int side = 0; side < 2; side += 1)
                {
                double angle = Math.toRadians(border + (side == 0 ? -1 : 1));
                // Radius 200, with y subtracted because screen y grows downward. At 21.5 degrees
                // the drag goes to 260, 452.
                input.touchDragged(74 + (int) Math.round(200 * Math.cos(angle)), 525 - (int) Math.round(200 * Math.sin(angle)), 0);
                assertEquals("near " + border + " degrees", sectors[i + side], touchpad.getDirection());
                }
            }
        }

    @Test
    public void buttonLightsUnderTheMouseOnlyOnDesktop()
        {
        Host.install(ApplicationType.Desktop);
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(false, Game.GAME_WIDTH, Game.GAME_HEIGHT);
        List<TouchInfo> touches = new ArrayList<TouchInfo>();
        touches.add(new TouchInfo());
        Button button = new Button("X", 0, 0);
        // Once unprojected by the y-up camera, the mouse at 32, 567 on the screen falls inside the
        // button at 0, 0; at x 400 it falls outside.
        when(Gdx.input.getX()).thenReturn(32);
        when(Gdx.input.getY()).thenReturn(567);
        button.update(camera, touches);
        assertEquals(Button.STATE_ACTIVE, button.state);
        when(Gdx.input.getX()).thenReturn(400);
        button.update(camera, touches);
        assertEquals(Button.STATE_INACTIVE, button.state);

        // Switching the same app mock to Android makes the button ignore the mouse and light only
        // for a pointer that is down.
        when(Gdx.app.getType()).thenReturn(ApplicationType.Android);
        when(Gdx.input.getX()).thenReturn(32);
        button.update(camera, touches);
        assertEquals(Button.STATE_INACTIVE, button.state);
        // TouchInfo keeps screen coordinates, so the same 32, 567 now lights the button through
        // the touch list.
        touches.get(0).set(32, 567);
        button.update(camera, touches);
        assertEquals(Button.STATE_ACTIVE, button.state);
        }

    @Test
    public void playButtonFinishesItsTurnAfterRelease() throws Exception
        {
        Host.install(ApplicationType.Android);
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(false, Game.GAME_WIDTH, Game.GAME_HEIGHT);
        List<TouchInfo> touches = new ArrayList<TouchInfo>();
        touches.add(new TouchInfo());
        PlayButton playButton = new PlayButton(0, 0);
        // Two updates while touched turn the button to -10, 5 degrees each.
        touches.get(0).set(80, 520);
        playButton.update(camera, touches);
        playButton.update(camera, touches);
        assertEquals(-10, (int) Host.get(playButton, "rotation"));
        // After release the turn goes on: 70 more updates reach -360, a full turn, and the next
        // update resets it to 0.
        touches.get(0).reset();
        for(int i = 0; i < 70; i += 1)
            {
            playButton.update(camera, touches);
            }
        assertEquals(-360, (int) Host.get(playButton, "rotation"));
        playButton.update(camera, touches);
        assertEquals(0, (int) Host.get(playButton, "rotation"));
        }
    }
