package unnamed;

/** What a use of an item came to. */
public class UseResult {
    public enum Status {
        SUCCESS
    }

    private final Status status;

    public UseResult(Status status) {
        this.status = status;
    }
}
