/*
 * Maps a TimeoutException to a failed result holding a CodedError with code 5; the exception
 * itself is not kept in the result.
 */
package app.ads.cache;

import java.util.concurrent.TimeoutException;

public final class TimeoutFailureMapper implements AsyncTransform {
    public static final AsyncTransform INSTANCE = new TimeoutFailureMapper();

    @Override
    public final PendingResult apply(Object obj) {
        TimeoutException exception = (TimeoutException) obj;
        CodedError error = new CodedError(5);
        return new FailedResult<>(error);
    }
}
