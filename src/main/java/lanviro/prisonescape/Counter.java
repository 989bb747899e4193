/*
 * A cyclic counter: count raises counter until it equals end, and the call after that wraps it to
 * zero, so isCounted holds for one step in every end + 1.
 */
package lanviro.prisonescape;

public class Counter
    {
    public int counter = 0;
    public int end = 0;

    public Counter()
        {
        }

    public Counter(int end)
        {
        this.end = end;
        }

    public boolean isCounted()
        {
        return counter == end;
        }

    public void count()
        {
        if(isCounted())
            {
            reset();
            }
        else
            {
            counter += 1;
            }
        }

    public void reset()
        {
        counter = 0;
        }
    }
