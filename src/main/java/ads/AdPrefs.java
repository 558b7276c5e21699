package ads;

/**
 * The time of the last interstitial, in milliseconds since the epoch; 0 until one is recorded.
 */
public class AdPrefs {

    private static long lastAdTime;

    public static long getLastAdTime() {
        return lastAdTime;
    }

    public static void setLastAdTime(long time) {
        lastAdTime = time;
    }
}
