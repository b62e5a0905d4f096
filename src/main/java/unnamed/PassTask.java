/*
 * A Pausable that does nothing on pause or resume and only records its assigned pass.
 */
package unnamed;

public class PassTask
    implements Pausable
{
    public int passIndex = 0;

    @Override
    public void resume()
    {
    }

    @Override
    public void pause()
    {
    }

    public void setPassIndex(int index)
    {
        passIndex = index;
    }
}
