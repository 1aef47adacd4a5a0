// Stand-in for the ad SDK (not served here): entry type enum.
package app.ads.cache;
public class EntryTypes {
    public static final ValueVerifier verifier = ValidModeChecker.INSTANCE;
}
