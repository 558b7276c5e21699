/*
 * Keeps the time of the last shown ad in a static field, so it lasts only as long as the process.
 */
package ads;

public class AdPrefs {

    private static long lastAdTime;

    public static long getLastAdTime() {
        return lastAdTime;
    }

    public static void setLastAdTime(long time) {
        lastAdTime = time;
    }
}
