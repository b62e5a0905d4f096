/*
 * Clamps a float into the inclusive range between min and max.
 */
package unnamed;

public class MathUtil2
{

    public static float clamp(float val, float min, float max)
    {
        return (val < min ? min : val > max ? max : val);
    }
}
