package app.shake;

/**
 * Gesture Detector
 *
 */
public interface ShakeListener {
    /**
     * Called once each time the detector decides a shake has happened.
     */
    void onShake();
}
