// Stand-in for the ad SDK (not served here): features of the cache service.
package app.common;
import com.google.android.gms.common.Feature;
public class Features {
    public static final Feature requiredFeature = new Feature("ads_cache", 1);
    public static final Feature[] apiFeatures = {requiredFeature};
}
