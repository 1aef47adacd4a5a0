package app.ads.cache;

public final class NoOpConsumer implements FinishedEvent {
    public static final FinishedEvent INSTANCE = new NoOpConsumer();

    @Override
    public final void invoke(Object obj, FlagSet flags) {
        // The listener is only checked for its type; nothing is delivered.
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
