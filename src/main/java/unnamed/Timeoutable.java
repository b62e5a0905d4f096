/*
 * Interface for something with started, paused and finished flags and a setTimeout call; started
 * and paused can be set, while finished can only be read.
 */
package unnamed;

public interface Timeoutable {

    public abstract void setTimeout();

    public abstract boolean isStarted();

    public abstract void setStarted(boolean started);

    public abstract boolean isPaused();

    public abstract void setPaused(boolean paused);

    public abstract boolean isFinished();

}
