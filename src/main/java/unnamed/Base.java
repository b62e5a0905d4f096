package unnamed;

/** Accessor over a target of type T with position, text, limit, size, validity and rotation. */
public interface Base<T> extends Accessor<T> {
    void setPosition(double x, double y, double z);

    void setText(Text text);

    void setLimit(int count);

    int getMaxSize();

    boolean isValid(int index);

    void setRotation(float yaw, float pitch);
}
