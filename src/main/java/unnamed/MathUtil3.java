/*
 * Rounds doubles to int: floorInt(-1.5) truncates to -1 and then returns -2, while fastFloor
 * shifts by 1024 before truncating, so it floors only inputs above -1024.
 */
package unnamed;

public final class MathUtil3 {

    private MathUtil3() {
    }

    public static int floorInt(double d) {
        int i = (int) d;
        return d < i ? i - 1 : i;
    }

    public static int fastFloor(double d) {
        return ((int) (d + 1024.0)) - 1024;
    }

    public static int ceilInt(double d) {
        int i = (int) d;
        return d > i ? i + 1 : i;
    }

}
