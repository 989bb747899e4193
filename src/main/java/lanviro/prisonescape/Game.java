/*
 * Runs a small grid-maze escape game on libGDX. One object holds every screen's assets and state,
 * draws whichever screen the screen field selects, and handles key, back-key and touch input
 * itself. create loads textures, sounds and music and opens the title screen, and render then runs
 * once per frame. On the game screen it tests the player's 25-unit box against the exit and each
 * enemy, advances or restarts levels through resetGame, draws the tiles and moves the player. All
 * screen changes go through setScreen, which rebuilds input routing, resets controls and counters
 * and plays cues.
 */
package lanviro.prisonescape;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

/**
 * The class registers itself as the input processor, so every key and touch callback below
 * branches on the current screen value.
 */
public class Game extends ApplicationAdapter implements InputProcessor {
	/**
	 * This is the logical world size: the camera and StretchViewport map all drawing and touch hit
	 * tests to 800 by 600 units whatever the window size.
	 */
	public static final int GAME_WIDTH = 800;
	public static final int GAME_HEIGHT = 600;

	/**
	 * These screen ids are stored in screen and switched on in render, setScreen and each input
	 * callback, so a new screen needs a case in each of them.
	 */
	private static final int SCREEN_TITLE = 0;
	private static final int SCREEN_GAME = 1;
	private static final int SCREEN_QUIT_GAME = 2;
	private static final int SCREEN_GAME_OVER = 3;
	private static final int SCREEN_GAME_COMPLETED = 4;
	private static final int SCREEN_INFO = 5;

	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	private OrthographicCamera camera;
	private StretchViewport viewport;

	private Title title;
	private Title titleCN;
	private Texture prisonHeartTexture;
	private Title aboutGameTitle;
	private Title quitGameTitle;
	private Title gameOverTitle;
	private Title gameCompletedTitle;

	private Button xButton;
	private Button infoButton;
	private Button exitButton;
	private Button yesButton;
	private Button noButton;
	private Button backButton;
	private PlayButton playButton;
	private ToggleButton touchControlsButton;

	private Sound pauseInSound;
	private Sound pauseOutSound;
	public Sound buttonSound;
	private Sound errorSound;
	private Sound damageSound;
	private Sound playSound;
	private Sound coinSound;
	private Sound fanfareSound;
	private Music music;

	/**
	 * All three heart arrays are indexed by the shared heartId, so each must hold at least as many
	 * frames as LiuHeart64Textures, whose length bounds the cycle in updateHeart.
	 */
	private Texture[] LiuHeart64Textures;
	private Texture[] LiuHeart128Textures;
	private Texture[] heartTextures;

	/**
	 * The game over and game completed screens share this counter: setScreen resets it on entering
	 * either one, and render counts it each frame until isCounted sends the screen back to the
	 * title.
	 */
	private Counter gameOverCounter = new Counter(120);
	private Player player;

	private PlayerControls playerControls = new PlayerControls();

	/**
	 * resetGame rebuilds these lists for the current level. Each entry is a 25-unit tile at its
	 * x,y, and they are public because this object is passed to enemy updates and player moves.
	 */
	public List<GameObject> floors = new ArrayList<GameObject>();
	public List<GameObject> walls = new ArrayList<GameObject>();
	public List<Enemy> enemies = new ArrayList<Enemy>();
	/**
	 * level runs from 1 to TOTAL_LEVELS, and reaching TOTAL_LEVELS + 1 in render ends the run on
	 * the completed screen.
	 */
	private final int TOTAL_LEVELS = 10;
	private int level;
	private GameObject exit;
	/**
	 * This is counted once per frame while the player is dead. Its counter also sets how far the
	 * four red death squares spread before resetGame rebuilds the level.
	 */
	private Counter deathCounter = new Counter(60);
	/**
	 * A hit with lives at 0 ends the game and any other hit decrements it, so a value of 3 means
	 * the fourth hit ends the run; only the level 1 case of resetGame assigns it.
	 */
	private int lives;

	/**
	 * Frame index into the heart arrays, advanced by updateHeart whenever heartCounter reports
	 * counted.
	 */
	private int heartId = 0;
	private Counter heartCounter = new Counter(5);

	/**
	 * Change this only through setScreen, so that input routing and the per-screen resets follow
	 * the new value.
	 */
	private int screen;
	/**
	 * This is true once level 1 has been built for the current run. It lets the game screen resume
	 * from the quit screen without rebuilding, and the title screen clears it.
	 */
	private boolean gameSet = false;

	/**
	 * setInputProcessors creates a new one each time the game screen is entered with touch
	 * controls on, and render uses it only in that mode.
	 */
	private LiuTouchpad touchpad;
	public List<TouchInfo> touches = new ArrayList<TouchInfo>(); //current touches
	private List<TouchInfo> prevTouches = new ArrayList<TouchInfo>(); //touch-down positions

