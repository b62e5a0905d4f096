/*
 * Runs work asynchronously through a CompletableFuture and lets chained steps hop onto whichever
 * thread drains MainThreadQueue. Factory methods start a task with fresh timeout settings, and
 * each then* method wraps the next future stage in a new AsyncTask that shares the same settings
 * object. An *OnMain step queues a FutureTask, and the worker thread spins until some thread calls
 * MainThreadQueue.update() or the timeout ends. Failures and timeouts in main-thread steps are
 * printed and become null results instead of failing the future.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

@Beta
public class AsyncTask<T>
{
    /**
     * Static FIFO of work waiting for the thread that calls update(); every add, poll and remove
     * goes through the queue's own monitor because LinkedList is not thread-safe.
     */
    public static class MainThreadQueue
    {
        private static final Queue<FutureTask<?>> pending = new LinkedList<>();

        public static void update()
        {
            synchronized(pending)
            {
                // The lock is held for the whole drain, so a worker trying to queue a task
                // meanwhile blocks until the drain ends and its task runs on the next update().
                while(!pending.isEmpty())
                {
                    // FutureTask.run stores a thrown exception instead of propagating it, so one
                    // failing task does not stop the drain.
                    pending.poll().run();
                }
            }
        }

        /**
         * Has no effect on a task that update() already polled, so such a task may still run after
         * its waiter gave up.
         */
        public static void cancelTask(FutureTask<?> task)
        {
            synchronized(pending)
            {
                pending.remove(task);
            }
        }
    }

    private static class TimeoutSettings
    {
        private static final long DEFAULT_TIMEOUT = 1000L;

        private long timeout = DEFAULT_TIMEOUT;
    }

    private final CompletableFuture<T> future;

    /**
     * Shared by reference with every task chained from this one, so withTimeout on any of them
     * changes the wait for the whole chain, including steps already chained.
     */
    private final TimeoutSettings config;

    private AsyncTask(CompletableFuture<T> future)
    {
        this(future, new TimeoutSettings());
    }

    private AsyncTask(CompletableFuture<T> future, TimeoutSettings config)
    {
        this.future = future;
        this.config = config;
    }

    public AsyncTask<Void> thenAccept(Consumer<T> action)
    {
        return new AsyncTask<>(future.thenAccept(action), config);
    }

    public AsyncTask<Void> thenAcceptOnMain(Consumer<T> action)
    {
        // The resulting stage completes with null whether the action ran, threw, or timed out.
        return new AsyncTask<>(future.thenAccept(result -> {
            try {
                acceptOnMain(result, action);
            }
            catch(ExecutionException e) {
                e.printStackTrace();
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        }), config);
    }

    public <R> AsyncTask<R> thenApply(Function<T, R> action)
    {
        return new AsyncTask<>(future.thenApply(action), config);
    }

    public <R> AsyncTask<R> thenApplyOnMain(Function<T, R> action)
    {
        return new AsyncTask<>(future.thenApply(result -> {
            try {
                // Gives null both when the main thread did not run the function within the timeout
                // and when the function threw.
                return applyOnMain(result, action);
            }
            catch(ExecutionException e) {
                e.printStackTrace();
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }), config);
    }

    public CompletableFuture<T> getFuture()
    {
        return future;
    }

    /**
     * Mutates and returns this task. A value of -1 makes main-thread steps wait without limit; 0
     * makes them give up unless the task is already done at the first check.
     */
    public AsyncTask<T> withTimeout(long ms)
    {
        config.timeout = ms;
        return this;
    }

    public static AsyncTask<Void> fromRunnable(Runnable r)
    {
        return new AsyncTask<>(CompletableFuture.runAsync(r));
    }

    public static AsyncTask<Void> fromRunnable(Runnable r, Executor e)
    {
        return new AsyncTask<>(CompletableFuture.runAsync(r, e));
    }

    public static AsyncTask<Void> runOnMain(Runnable r)
    {
        // Starts from a no-op async stage so the worker thread, not the caller, spins while r
        // waits for the next update().
        return AsyncTask.fromRunnable(() -> {}).thenAcceptOnMain(result -> r.run());
    }

    public static <T> AsyncTask<T> fromSupplier(Supplier<T> s)
    {
        return new AsyncTask<>(CompletableFuture.supplyAsync(s));
    }

    public static <T> AsyncTask<T> fromSupplier(Supplier<T> s, Executor e)
    {
        return new AsyncTask<>(CompletableFuture.supplyAsync(s, e));
    }

    public static <T> AsyncTask<T> supplyOnMain(Supplier<T> s)
    {
        // The null from the first stage is discarded; the value comes from s run on the main
        // thread, or is null on timeout or failure.
        return AsyncTask.<T>fromSupplier(() -> null).thenApplyOnMain(result -> s.get());
    }

    public static <T> AsyncTask<T> wrap(CompletableFuture<T> future)
    {
        return new AsyncTask<>(future);
    }

    public static <T> AsyncTask<T> empty()
    {
        // Completes with null on CompletableFuture's default async executor, giving a starting
        // point for chains.
        return new AsyncTask<>(CompletableFuture.<T>supplyAsync(() -> null));
    }

    public static <T> AsyncTask<T> emptyOn(Executor e)
    {
        return new AsyncTask<>(CompletableFuture.<T>supplyAsync(() -> null, e));
    }

    private <U> U acceptOnMain(U result, Consumer<U> action) throws ExecutionException, InterruptedException
    {
        // A FutureTask built from a Runnable yields the given result, so this returns the original
        // value once the action has run.
        return runOnMainThread(new FutureTask<>(() -> action.accept(result), result));
    }

    private <U, R> R applyOnMain(U result, Function<U, R> action) throws ExecutionException, InterruptedException
    {
        return runOnMainThread(new FutureTask<>(() -> action.apply(result)));
    }

    /**
     * Queues the task for {@link MainThreadQueue#update()} and busy-waits until it is done.
     * Gives up and returns null once the timeout passes; a timeout of -1 waits forever.
     */
    private <R> R runOnMainThread(FutureTask<R> task) throws ExecutionException, InterruptedException
    {
        if(task != null)
        {
            synchronized(MainThreadQueue.pending)
            {
                MainThreadQueue.pending.add(task);
            }
            // Example: with the default 1000 ms, a task queued at 5000 ms and never drained gives
            // up at the first check at or after 6000 ms, leaves the queue and returns null.
            long start = System.currentTimeMillis();
            // Spins without sleeping, keeping the worker thread busy until the task finishes.
            while(!task.isDone())
            {
                if(config.timeout != -1 && System.currentTimeMillis() - start >= config.timeout)
                {
                    System.out.println(task + " is time outed");
                    MainThreadQueue.cancelTask(task);
                    return null;
                }
            }
            // The task is done here, so get returns at once or throws ExecutionException carrying
            // whatever the action threw.
            return task.get();
        }
        return null;
    }
}
