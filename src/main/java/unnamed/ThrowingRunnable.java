/*
 * Lets code that throws checked exceptions run as a Runnable; run prints any Throwable.
 */
package unnamed;

public interface ThrowingRunnable extends Runnable {

    @Override
    default void run() {
        try {
            runChecked();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void runChecked() throws Throwable;
}
