package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/**
 * This class helps creating a CompletableFuture
 * that will run a task when finished in the main thread.
 * @see #runOnMainThread(Consumer)
 */
public class MainThreadFuture<T> {
    private static Consumer<Runnable> mainThreadExecutor;

    private final CompletableFuture<T> future;
    private final boolean skipNull;

    public MainThreadFuture(CompletableFuture<T> future) {
        this(future, true);
    }

    public MainThreadFuture(CompletableFuture<T> future, boolean skipNull) {
        this.future = future;
        this.skipNull = skipNull;
    }

    /**
     * Sets an action to be run in the main thread when the future is over.
     */
    public void runOnMainThread(Consumer<T> consumer) {
        // This check happens only when the action is set. The field is read again on completion,
        // so whichever executor is set at that moment is used.
        if (mainThreadExecutor == null) {
            throw new RuntimeException("The main thread executor wasn't set! " +
                "I can't work in the main thread.");
        }
        // Runs on the future's default async executor, not the main thread. If the future
        // completes exceptionally, this action and the consumer never run.
        future.thenAcceptAsync(value -> {
            // With the one-argument constructor, skipNull is true.
            if (skipNull && value == null) return;
            mainThreadExecutor.accept(() -> consumer.accept(value));
        });
    }

    public Consumer<Runnable> getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public static void setMainThreadExecutor(Consumer<Runnable> mainThreadExecutor) {
        MainThreadFuture.mainThreadExecutor = mainThreadExecutor;
    }
}
