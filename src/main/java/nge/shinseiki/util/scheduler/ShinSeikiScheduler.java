package nge.shinseiki.util.scheduler;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Small utility class for scheduling delayed and recurring tasks
 * Tasks are run in ticks of 50 milliseconds which are kept accurate to real-world time
 */
public final class ShinSeikiScheduler {
    /**
     * Guards tick and lastExecutionTimestamp; scheduling and updating both hold it.
     */
    private static final Object LOCK = new Object[0];
    private static final Collection<ScheduledRunnable> SCHEDULED_TASKS = new ConcurrentLinkedQueue<>();

    private static long lastExecutionTimestamp;
    private static long tick;

    public static void updateScheduler() {
        synchronized (LOCK) {
            // First call only sets the baseline, so no ticks run until 50 ms have passed.
            if(lastExecutionTimestamp == 0) {
                lastExecutionTimestamp = System.currentTimeMillis();
            }

            long difference = System.currentTimeMillis() - lastExecutionTimestamp;

            // Advances by exactly 50 ms per tick to keep real time; after a 180 ms stall three
            // ticks run and 30 ms carry over.
            while (difference >= 50) { // 50 milliseconds in a tick
                lastExecutionTimestamp += 50;
                difference -= 50;

                executeDueTasks();
            }
        }
    }

    /**
     * Enqueue a delayed task
     * @param task The task to schedule
     * @param ticks The amount of ticks to delay execution
     */
    public static void scheduleDelayedTask(Runnable task, long ticks) {
        // Due tick is relative to the current tick; 0 ticks runs on the next tick because tick is
        // incremented before checking.
        synchronized (LOCK) {
            SCHEDULED_TASKS.add(new ScheduledRunnable(
                    task,
                    tick + ticks
            ));
        }
    }

    /**
     * Enqueue a recurring task
     * @param task The task to run
     * @param offset The amount of ticks delay before first execution
     * @param delay The amount of ticks between execution times
     * @param times The total amount of executions
     */
    public static void scheduleRepeatingTask(Runnable task, long offset, long delay, int times) {
        scheduleDelayedTask(new RecurringRunnable(task, delay, times), offset);
    }

    private static void executeDueTasks() {
        // Increments before checking, so every call advances time even with no tasks.
        tick++;

        if (SCHEDULED_TASKS.isEmpty()) {
            return;
        }

        Iterator<ScheduledRunnable> iterator = SCHEDULED_TASKS.iterator();

        // The concurrent queue tolerates tasks added during iteration, such as a recurring task
        // re-queuing itself, without failing.
        while(iterator.hasNext()) {
            ScheduledRunnable task = iterator.next();

            // Tasks added during this pass, due at or before this tick, may also run in the same
            // pass.
            if (task.getDueTick() <= tick) {
                task.getTask().run();
                iterator.remove();
            }
        }
    }

    private ShinSeikiScheduler() {
        //UNUSED
    }
}
