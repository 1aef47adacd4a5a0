/*
 * Connects to the remote ads cache service through the base service client, supplying the service
 * descriptor, the start action, the API features, and the proxy built for the returned binder.
 * hasRequiredFeature combines a configuration flag with the features reported by the current
 * connection.
 */
package app.ads.cache;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.base.connection.BaseClient;
import app.common.Features;
import app.common.client.BaseServiceClient;
import app.common.util.ParcelUtils;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionFeatures;

public final class CacheServiceClient extends BaseServiceClient {

    public CacheServiceClient(Context context, Looper looper, BaseClient.ConnectionCallbacks callbacks, BaseClient.ConnectionFailedListener failedListener) {
        // The context is resolved first and then passed on with the looper, the value 123 and both
        // callbacks.
        super(ContextResolver.resolve(context), looper, 123, callbacks, failedListener);
    }

    public final boolean hasRequiredFeature() {
        ConnectionFeatures info = this.connectionInfo;
        Feature[] features = info == null ? null : info.features;
        ConfigFlag<Boolean> flag = ConfigFlags.checkCacheFeature;
        // When the flag is off, the result is false without looking at the connection; with no
        // connection info, length stays 0 and the result is also false.
        if (!ConfigRegistry.instance.flagStore.get(flag).booleanValue()) {
            return false;
        }
        Feature feature = Features.requiredFeature;
        int length = features != null ? features.length : 0;
        boolean found = false;
        int i = 0;
        // Looks for the required feature among the features offered by the connected service.
        while (true) {
            if (i >= length) {
                break;
            } else if (ParcelUtils.equal(features[i], feature)) {
                found = i >= 0;
                break;
            } else {
                i++;
            }
        }
        return found;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return Features.apiFeatures;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        // A binder from the same process can already be the proxy, so it is returned as is; any
        // other binder is wrapped in a new proxy.
        if (queryLocalInterface instanceof CacheServiceProxy) {
            return (CacheServiceProxy) queryLocalInterface;
        }
        return new CacheServiceProxy(iBinder);
    }
}
