/*
 * Holds a task and the absolute tick it falls due at; the scheduler runs and drops it once its
 * tick reaches that value.
 */
package nge.shinseiki.util.scheduler;

public class ScheduledRunnable {
    private final Runnable task;
    private final long dueTick;

    public ScheduledRunnable(Runnable task, long dueTick) {
        this.task = task;
        this.dueTick = dueTick;
    }

    public Runnable getTask() {
        return this.task;
    }

    public long getDueTick() {
        return this.dueTick;
    }
}
