package unnamed;

/** A config object that a ConfigDeserializer builds from its JSON. */
public interface ConfigData {
}