	/**
	 * Runs once at start-up. The title screen is entered only after the buttons exist, because
	 * setScreen resets playButton when it enters the title.
	 */
	@Override
	public void create () {
		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		
		camera = new OrthographicCamera();
		// With y pointing up, every position below is in world units with 0,0 at the bottom-left
		// corner.
		camera.setToOrtho(false, GAME_WIDTH, GAME_HEIGHT);
		viewport = new StretchViewport(GAME_WIDTH, GAME_HEIGHT, camera);

		// Touch controls start on for every platform except desktop, and the quit screen can flip
		// the setting.
		playerControls.touchControls = !Gdx.app.getType().equals(Application.ApplicationType.Desktop);

		Gdx.input.setInputProcessor(this);
		// Catching the back key stops it from closing the app, so keyUp can map Keys.BACK to
		// screen changes instead.
		Gdx.input.setCatchBackKey(true);

		// create the touch lists
		for (int i = 0; i < 5; i++) {
			touches.add(new TouchInfo());
			prevTouches.add(new TouchInfo());
		}

		title = new Title("PrisonEscape", 181, 382);
		titleCN = new Title("PrisonEscapeCN", 332.5f, 476, false);

		aboutGameTitle = new Title("AboutGame", 60, 140, false);
		quitGameTitle = new Title("QuitGame", 256, 456);
		gameOverTitle = new Title("GameOver", 240, 268);
		gameCompletedTitle = new Title("GameCompleted", 149, 268);

		// The X button sits 74 units in from the top-right corner, at 726, 526 in the 800 by 600
		// world.
		xButton = new Button("X", GAME_WIDTH - 74, GAME_HEIGHT - 74);
		infoButton = new Button("Info", 60, 60);
		exitButton = new Button("Exit", GAME_WIDTH - 60 - 134, 60);
		yesButton = new Button("Yes", 180, 320);
		noButton = new Button("No", 541, 320);
		backButton = new Button("Back", 572, 60);
		playButton = new PlayButton(320, 180);
		touchControlsButton = new ToggleButton(320, 60);

		pauseInSound = Gdx.audio.newSound(Gdx.files.internal("Data/Sounds/PauseIn.wav"));
		pauseOutSound = Gdx.audio.newSound(Gdx.files.internal("Data/Sounds/PauseOut.wav"));
		buttonSound = Gdx.audio.newSound(Gdx.files.internal("Data/Sounds/Button.wav"));
		errorSound = Gdx.audio.newSound(Gdx.files.internal("Data/Sounds/Error.wav"));
		damageSound = Gdx.audio.newSound(Gdx.files.internal("Data/Sounds/Damage.wav"));
		playSound = Gdx.audio.newSound(Gdx.files.internal("Data/Sounds/Play.wav"));
		coinSound = Gdx.audio.newSound(Gdx.files.internal("Data/Sounds/Coin.wav"));
		fanfareSound = Gdx.audio.newSound(Gdx.files.internal("Data/Sounds/Fanfare.wav"));

		LiuHeart64Textures = new Texture[]{
				new Texture(Gdx.files.internal("Data/Images/LiuHeart/LiuHeart64a.png")),
				new Texture(Gdx.files.internal("Data/Images/LiuHeart/LiuHeart64b.png")),
				new Texture(Gdx.files.internal("Data/Images/LiuHeart/LiuHeart64c.png"))
		};

		LiuHeart128Textures = new Texture[]{
				new Texture(Gdx.files.internal("Data/Images/LiuHeart/LiuHeart128a.png")),
				new Texture(Gdx.files.internal("Data/Images/LiuHeart/LiuHeart128b.png")),
				new Texture(Gdx.files.internal("Data/Images/LiuHeart/LiuHeart128c.png"))
		};

		heartTextures = new Texture[]{
				new Texture(Gdx.files.internal("Data/Images/Heart/Heart1.png")),
				new Texture(Gdx.files.internal("Data/Images/Heart/Heart2.png")),
				new Texture(Gdx.files.internal("Data/Images/Heart/Heart3.png"))
		};

		prisonHeartTexture = new Texture(Gdx.files.internal("Data/Images/LiuHeart/PrisonHeart.png"));

		// The screen must be set here, after the buttons are built, since entering the title calls
		// playButton.reset; this also sets the input processor again to this same object.
		setScreen(SCREEN_TITLE);

		// Background music loops for the whole session and is released only in dispose.
		music = Gdx.audio.newMusic(Gdx.files.internal("Data/Music/BGM.ogg"));
		music.setLooping(true);
		music.play();
	}

	/**
	 * Frees the GPU and audio resources loaded in create. The first loop indexes
	 * LiuHeart128Textures by the 64-pixel array's length, so both arrays must stay the same size.
	 */
	@Override
	public void dispose() {
		super.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		int i;
		for (i = 0; i < LiuHeart64Textures.length; i++) {
			LiuHeart64Textures[i].dispose();
			LiuHeart128Textures[i].dispose();
		}
		for (i = 0; i < heartTextures.length; i++) {
			heartTextures[i].dispose();
		}
		prisonHeartTexture.dispose();
		pauseInSound.dispose();
		pauseOutSound.dispose();
		buttonSound.dispose();
		errorSound.dispose();
		damageSound.dispose();
		playSound.dispose();
		coinSound.dispose();
		fanfareSound.dispose();
		music.dispose();
	}

