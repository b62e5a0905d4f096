package unnamed;

/** Base of the events that typed listeners receive. */
public class Event {
}
