/*
 * Callback that hands each successful result, cast to ResponseWrapper, to the target's consumer;
 * onError does nothing, so failures are not passed on.
 */
package app.ads.cache;

public final class ResultForwarder implements ResultCallback {
    public final ForwardingTarget sink;

    public ResultForwarder(ForwardingTarget target) {
        this.sink = target;
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onResult(Object obj) {
        this.sink.consumer.accept((ResponseWrapper) obj);
    }
}