	/**
	 * Runs every frame. The batch is begun here and ended after the switch, and each screen case
	 * clears the screen before drawing. Only the game case steps out of the batch to use the
	 * ShapeRenderer, so it must begin the batch again before it breaks.
	 */
	@Override
	public void render () {
		batch.setProjectionMatrix(camera.combined);

		batch.begin();

		switch (screen) {
			case SCREEN_TITLE:
				// The title screen draws its art, updates the three buttons against the current
				// touches and animates the small heart; the buttons act only in touchUp and
				// keyTyped.
				Gdx.gl.glClearColor(0.2f, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				title.draw(batch);
				titleCN.draw(batch);

				batch.draw(prisonHeartTexture, 60, 192.5f);
				batch.draw(prisonHeartTexture, 580, 192.5f);

				playButton.update(camera, touches);
				playButton.draw(batch);

				infoButton.update(camera, touches);
				infoButton.draw(batch);

				exitButton.update(camera, touches);
				exitButton.draw(batch);

				updateHeart();
				// This centres the 64-pixel heart horizontally: 800 / 2 - 64 / 2 = 368.
				batch.draw(LiuHeart64Textures[heartId], GAME_WIDTH / 2 - 64 / 2, 60);
				break;
			case SCREEN_GAME:
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				// The collision tests run before enemies and the player move this frame, so they
				// use positions from the previous frame.
				if (!player.isDead()) {
					// This tests two 25-unit squares for overlap. For example, player.x 480
					// against exit.x 500 gives 505 > 500 and 480 < 525, so x overlaps; a player at
					// 475 only touches the edge, which does not count.
					if (player.x + 25 > exit.x && player.x < exit.x + 25 && player.y + 25 > exit.y && player.y < exit.y + 25) {
						// The exit is checked before the enemies, so touching the exit and an
						// enemy in the same frame still advances the level.
						level++;
						if (level == TOTAL_LEVELS + 1) { //if player has completed all levels
							setScreen(SCREEN_GAME_COMPLETED);
							// This break leaves the whole screen switch and skips the batch.end of
							// the game case, so the batch.end after the switch is what closes the
							// batch.
							break;
						}
						coinSound.play();
						// resetGame replaces player, so the enemy loop below tests the new level's
						// start position.
						resetGame();
					}
					for (GameObject enemy : enemies) {
						if (player.x + 25 > enemy.x && player.x < enemy.x + 25 && player.y + 25 > enemy.y && player.y < enemy.y + 25) {
							// With lives at 0 the game over screen is set, but the rest of this
							// frame still runs the game case.
							if (lives == 0) {
								setScreen(SCREEN_GAME_OVER);
							}
							else {
								lives--;
							}
							damageSound.play();
							// Restarting deathCounter drives both the death animation and the
							// delay before the level is rebuilt.
							deathCounter.reset();
							player.kill();
							break;
						}
						if (player.isDead()) {
							break;
						}
					}
				}
				else {
					// While the player is dead nothing collides or moves. Once deathCounter
					// finishes, resetGame rebuilds the current level with a new player.
					if (deathCounter.isCounted()) {
						resetGame();
					}
					else {
						deathCounter.count();
					}
				}
				// SpriteBatch and ShapeRenderer cannot be active together, so the batch is ended
				// before the tiles are drawn and begun again at the end of this case.
				batch.end();

				shapeRenderer.setProjectionMatrix(camera.combined);
				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.setColor(Color.WHITE);
				for (GameObject floor : floors) {
					shapeRenderer.rect(floor.x, floor.y, 25, 25);
				}
				shapeRenderer.setColor(Color.GRAY);
				for (GameObject wall : walls) {
					shapeRenderer.rect(wall.x, wall.y, 25, 25);
				}
				shapeRenderer.setColor(Color.BLUE);
				// While the player is dead the enemies are frozen: they are drawn, but update is
				// not called.
				if (player.isDead()) {
					for (Enemy enemy : enemies) {
						shapeRenderer.rect(enemy.x, enemy.y, 25, 25);
					}
				}
				else {
					for (Enemy enemy : enemies) {
						// update receives this game object, including its public walls, floors and
						// enemies lists.
						enemy.update(this);
						shapeRenderer.rect(enemy.x, enemy.y, 25, 25);
					}
				}

				shapeRenderer.setColor(Color.GREEN);
				// The exit is drawn after the enemies, so it covers any enemy that overlaps it.
				shapeRenderer.rect(exit.x, exit.y, 25, 25);
				shapeRenderer.end();

				if (player.isDead()) {
					shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
					shapeRenderer.setColor(Color.RED);
					// Four 6-unit squares spread diagonally out from the player by
					// deathCounter.counter units; at counter 10 they sit at x - 10 or x + 10 and y
					// - 10 or y + 10.
					shapeRenderer.rect(player.x - deathCounter.counter, player.y - deathCounter.counter, 6, 6);
					shapeRenderer.rect(player.x - deathCounter.counter, player.y + deathCounter.counter, 6, 6);
					shapeRenderer.rect(player.x + deathCounter.counter, player.y - deathCounter.counter, 6, 6);
					shapeRenderer.rect(player.x + deathCounter.counter, player.y + deathCounter.counter, 6, 6);
					shapeRenderer.end();
				}
				else {
					player.draw(shapeRenderer);
				}
				batch.begin();

				xButton.update(camera, touches);
				xButton.draw(batch);

				updateHeart();
				batch.draw(LiuHeart128Textures[heartId], 666, 10);

				Sprite sprite;
				// At most three hearts are drawn, 37 units apart at x 10, 47 and 84, each a new
				// Sprite on the current heart frame; lives above 3 are not shown.
				for (int i = 0; i < Math.min(lives, 3); i++) {
					sprite = new Sprite(heartTextures[heartId]);
					sprite.setPosition(10 + 32 * i + 5 * i, 10);
					sprite.draw(batch);
				}

				// Movement comes after drawing, so the new position is drawn and collision-tested
				// on the next frame.
				if (!player.isDead()) {
					if (playerControls.touchControls) {
						touchpad.update(playerControls);
						touchpad.render(playerControls);

						// NONE moves nothing. Diagonals call two single-axis moves in turn.
						switch (touchpad.getDirection()) {
							case Directions.DOWN:
								player.moveDown(this);
								break;
							case Directions.LEFT:
								player.moveLeft(this);
								break;
							case Directions.RIGHT:
								player.moveRight(this);
								break;
							case Directions.UP:
								player.moveUp(this);
								break;
							case Directions.DOWN_LEFT:
								player.moveDown(this);
								player.moveLeft(this);
								break;
							case Directions.DOWN_RIGHT:
								player.moveDown(this);
								player.moveRight(this);
								break;
							case Directions.UP_LEFT:
								player.moveUp(this);
								player.moveLeft(this);
								break;
							case Directions.UP_RIGHT:
								player.moveUp(this);
								player.moveRight(this);
								break;
						}
					}
					else {
						// Each held key moves the player on its own, so two keys give a diagonal
						// move; holding A and D together calls both moves in the same frame.
						if (playerControls.down) {
							player.moveDown(this);
						}
						if (playerControls.left) {
							player.moveLeft(this);
						}
						if (playerControls.right) {
							player.moveRight(this);
						}
						if (playerControls.up) {
							player.moveUp(this);
						}
					}
				}
				break;
			case SCREEN_QUIT_GAME:
				Gdx.gl.glClearColor(0.2f, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				quitGameTitle.draw(batch);

				yesButton.update(camera, touches);
				yesButton.draw(batch);

				noButton.update(camera, touches);
				noButton.draw(batch);

				// The toggle's state is copied from playerControls every frame, so it shows
				// changes made by the space key as well as by a touch.
				touchControlsButton.setEnabled(playerControls.touchControls);
				touchControlsButton.update(camera, touches);
				touchControlsButton.draw(batch);
				break;
			case SCREEN_GAME_OVER:
				Gdx.gl.glClearColor(0.2f, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				// The game over screen stays until gameOverCounter finishes, then returns to the
				// title, which clears gameSet so the next play starts at level 1.
				if (gameOverCounter.isCounted()) {
					setScreen(SCREEN_TITLE);
				}
				else {
					gameOverCounter.count();
				}
				gameOverTitle.draw(batch);
				break;
			case SCREEN_GAME_COMPLETED:
				Gdx.gl.glClearColor(0.2f, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				// The completed screen uses the same timing as game over, since both share
				// gameOverCounter.
				if (gameOverCounter.isCounted()) {
					setScreen(SCREEN_TITLE);
				}
				else {
					gameOverCounter.count();
				}
				gameCompletedTitle.draw(batch);
				break;
			case SCREEN_INFO:
				Gdx.gl.glClearColor(0.2f, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

				aboutGameTitle.draw(batch);

				backButton.update(camera, touches);
				backButton.draw(batch);

				updateHeart();
				batch.draw(LiuHeart128Textures[heartId], 616, 416);
				break;
		}

		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// StretchViewport scales the 800 by 600 world to fill the window without keeping the
		// aspect ratio.
		viewport.update(width, height);
	}

	/**
	 * Clears the three tile lists and rebuilds the layout for the current level, with a new Player
	 * and exit in each case. Every coordinate is a multiple of 25, so tiles line up on the 25-unit
	 * grid.
	 */
	private void resetGame() {
		floors.clear();
		walls.clear();
		enemies.clear();

		switch(level) {
			case 1: {
				// lives is assigned only in this case, so every build of level 1 sets it to 3, and
				// later levels keep whatever remains.
				lives = 3;
				player = new Player(300, 300);
				exit = new GameObject(500, 300);
				int i;
				// i runs from 275 to 525 in 11 steps, walling the rows above and below y 300. With
				// the end caps at 300 and nine floors from 300 to 500, this forms a one-row
				// corridor from the player at 300 to the exit at 500.
				for (i = 275; i <= 525; i += 25) {
					walls.add(new GameObject(i, 325));
					walls.add(new GameObject(i, 275));
				}

				walls.add(new GameObject(275, 300));
				walls.add(new GameObject(525, 300));

				for (i = 300; i <= 500; i += 25) {
					floors.add(new GameObject(i, 300));
				}
				break;
			}
			case 2: {
				player = new Player(500, 300);
				exit = new GameObject(500, 350);
				int i;
				// i runs from 525 down to 325, nine columns. The middle wall row at y 325 skips x
				// 350 and 450, leaving two gaps that join the corridors at y 350 and y 300.
				for (i = 525; i > 300; i -= 25) { //maze for player
					walls.add(new GameObject(i, 375));

					if (i != 350 && i != 450) {
						walls.add(new GameObject(i, 325));
					}

					walls.add(new GameObject(i, 275));

					floors.add(new GameObject(i, 350));
					floors.add(new GameObject(i, 300));
				}

				walls.add(new GameObject(525, 350));
				walls.add(new GameObject(525, 300));

				walls.add(new GameObject(275, 375));
				walls.add(new GameObject(275, 350));
				walls.add(new GameObject(275, 325));
				walls.add(new GameObject(275, 300));
				walls.add(new GameObject(275, 275));

				walls.add(new GameObject(300, 375));
				walls.add(new GameObject(300, 275));

				floors.add(new GameObject(300, 350));
				floors.add(new GameObject(300, 325));
				floors.add(new GameObject(300, 300));

				floors.add(new GameObject(350, 325));
				floors.add(new GameObject(400, 325));
				floors.add(new GameObject(450, 325));

				// The two vertical patrollers start in those two gaps, moving in opposite
				// directions.
				enemies.add(new Enemy(350, 350, Enemy.MOVE_VERTICALLY, Directions.DOWN));
				enemies.add(new Enemy(450, 300, Enemy.MOVE_VERTICALLY, Directions.UP));

				break;
			}
			case 3: {
				player = new Player(500, 350);
				exit = new GameObject(500, 100);
				int i;
				// y runs from 375 down to 75. On every other row (325, 275, 225, 175 and 125) the
				// walls step out to x 450 and 550 with floor beside the centre column, and the top
				// and bottom rows close the centre column at x 500.
				for (i = 375; i >= 75; i -= 25) { //maze for player
					if (i == 325 || i == 275 || i == 225 || i == 175 || i == 125) {
						walls.add(new GameObject(450, i));
						walls.add(new GameObject(550, i));
						floors.add(new GameObject(475, i));
						floors.add(new GameObject(525, i));
					}
					else {
						walls.add(new GameObject(475, i));
						walls.add(new GameObject(525, i));
					}

					if (i != 375 && i != 75) {
						floors.add(new GameObject(500, i));
					}
					else {
						walls.add(new GameObject(500, i));
					}
				}

				enemies.add(new Enemy(500, 150, Enemy.MOVE_VERTICALLY, Directions.DOWN));

				break;
			}
			case 4: {
				player = new Player(500, 100);
				exit = new GameObject(100, 500);

				int i;
				// This loop builds an east column of floor from x 475 to 550 and y 100 to 525,
				// walled at x 575 and at x 450 below y 450. The next loop adds a north band at y
				// 450 to 525 that joins the column where the x 450 wall stops.
				for (i = 75; i <= 525; i += 25) {
					if (i < 450) {
						walls.add(new GameObject(450, i));
					}
					walls.add(new GameObject(575, i));

					if (i != 75) {
						floors.add(new GameObject(550, i));
						floors.add(new GameObject(525, i));
						floors.add(new GameObject(500, i));
						floors.add(new GameObject(475, i));
					}
				}

				walls.add(new GameObject(550, 75));
				walls.add(new GameObject(525, 75));
				walls.add(new GameObject(500, 75));
				walls.add(new GameObject(475, 75));

				for (i = 100; i < 600; i += 25) {
					walls.add(new GameObject(i, 550));
					if (i < 450) {
						walls.add(new GameObject(i, 425));
					}

					floors.add(new GameObject(i, 525));
					floors.add(new GameObject(i, 500));
					floors.add(new GameObject(i, 475));
					floors.add(new GameObject(i, 450));
				}

				walls.add(new GameObject(75, 550));
				walls.add(new GameObject(75, 525));
				walls.add(new GameObject(75, 500));
				walls.add(new GameObject(75, 475));
				walls.add(new GameObject(75, 450));
				walls.add(new GameObject(75, 425));

				// Four left-moving enemies fill the north band's rows, and the five below
				// alternate right and left across the column.
				enemies.add(new Enemy(300, 525, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(300, 500, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(300, 475, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(300, 450, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));

				enemies.add(new Enemy(475, 425, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(525, 350, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(475, 275, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(525, 200, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(475, 125, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				break;
			}
			case 5: {
				player = new Player(100, 500);
				exit = new GameObject(100, 125);

				int i;
				// This is the same east column as level 4, but the wall at x 450 covers only y 200
				// to 425, so the column also opens into a south band at y 100 to 175.
				for (i = 75; i <= 525; i += 25) {
					if (i > 175 && i < 450) {
						walls.add(new GameObject(450, i));
					}
					walls.add(new GameObject(575, i));

					if (i != 75) {
						floors.add(new GameObject(550, i));
						floors.add(new GameObject(525, i));
						floors.add(new GameObject(500, i));
						floors.add(new GameObject(475, i));
					}
				}

				for (i = 100; i < 600; i += 25) {
					walls.add(new GameObject(i, 75));
					walls.add(new GameObject(i, 550));

					if (i < 450) {
						walls.add(new GameObject(i, 425));
						walls.add(new GameObject(i, 200));
					}

					floors.add(new GameObject(i, 525));
					floors.add(new GameObject(i, 500));
					floors.add(new GameObject(i, 475));
					floors.add(new GameObject(i, 450));

					if (i <= 450) {
						floors.add(new GameObject(i, 100));
						floors.add(new GameObject(i, 125));
						floors.add(new GameObject(i, 150));
						floors.add(new GameObject(i, 175));
					}
				}

				// These two loops close the west ends of the north band (y 425 to 550) and the
				// south band (y 75 to 200).
				for (i = 425; i <= 550; i += 25) {
					walls.add(new GameObject(75, i));
				}
				for (i = 75; i <= 200; i += 25) {
					walls.add(new GameObject(75, i));
				}

				enemies.add(new Enemy(150, 450, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(150, 475, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(150, 500, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(150, 525, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));

				enemies.add(new Enemy(475, 300, Enemy.MOVE_VERTICALLY, Directions.UP));
				enemies.add(new Enemy(500, 300, Enemy.MOVE_VERTICALLY, Directions.UP));
				enemies.add(new Enemy(525, 300, Enemy.MOVE_VERTICALLY, Directions.UP));
				enemies.add(new Enemy(550, 300, Enemy.MOVE_VERTICALLY, Directions.UP));

				enemies.add(new Enemy(125, 100, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(125, 125, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(125, 150, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(125, 175, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				break;
			}
			case 6: {
				player = new Player(100, 125);
				exit = new GameObject(500, 125);

				int i;
				// Builds a two-row corridor at y 125 and 150 from x 100 to 500, closed by walls at
				// y 175 and y 100 and by end walls at x 75 and 525.
				for (i = 100; i <= 500; i += 25) {
					walls.add(new GameObject(i, 175));
					walls.add(new GameObject(i, 100));

					floors.add(new GameObject(i, 125));
					floors.add(new GameObject(i, 150));
				}
				for (i = 100; i <= 175; i += 25) {
					walls.add(new GameObject(75, i));
					walls.add(new GameObject(525, i));
				}

				// The two fast horizontal enemies start stacked on the two rows, moving in
				// opposite directions.
				enemies.add(new Enemy(400, 125, Enemy.MOVE_HORIZONTALLY_FAST, Directions.RIGHT));
				enemies.add(new Enemy(400, 150, Enemy.MOVE_HORIZONTALLY_FAST, Directions.LEFT));
				break;
			}
			case 7: {
				player = new Player(500, 125);
				exit = new GameObject(125, 500);

				int i;
				// Each of the 16 steps moves 25 right and 25 down, laying a diagonal band six
				// floors tall between walls at 400 - 25i and 575 - 25i. Step 0 covers x 125, y 425
				// to 550, which holds the exit at 500; step 15 covers x 500, y 50 to 175, which
				// holds the player at 125.
				for (i = 0; i < 16; i++) {
					walls.add(new GameObject(125 + 25 * i, 400 - 25 * i));
					walls.add(new GameObject(125 + 25 * i, 575 - 25 * i));

					floors.add(new GameObject(125 + 25 * i, 425 - 25 * i));
					floors.add(new GameObject(125 + 25 * i, 450 - 25 * i));
					floors.add(new GameObject(125 + 25 * i, 475 - 25 * i));
					floors.add(new GameObject(125 + 25 * i, 500 - 25 * i));
					floors.add(new GameObject(125 + 25 * i, 525 - 25 * i));
					floors.add(new GameObject(125 + 25 * i, 550 - 25 * i));
				}

				// These walls cap the band's upper-left end at x 100, and the group below caps the
				// lower-right end at x 525.
				walls.add(new GameObject(100, 400));
				walls.add(new GameObject(100, 425));
				walls.add(new GameObject(100, 450));
				walls.add(new GameObject(100, 475));
				walls.add(new GameObject(100, 500));
				walls.add(new GameObject(100, 525));
				walls.add(new GameObject(100, 550));
				walls.add(new GameObject(100, 575));

				walls.add(new GameObject(525, 25));
				walls.add(new GameObject(525, 50));
				walls.add(new GameObject(525, 75));
				walls.add(new GameObject(525, 100));
				walls.add(new GameObject(525, 125));
				walls.add(new GameObject(525, 150));
				walls.add(new GameObject(525, 175));
				walls.add(new GameObject(525, 200));

				enemies.add(new Enemy(300, 300, Enemy.MOVE_HORIZONTALLY_FAST, Directions.RIGHT));
				enemies.add(new Enemy(325, 300, Enemy.MOVE_VERTICALLY_FAST, Directions.DOWN));
				enemies.add(new Enemy(325, 250, Enemy.MOVE_HORIZONTALLY_FAST, Directions.LEFT));
				enemies.add(new Enemy(150, 400, Enemy.MOVE_VERTICALLY, Directions.UP));
				break;
			}
			case 8: {
				player = new Player(125, 500);
				exit = new GameObject(600, 500);

				int i;
				// Builds a three-row corridor at y 475 to 525 from x 125 to 600, walled at y 450
				// and 550 and by the column loop below; the player and exit sit at opposite ends
				// of the middle row.
				for (i = 125; i <= 600; i += 25) {
					walls.add(new GameObject(i, 550));
					walls.add(new GameObject(i, 450));

					floors.add(new GameObject(i, 525));
					floors.add(new GameObject(i, 500));
					floors.add(new GameObject(i, 475));
				}

				for (i = 450; i <= 550; i += 25) {
					walls.add(new GameObject(100, i));
					walls.add(new GameObject(625, i));
				}

				enemies.add(new Enemy(300, 500, Enemy.MOVE_HORIZONTALLY_FAST, Directions.RIGHT));
				enemies.add(new Enemy(450, 525, Enemy.MOVE_CW, Directions.RIGHT));
				enemies.add(new Enemy(450, 475, Enemy.MOVE_CCW, Directions.LEFT));

				enemies.add(new Enemy(200, 500, Enemy.MOVE_VERTICALLY, Directions.DOWN));
				enemies.add(new Enemy(275, 500, Enemy.MOVE_VERTICALLY, Directions.UP));
				enemies.add(new Enemy(350, 500, Enemy.MOVE_VERTICALLY, Directions.DOWN));
				enemies.add(new Enemy(425, 500, Enemy.MOVE_VERTICALLY, Directions.UP));
				enemies.add(new Enemy(500, 500, Enemy.MOVE_VERTICALLY, Directions.DOWN));

				break;
			}
			case 9: {
				player = new Player(600, 500);
				exit = new GameObject(300, 100);

				int i;
				// These loops build the outer box: walls at x 275 and 625 for y 100 to 500, and
				// rows at y 75 and 525 from x 275 to 625.
				for (i = 500; i >= 100; i -= 25) {
					walls.add(new GameObject(625, i));
					walls.add(new GameObject(275, i));
				}

				for (i = 275; i <= 625; i += 25) {
					walls.add(new GameObject(i, 525));
					walls.add(new GameObject(i, 75));
				}

				// The inner bars alternate sides, from the right at y 425 and 225 and from the
				// left at y 325 and 150. This forms a zigzag from the player at the top right to
				// the exit at 300, 100.
				for (i = 375; i <= 600; i += 25) {
					walls.add(new GameObject(i, 425));
					walls.add(new GameObject(i, 225));
				}

				for (i = 300; i <= 525; i += 25) {
					walls.add(new GameObject(i, 150));
					walls.add(new GameObject(i, 325));
				}

				// Fills the whole 13 by 18 interior with floor, and the bar walls are drawn over
				// it because walls draw after floors.
				for (i = 300; i <= 600; i += 25) {
					for (int j = 525; j >= 100; j -= 25) {
						floors.add(new GameObject(i, j));
					}
				}

				enemies.add(new Enemy(550, 500, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(550, 475, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(550, 450, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));

				enemies.add(new Enemy(550, 400, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(550, 375, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));
				enemies.add(new Enemy(550, 350, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));

				enemies.add(new Enemy(550, 300, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(550, 275, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(550, 250, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));

				enemies.add(new Enemy(550, 200, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(550, 175, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));

				enemies.add(new Enemy(550, 75, Enemy.MOVE_VERTICALLY_FAST, Directions.UP));
				enemies.add(new Enemy(525, 125, Enemy.MOVE_CW, Directions.RIGHT));

				break;
			}
			case 10: {
				player = new Player(300, 100);
				exit = new GameObject(300, 500);

				int i;
				// Walls at x 200 and 400 and rows at y 75 and 525 enclose a room seven tiles wide.
				// The walls at 225,300 and 375,300 narrow the middle row and sit on floor tiles
				// from the loop below, which show gray because walls draw after floors.
				for (i = 75; i <= 525; i += 25) {
					walls.add(new GameObject(200, i));
					walls.add(new GameObject(400, i));
				}

				for (i = 225; i <= 375; i += 25) {
					walls.add(new GameObject(i, 75));
					walls.add(new GameObject(i, 525));
				}

				walls.add(new GameObject(225, 300));
				walls.add(new GameObject(375, 300));

				for (i = 225; i <= 375; i += 25) {
					for (int j = 100; j <= 500; j += 25) {
						floors.add(new GameObject(i, j));
					}
				}

				enemies.add(new Enemy(225, 275, Enemy.MOVE_CCW, Directions.LEFT));
				enemies.add(new Enemy(375, 325, Enemy.MOVE_CW, Directions.RIGHT));

				// Five vertical patrollers start along the top row in front of the exit at 300,
				// 500.
				enemies.add(new Enemy(250, 500, Enemy.MOVE_VERTICALLY, Directions.DOWN));
				enemies.add(new Enemy(275, 500, Enemy.MOVE_VERTICALLY, Directions.DOWN));
				enemies.add(new Enemy(300, 500, Enemy.MOVE_VERTICALLY, Directions.DOWN));
				enemies.add(new Enemy(325, 500, Enemy.MOVE_VERTICALLY, Directions.DOWN));
				enemies.add(new Enemy(350, 500, Enemy.MOVE_VERTICALLY, Directions.DOWN));

				enemies.add(new Enemy(350, 350, Enemy.MOVE_HORIZONTALLY_FAST, Directions.LEFT));
				enemies.add(new Enemy(300, 425, Enemy.MOVE_HORIZONTALLY_FAST, Directions.RIGHT));

				enemies.add(new Enemy(225, 225, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));
				enemies.add(new Enemy(375, 200, Enemy.MOVE_HORIZONTALLY, Directions.LEFT));

				enemies.add(new Enemy(350, 475, Enemy.MOVE_HORIZONTALLY_FAST, Directions.LEFT));
				enemies.add(new Enemy(300, 300, Enemy.MOVE_HORIZONTALLY, Directions.RIGHT));

				break;
			}
		}
	}

	/**
	 * The screen field is set first because setInputProcessors branches on it, then the per-screen
	 * reset is applied. The quit and info screens have no case here, so entering them only changes
	 * input routing.
	 */
	private void setScreen(int screen) {
		this.screen = screen;
		setInputProcessors();

		switch (screen) {
			case SCREEN_TITLE:
				// The title screen resets the controls and the play button and clears gameSet, so
				// the next game starts a fresh run at level 1.
				playerControls.reset();
				playButton.reset();
				gameSet = false;
				break;
			case SCREEN_GAME:
				// Keys released on the quit screen are not seen, so no key counts as held on entry.
				playerControls.reset();
				// Returning from the quit screen keeps the level and positions; only a new run
				// builds level 1 and plays the start sound.
				if (!gameSet) {
					level = 1;
					resetGame();
					playSound.play();
					gameSet = true;
				}
				break;
			case SCREEN_GAME_OVER:
				gameOverCounter.reset();
				errorSound.play();
				break;
			case SCREEN_GAME_COMPLETED:
				gameOverCounter.reset();
				fanfareSound.play();
				break;
		}
	}

	/**
	 * Each screen that draws a heart calls this once per frame. heartId wraps from the last index
	 * back to 0, cycling 0, 1, 2, 0 for the three-frame arrays.
	 */
	private void updateHeart() {
		if (heartCounter.isCounted()) {
			if (heartId == LiuHeart64Textures.length - 1) {
				heartId = 0;
			}
			else {
				heartId++;
			}
		}
		heartCounter.count();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Only the game screen reacts, setting a held flag for W, A, S or D. Any other key or
		// screen returns false, so the event stays unhandled.
		boolean handled = true;

		switch (screen) {
			case SCREEN_GAME:
				switch (keycode) {
					case Keys.A:
						playerControls.left = true;
						break;
					case Keys.D:
						playerControls.right = true;
						break;
					case Keys.S:
						playerControls.down = true;
						break;
					case Keys.W:
						playerControls.up = true;
						break;
					default:
						return false;
				}
				break;
			default:
				return false;
		}

		return handled;
	}

	@Override
	public boolean keyUp(int keycode) {
		// BACK acts on release: it exits from the title, opens the quit screen from the game,
		// resumes from the quit screen and returns to the title from info. On the game screen,
		// releasing W, A, S or D clears its flag.
		boolean handled = true;

		switch (screen) {
			case SCREEN_TITLE:
				if (keycode == Keys.BACK) {
					Gdx.app.exit();
					return handled;
				}
				break;
			case SCREEN_GAME:
				if (keycode == Keys.BACK) {
					setScreen(SCREEN_QUIT_GAME);
					pauseInSound.play();
				}
				else {
					switch (keycode) {
						case Keys.A:
							playerControls.left = false;
							break;
						case Keys.D:
							playerControls.right = false;
							break;
						case Keys.S:
							playerControls.down = false;
							break;
						case Keys.W:
							playerControls.up = false;
							break;
						default:
							return false;
					}
				}
				return handled;
			case SCREEN_QUIT_GAME:
				if (keycode == Keys.BACK) {
					setScreen(SCREEN_GAME);
					pauseOutSound.play();
					return handled;
				}
				break;
			case SCREEN_INFO:
				if (keycode == Keys.BACK) {
					setScreen(SCREEN_TITLE);
					buttonSound.play();
					return handled;
				}
				break;
		}

		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		// Enter starts a game from the title or confirms quitting, i opens info, Escape backs out
		// of each screen, and space toggles touch controls on the quit screen.
		boolean handled = true;

		switch (screen) {
			case SCREEN_TITLE:
				if (character == '\r') {
					setScreen(SCREEN_GAME);
					buttonSound.play();
				}
				else if (character == 'i' || character == 'I') {
					setScreen(SCREEN_INFO);
					buttonSound.play();
				}
				else if ((character == '\b' && !Gdx.app.getType().equals(Application.ApplicationType.Desktop)) || character == '\u001b') {
					Gdx.app.exit();
				}
				else {
					return false;
				}
				break;
			case SCREEN_GAME:
				if (character == '\u001b') {
					setScreen(SCREEN_QUIT_GAME);
					pauseInSound.play();
				}
				else {
					return false;
				}
				break;
			case SCREEN_QUIT_GAME:
				if (character == '\u001b') {
					setScreen(SCREEN_GAME);
					pauseOutSound.play();
				}
				else if (character == '\r') {
					// Confirming the quit goes through the game over screen, which plays the error
					// sound and later returns to the title.
					setScreen(SCREEN_GAME_OVER);
				}
				else if (character == ' ') {
					// The toggle takes effect on the next setScreen into the game, when
					// setInputProcessors builds or drops the touchpad that render's touch branch
					// relies on.
					playerControls.touchControls = !playerControls.touchControls;
				}
				else {
					return false;
				}
				break;
			case SCREEN_INFO:
				if (character == '\b' || character == '\u001b') {
					setScreen(SCREEN_TITLE);
					buttonSound.play();
				}
				else {
					return false;
				}
				break;
			default:
				return false;
		}

		return handled;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Records where the press started in both lists; prevTouches keeps that origin while
		// touches follows drags. Pointer ids 5 and above are ignored but still reported as
		// handled.
		if (pointer < touches.size()) {
			touches.get(pointer).set(screenX, screenY);
			prevTouches.get(pointer).set(screenX, screenY);
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (pointer < touches.size()) {
			// A button fires only when both the release point and the recorded press point lie on
			// it, so pressing one button and releasing on another does nothing. On desktop only
			// the left mouse button counts; elsewhere any release does.
			if ((button == Input.Buttons.LEFT && Gdx.app.getType().equals(Application.ApplicationType.Desktop)) || !Gdx.app.getType().equals(Application.ApplicationType.Desktop)) {
				switch (screen) {
					case SCREEN_TITLE:
						if (Collision.isTouched(screenX, screenY, playButton.getSprite(), camera) && Collision.isTouched(prevTouches.get(pointer).getX(), prevTouches.get(pointer).getY(), playButton.getSprite(), camera)) {
							// No button sound plays here, because setScreen plays the start sound
							// for a fresh run.
							setScreen(SCREEN_GAME);
						}
						else if (Collision.isTouched(screenX, screenY, infoButton.getSprite(), camera) && Collision.isTouched(prevTouches.get(pointer).getX(), prevTouches.get(pointer).getY(), infoButton.getSprite(), camera)) {
							setScreen(SCREEN_INFO);
							buttonSound.play();
						}
						else if (Collision.isTouched(screenX, screenY, exitButton.getSprite(), camera) && Collision.isTouched(prevTouches.get(pointer).getX(), prevTouches.get(pointer).getY(), exitButton.getSprite(), camera)) {
							Gdx.app.exit();
						}
						break;
					case SCREEN_GAME:
						if (Collision.isTouched(screenX, screenY, xButton.getSprite(), camera) && Collision.isTouched(prevTouches.get(pointer).getX(), prevTouches.get(pointer).getY(), xButton.getSprite(), camera)) {
							setScreen(SCREEN_QUIT_GAME);
							pauseInSound.play();
						}
						break;
					case SCREEN_QUIT_GAME:
						// The toggle is checked first, and the else chain lets only one button act
						// per release.
						if (Collision.isTouched(screenX, screenY, touchControlsButton.getSprite(), camera) && Collision.isTouched(prevTouches.get(pointer).getX(), prevTouches.get(pointer).getY(), touchControlsButton.getSprite(), camera)) {
							playerControls.touchControls = !playerControls.touchControls;
						}
						else if (Collision.isTouched(screenX, screenY, yesButton.getSprite(), camera) && Collision.isTouched(prevTouches.get(pointer).getX(), prevTouches.get(pointer).getY(), yesButton.getSprite(), camera)) {
							setScreen(SCREEN_GAME_OVER);
						}
						else if (Collision.isTouched(screenX, screenY, noButton.getSprite(), camera) && Collision.isTouched(prevTouches.get(pointer).getX(), prevTouches.get(pointer).getY(), noButton.getSprite(), camera)) {
							setScreen(SCREEN_GAME);
							pauseOutSound.play();
						}
						break;
					case SCREEN_INFO:
						if (Collision.isTouched(screenX, screenY, backButton.getSprite(), camera) && Collision.isTouched(prevTouches.get(pointer).getX(), prevTouches.get(pointer).getY(), backButton.getSprite(), camera)) {
							setScreen(SCREEN_TITLE);
							buttonSound.play();
						}
						break;
				}
			}
			// Both slots are cleared after every release in range, whether or not a button fired.
			touches.get(pointer).reset();
			prevTouches.get(pointer).reset();
		}
		
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (pointer < touches.size()) {
			// Only the current position moves, so touchUp can still compare against the press
			// origin.
			touches.get(pointer).set(screenX, screenY);
		}
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	private void setInputProcessors() { //with touch controls in game, the touchpad and the game share input through a multiplexer
		Gdx.input.setInputProcessor(null);

		if (screen == SCREEN_GAME) {
			if (playerControls.touchControls) {
				InputMultiplexer inputMultiplexer = new InputMultiplexer();
				// Each entry to the game screen with touch controls on creates a new touchpad and
				// multiplexer, and this game is added to the multiplexer after the touchpad is
				// built with it.
				touchpad = new LiuTouchpad(10, 10, inputMultiplexer, viewport);
				inputMultiplexer.addProcessor(this);

				Gdx.input.setInputProcessor(inputMultiplexer);
			}
			else {
				Gdx.input.setInputProcessor(this);
			}
		}
		else {
			Gdx.input.setInputProcessor(this);
		}
	}
}
