// Stand-in for the ad SDK (not served here): a result that failed.
package app.ads.cache;
import java.util.concurrent.ExecutionException;
public class FailedResult<V> implements PendingResult<V> {
    public final Throwable error;
    public FailedResult(Throwable error) { this.error = error; }
    public V get() throws ExecutionException { throw new ExecutionException(error); }
}
