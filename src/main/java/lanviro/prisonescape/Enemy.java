/*
 * A patrolling enemy that moves itself on each update call according to a fixed pattern code and a
 * current direction. Each update moves one unit per step and asks the canMove checks inherited
 * from Player whether the next step is clear of walls and screen borders. When a step is blocked,
 * the enemy turns and gives up the rest of that update's movement. The vertical and horizontal
 * patterns bounce back and forth, while the clockwise and counter-clockwise patterns turn a
 * quarter each time they are blocked.
 */
package lanviro.prisonescape;

public class Enemy extends Player
    {
    /**
     * Holds one of the MOVE_ pattern codes; any other value makes update leave the enemy where it
     * is.
     */
    private int state;
    /**
     * Holds a Directions code. Only DOWN, LEFT, RIGHT and UP move the enemy, and the pattern
     * decides which of them apply.
     */
    private int direction;

    /*
        The enemy's various movement patterns.
     */
    public static final int MOVE_VERTICALLY = 1;
    public static final int MOVE_HORIZONTALLY = 2;
    public static final int MOVE_VERTICALLY_FAST = 3;
    public static final int MOVE_HORIZONTALLY_FAST = 4;
    /**
     * On each block, MOVE_CW cycles DOWN, LEFT, UP, RIGHT, while MOVE_CCW cycles DOWN, RIGHT, UP,
     * LEFT.
     */
    public static final int MOVE_CW = 5;
    public static final int MOVE_CCW = 6;

    /*
       The enemy's speed.
     */
    public static final int SPEED = 2;

    /**
     * state and direction must fit together. A horizontal pattern given UP, for example, matches
     * no inner case, so the enemy never moves.
     */
    public Enemy(float x, float y, int state, int direction)
        {
        super(x, y);
        this.state = state;
        this.direction = direction;
        }

    public int getDirection()
        {
        return direction;
        }

    /**
     * Returns the movement pattern code given at construction, which update never changes.
     */
    public int getState()
        {
        return state;
        }

    /**
     Update the enemy's position.
     */
    public void update(Game game)
        {
        // Inside this class SPEED is Enemy.SPEED (2), which hides Player.SPEED (5). So the normal
        // patterns move up to 2 units per update and the FAST ones up to 6.
        switch(state)
            {
            case MOVE_VERTICALLY:
                switch(direction)
                    {
                    case Directions.DOWN:
                        // The enemy moves one unit at a time because Player's wall checks look for
                        // exact contact, such as y == wall.y + SIZE. A bigger jump from a
                        // whole-number position could pass that value and end up inside the wall.
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveDown(game))
                                {
                                // On a block the enemy reverses and leaves the loop, dropping the
                                // remaining steps, so upward movement starts on the next update.
                                // Example with no wall below: from y = 1 the first step reaches y
                                // = 0, then the y > 0 test fails and the direction becomes UP.
                                direction = Directions.UP;
                                // This break leaves only the for loop; the break after the loop is
                                // the one that ends the switch case.
                                break;
                                }
                            else
                                {
                                // y grows upward: canMoveDown stops at y = 0, and canMoveUp stops
                                // where y + SIZE reaches GAME_HEIGHT.
                                y -= 1;
                                }
                            }
                        break;
                    case Directions.UP:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveUp(game))
                                {
                                // This mirrors the DOWN case: the top border or a wall directly
                                // above turns the enemy back down.
                                direction = Directions.DOWN;
                                break;
                                }
                            else
                                {
                                y += 1;
                                }
                            }
                        break;
                    }
                break;
            // The same back-and-forth as MOVE_VERTICALLY, but with SPEED * 3 = 6 one-unit steps
            // per update.
            case MOVE_VERTICALLY_FAST:
                switch(direction)
                    {
                    case Directions.DOWN:
                        for(int i = 0; i < SPEED * 3; i += 1)
                            {
                            if(!canMoveDown(game))
                                {
                                direction = Directions.UP;
                                break;
                                }
                            else
                                {
                                y -= 1;
                                }
                            }
                        break;
                    case Directions.UP:
                        for(int i = 0; i < SPEED * 3; i += 1)
                            {
                            if(!canMoveUp(game))
                                {
                                direction = Directions.DOWN;
                                break;
                                }
                            else
                                {
                                y += 1;
                                }
                            }
                        break;
                    }
                break;
            // A horizontal bounce between LEFT and RIGHT, using the same one-unit steps and the
            // same turn-on-block rule.
            case MOVE_HORIZONTALLY:
                switch(direction)
                    {
                    // LEFT stops at x = 0 or at a wall's right edge; RIGHT stops where x + SIZE
                    // reaches GAME_WIDTH or a wall's left edge.
                    case Directions.LEFT:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveLeft(game))
                                {
                                direction = Directions.RIGHT;
                                break;
                                }
                            else
                                {
                                x -= 1;
                                }
                            }
                        break;
                    case Directions.RIGHT:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveRight(game))
                                {
                                direction = Directions.LEFT;
                                break;
                                }
                            else
                                {
                                x += 1;
                                }
                            }
                        break;
                    }
                break;
            // A fast horizontal bounce with 6 steps per update, which makes the enemy turn up to
            // three times sooner than MOVE_HORIZONTALLY over the same distance.
            case MOVE_HORIZONTALLY_FAST:
                switch(direction)
                    {
                    case Directions.LEFT:
                        for(int i = 0; i < SPEED * 3; i += 1)
                            {
                            if(!canMoveLeft(game))
                                {
                                direction = Directions.RIGHT;
                                break;
                                }
                            else
                                {
                                x -= 1;
                                }
                            }
                        break;
                    case Directions.RIGHT:
                        for(int i = 0; i < SPEED * 3; i += 1)
                            {
                            if(!canMoveRight(game))
                                {
                                direction = Directions.LEFT;
                                break;
                                }
                            else
                                {
                                x += 1;
                                }
                            }
                        break;
                    }
                break;
            // Each block turns the direction a quarter clockwise: DOWN to LEFT, LEFT to UP, UP to
            // RIGHT and RIGHT to DOWN.
            case MOVE_CW:
                switch(direction)
                    {
                    case Directions.DOWN:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveDown(game))
                                {
                                // If the very first step is blocked, the update ends with only the
                                // turn. So in a spot blocked on several sides, the enemy turns
                                // once per update without moving until a free direction comes up.
                                direction = Directions.LEFT;
                                break;
                                }
                            else
                                {
                                y -= 1;
                                }
                            }
                        break;
                    case Directions.LEFT:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveLeft(game))
                                {
                                direction = Directions.UP;
                                break;
                                }
                            else
                                {
                                x -= 1;
                                }
                            }
                        break;
                    case Directions.RIGHT:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveRight(game))
                                {
                                direction = Directions.DOWN;
                                break;
                                }
                            else
                                {
                                x += 1;
                                }
                            }
                        break;
                    case Directions.UP:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveUp(game))
                                {
                                direction = Directions.RIGHT;
                                break;
                                }
                            else
                                {
                                y += 1;
                                }
                            }
                        break;
                    }
                break;
            // Each block turns the direction a quarter counter-clockwise: DOWN to RIGHT, RIGHT to
            // UP, UP to LEFT and LEFT to DOWN.
            case MOVE_CCW:
                switch(direction)
                    {
                    case Directions.DOWN:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveDown(game))
                                {
                                // This rotation runs the opposite way to MOVE_CW, so the same
                                // walls lead this enemy around its loop in reverse order.
                                direction = Directions.RIGHT;
                                break;
                                }
                            else
                                {
                                y -= 1;
                                }
                            }
                        break;
                    case Directions.LEFT:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveLeft(game))
                                {
                                direction = Directions.DOWN;
                                break;
                                }
                            else
                                {
                                x -= 1;
                                }
                            }
                        break;
                    case Directions.RIGHT:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveRight(game))
                                {
                                direction = Directions.UP;
                                break;
                                }
                            else
                                {
                                x += 1;
                                }
                            }
                        break;
                    case Directions.UP:
                        for(int i = 0; i < SPEED; i += 1)
                            {
                            if(!canMoveUp(game))
                                {
                                direction = Directions.LEFT;
                                break;
                                }
                            else
                                {
                                y += 1;
                                }
                            }
                        break;
                    }
                break;
            }
        }
    }
