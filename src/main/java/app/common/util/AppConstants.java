package app.common.util;

/**
 * App-wide settings. baseUrl is where the card images are served from.
 */
public class AppConstants {
    // The image server: points at this machine by default; the start and the tests set it to the
    // stand-in server they run.
    public static String baseUrl = "http://localhost:8080/";
    public static String imageFolder = "images/";
    public static boolean adsEnabled = true;
    public static String marketUrl = "market://details?id=com.RaldaDex.FathersDayGreetingCards";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.RaldaDex.FathersDayGreetingCards";
    // Set by AdHelper from the consent lookup.
    public static boolean isEea = false;
    // Whether zoom shows an interstitial first.
    public static boolean ZOOM_FLAG = true;
}
