package me.elrato.oCore.Utils;

/**
 * Run by the server's scheduler once a tick; it keeps the times of the last 100 ticks.
 */
public class UtilTPS implements Runnable {

    private static final long[] TICKS = new long[100];
    private static volatile int count;

    @Override
    public void run() {
        TICKS[count % TICKS.length] = System.nanoTime();
        count++;
    }

    /**
     * Ticks per second over the last 100 ticks: 20 until 100 ticks have been seen, and never more than 20.
     */
    public static double getTPS() {
        if (count < TICKS.length) {
            return 20;
        }
        double seconds = (TICKS[(count - 1) % TICKS.length] - TICKS[count % TICKS.length]) / 1e9;
        return Math.min(20, (TICKS.length - 1) / seconds);
    }

}
