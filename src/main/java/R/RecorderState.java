package R;

/**
 * The recorder's states. DispatchAdapter switches on their ordinals, so the order is fixed.
 */
public enum RecorderState {
    CONFIGURING,
    PENDING_RECORDING,
    PENDING_PAUSED,
    IDLING,
    RECORDING,
    PAUSED,
    STOPPING,
    RESETTING,
    /**
     * ERROR is last; appending a state keeps the other ordinals.
     */
    ERROR
}
