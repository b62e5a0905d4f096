/*
 * A selection whose every method does nothing, so holding it draws nothing and ignores all point,
 * radius and height updates.
 */
package unnamed;

public class NullSelection extends Selection {
    @Override
    public void render(float alpha, double dx, double dy, double dz) {

    }

    @Override
    public void setPoint(int type, int x, int y, int z) {

    }

    @Override
    public void setRadii(double dx, double dy, double dz) {

    }

    @Override
    public void setHeightRange(int min, int max) {

    }
}
