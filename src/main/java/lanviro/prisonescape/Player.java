package lanviro.prisonescape;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * A SIZE-pixel square moved one pixel at a time. Walls are treated as squares of the same size.
 */
public class Player extends GameObject
    {
    private boolean dead = false;

    public static final int SIZE = 25;

    public static final int SPEED = 5;

    /**
     * Blocked only when the bottom edge sits exactly on a wall's top, so positions must stay on
     * whole pixels and steps must be 1 pixel. The overlap on x is strict, so a wall that only
     * touches a side does not block.
     */
    protected boolean canMoveDown(Game game)
        {
        for(GameObject wall : game.walls)
            {
            /*
                If there is a wall in the way,
                    it stops the player from moving downwards.
             */
            if(x + Player.SIZE > wall.x && x < wall.x + Player.SIZE)
                {
                if(y == wall.y + Player.SIZE)
                    {
                    return false;
                    }
                }
            }

        /*
            If the player is not near the bottom border
                of the screen, return true.
         */
        if (y > 0)
            {
            return true;
            }

        /*
            If all above checks are not true,
                return false.
         */
        return false;
        }

    /**
     * The same rule mirrored: the left edge must sit exactly on a wall's right side to be blocked.
     */
    protected boolean canMoveLeft(Game game)
        {
        for(GameObject wall : game.walls)
            {
            /*
                If there is a wall in the way,
                    it stops the player from moving to the left.
             */
            if(y + Player.SIZE > wall.y && y < wall.y + Player.SIZE)
                {
                if(x == wall.x + Player.SIZE)
                    {
                    return false;
                    }
                }
            }

        /*
            If the player is not near the left
                border of the screen, return true.
         */
        if (x > 0)
            {
            return true;
            }

        /*
            If all above checks are not true,
                return false.
         */
        return false;
        }

    protected boolean canMoveRight(Game game)
        {
        for(GameObject wall : game.walls)
            {
            /*
                If there is a wall in the way,
                    it stops the player from moving to the right.
             */
            if(y + Player.SIZE > wall.y && y < wall.y + Player.SIZE)
                {
                if(x + Player.SIZE == wall.x)
                    {
                    return false;
                    }
                }
            }

        /*
            If the player is not near the right
                border of the screen, return true.
         */
        if(x + Player.SIZE < Game.GAME_WIDTH)
            {
            return true;
            }

        /*
            If all above checks are not true,
                return false.
         */
        return false;
        }

    protected boolean canMoveUp(Game game)
        {
        for(GameObject wall : game.walls)
            {
            /*
                If there is a wall in the way,
                    it stops the player from moving upwards.
             */
            if(x + Player.SIZE > wall.x && x < wall.x + Player.SIZE)
                {
                if(y + Player.SIZE == wall.y)
                    {
                    return false;
                    }
                }
            }

        /*
            If the player is not near the top
                border of the screen, return true.
         */
        if(y + Player.SIZE < Game.GAME_HEIGHT)
            {
            return true;
            }

        /*
            If all above checks are not true,
                return false.
         */
        return false;
        }

    public Player(float x, float y)
        {
        super(x, y);
        }

    public boolean isDead()
        {
        return dead;
        }

    /**
     Draws the player as a red square on-screen.
     */
    public void draw(ShapeRenderer shapeRenderer)
        {
        // Opens and closes its own shape batch, so this must not be called inside another
        // begin/end pair.
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.RED);
        shapeRenderer.rect(x, y, SIZE, SIZE);
        shapeRenderer.end();
        }

    /**
     * Nothing here clears dead once it is set.
     */
    public void kill()
        {
        dead = true;
        }

    public void moveDown(Game game)
        {
        // Rechecks before every pixel, so the player stops flush against a wall and moves at most
        // SPEED pixels.
        for (int i = 0; i < SPEED && canMoveDown(game); i += 1)
            {
            y -= 1;
            }
        }

    public void moveLeft(Game game)
        {
        for (int i = 0; i < SPEED && canMoveLeft(game); i += 1)
            {
            x -= 1;
            }
        }

    public void moveRight(Game game)
        {
        for (int i = 0; i < SPEED && canMoveRight(game); i += 1)
            {
            x += 1;
            }
        }

    public void moveUp(Game game)
        {
        for (int i = 0; i < SPEED && canMoveUp(game); i += 1)
            {
            y += 1;
            }
        }
    }
