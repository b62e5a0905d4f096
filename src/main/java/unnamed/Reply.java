package unnamed;

import java.util.function.Consumer;

/** The reply to one request: handed to the callback when both are there, whichever comes first. */
public class Reply<T> {
    private T value;
    private boolean answered;
    private Consumer<? super T> callback;

    public synchronized Reply<T> onResponse(Consumer<? super T> callback) {
        this.callback = callback;
        if (answered) {
            callback.accept(value);
        }
        return this;
    }

    synchronized void answer(T value) {
        this.value = value;
        answered = true;
        if (callback != null) {
            callback.accept(value);
        }
    }
}
