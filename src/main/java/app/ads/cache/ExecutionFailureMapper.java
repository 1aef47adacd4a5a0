/*
 * Turns an ExecutionException into a failed pending result that carries its cause, so callers see
 * the underlying failure and not the wrapper.
 */
package app.ads.cache;

import java.util.concurrent.ExecutionException;

public final class ExecutionFailureMapper implements AsyncTransform {
    public static final AsyncTransform INSTANCE = new ExecutionFailureMapper();

    @Override
    public final PendingResult apply(Object obj) {
        return FutureUtils.failed(((ExecutionException) obj).getCause());
    }
}
