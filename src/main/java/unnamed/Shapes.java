package unnamed;

import java.util.List;

/** The wire's shapes, by the index its shape property holds. */
public class Shapes {
    public static final List<String> list = List.of("straight", "corner", "tee", "end");
}
