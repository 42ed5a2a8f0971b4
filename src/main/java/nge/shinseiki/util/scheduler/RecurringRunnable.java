package nge.shinseiki.util.scheduler;

/**
 * An implementation of runnable that provides the ability to reschedule itself which is useful for recurring tasks
 */
public class RecurringRunnable implements Runnable {
    private final Runnable task;
    private final long delay;
    private long timesLeft;

    /**
     * Constructor setting the necessary properties
     * @param task The task to run
     * @param delay The delay between reruns
     * @param times The maximum number of times that this runnable is called
     */
    public RecurringRunnable(Runnable task, long delay, long times) {
        this.task = task;
        this.delay = delay;
        this.timesLeft = times;
    }

    @Override
    public void run() {
        this.task.run();

        // Pre-decrement counts this run; times 3 runs three times. Times 0 or negative never
        // reaches zero and repeats until the long wraps.
        if(--this.timesLeft != 0) {
            // Re-queues itself relative to the current tick after each run.
            ShinSeikiScheduler.scheduleDelayedTask(this, delay);
        }
    }
}
