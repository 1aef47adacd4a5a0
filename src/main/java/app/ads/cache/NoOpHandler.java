package app.ads.cache;

import com.google.android.gms.internal.ads.FormatInfo;

public final class NoOpHandler implements ListenerEvent {
    public NoOpHandler(PlaybackEventCollector collector, FormatInfo format, EventDetails details) {
    }

    @Override
    public final void invoke(Object obj) {
        // The listener is only checked for its type; nothing is delivered.
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
