// Stand-in for the ad SDK (not served here): base of clients bound to a remote service.
package app.common.client;
import android.os.*;
import app.base.connection.BaseClient;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionFeatures;
public abstract class BaseServiceClient {
    public ConnectionFeatures connectionInfo;
    protected BaseServiceClient(android.content.Context c, Looper l, int serviceId,
            BaseClient.ConnectionCallbacks cb, BaseClient.ConnectionFailedListener fl) {}
    public abstract Feature[] getApiFeatures();
    public abstract String getServiceDescriptor();
    public abstract String getStartServiceAction();
    public abstract IInterface createServiceInterface(IBinder b);
}
