// Stand-in for the game's AI task base (host: Minecraft). A goal that shares a mutex bit with a running one waits.
package unnamed;

public abstract class Goal {
    private int mutexBits;

    public abstract boolean canUse();

    public boolean canContinueExecuting() {
        return canUse();
    }

    public void startExecuting() {
    }

    public void resetTask() {
    }

    public void updateTask() {
    }

    public void setMutexBits(int mutexBits) {
        this.mutexBits = mutexBits;
    }

    public int getMutexBits() {
        return mutexBits;
    }
}
