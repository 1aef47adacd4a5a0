// Stand-in for the ad SDK (not served here): proxy of the remote cache service.
package app.ads.cache;
import android.os.IBinder;
public class CacheServiceProxy implements android.os.IInterface {
    private final IBinder remote;
    public CacheServiceProxy(IBinder b) { remote = b; }
    public IBinder asBinder() { return remote; }
}
