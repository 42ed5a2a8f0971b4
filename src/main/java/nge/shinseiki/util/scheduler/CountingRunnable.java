package nge.shinseiki.util.scheduler;

/**
 * A runnable task that has a base implementation that increments a local counter
 * This can be used to execute a set number of times
 */
public abstract class CountingRunnable implements Runnable {
    private int runNumber;

    @Override
    public void run() {
        // Post-increment hands execute 0 on the first call, 1 on the second, and so on.
        this.execute(this.runNumber++);
    }

    /**
     * Execute the task
     * @param runNumber The number of times the run() method has been called before this call
     */
    public abstract void execute(int runNumber);
}
