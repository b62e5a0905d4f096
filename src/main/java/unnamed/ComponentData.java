package unnamed;

/** A UI element's saved data. */
public class ComponentData {
}
