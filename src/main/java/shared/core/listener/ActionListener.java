package shared.core.listener;

/**
 * Told which action to run, and for which position, once the ad step before it has finished.
 */
public interface ActionListener {
    void onAction(int pos, String action);
}
