/*
 * Thread helpers: run a task repeatedly with pauses, sleep without a checked exception, and build
 * named daemon threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    /**
     * Sleeps after every run, the last one included, and only when delay is positive; a count of
     * zero or less runs nothing.
     */
    public static void repeat(int count, int delay, Runnable code) {
        for (int i = 0; i < count; i++) {
            code.run();
            if (delay > 0) sleep(delay);
        }
    }

    public static void sleep(int time) {
        try {
            TimeUnit.MILLISECONDS.sleep(time);
        } catch (InterruptedException e) {
            throw new AssertionError();
        }
    }

    public static ThreadFactory daemonThreadFactory(String name) {
        // Every thread from this factory gets the same name.
        return runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            thread.setName(name);
            return thread;
        };
    }

}
