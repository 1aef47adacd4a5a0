/*
 * Factory that, on each create(), reads the context from its provider and gets a script engine for
 * it from the shared ad services. It binds a script function that fetches the SDK constants, using
 * pass-through converters for both input and output. The function and the context together form
 * the returned remote constants source.
 */
package app.ads.cache;

import android.content.Context;

import app.common.client.AdServices;
import com.google.android.gms.internal.ads.SdkVersionInfo;

public final class ContextSdkProvider implements InstanceFactory<SdkConstantsSource> {
    public final InstanceProvider<Context> contextProvider;

    @Override
    public final SdkConstantsSource create() {
        Context context = this.contextProvider.get();
        AdServices services = AdServices.instance;
        ScriptEngine firstEngine = services.engineProvider.get(context, SdkVersionInfo.create());
        Converter converter = Converters.passthrough;
        ScriptRunner firstRunner = firstEngine.runner;
        ScriptEngine engine = services.engineProvider.get(context, SdkVersionInfo.create());
        // The function runs on the runner of the engine fetched just above.
        ScriptFunction function = new ScriptFunction<>(engine.runner, "google.afma.sdkConstants.getSdkConstants", converter, converter);
        return new RemoteSdkConstantsSource(context, function);
    }

    public ContextSdkProvider(InstanceProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
