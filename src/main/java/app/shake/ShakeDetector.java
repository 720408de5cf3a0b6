/*
 * Turns accelerometer readings into shake notifications for a listener. Only samples more than 100
 * ms after the last processed one are compared, and a fast change counts as one shake step. Steps
 * reset after 300 ms without one, and three steps in a row call onShake, at most once per 600 ms.
 */
package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Gesture Detector
 *
 */
public class ShakeDetector implements SensorEventListener {
    private ShakeListener listener;

    private long lastUpdateTime;
    private float lastX = -1.0f;

    private float lastY = -1.0f;

    private float lastZ = -1.0f;
    private long lastShakeTime;
    private long lastTriggerTime;
    private int shakeCount = 0;

    public ShakeDetector(ShakeListener listener) {
        super();
        this.listener = listener;

    }



    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;

            long currentTime = System.currentTimeMillis();

            // Reset shakeCount after it has been settled down (stopped shaking)
            if ((currentTime - lastShakeTime) > 300) {
                shakeCount = 0;
            }

            // lastUpdateTime starts at 0, so the first sample's interval is the whole epoch time
            // and its speed is near zero; that sample mainly stores the starting values.
            long timeInterval = (currentTime - lastUpdateTime);
            if (timeInterval > 100) {
                // Only the change in the sum of the three axes counts, divided by the interval and
                // scaled by 10000; for example, a sum change of 8 over 150 ms gives 8 / 150 *
                // 10000 ≈ 533, which is above 400.
                float speed = Math.abs(values[0] + values[1] + values[2] - lastX - lastY - lastZ) / timeInterval * 10000;
                if (speed > 400) {

                    shakeCount++;

                    if (shakeCount >= 3 && (currentTime - lastTriggerTime) > 600) {

                        lastTriggerTime = currentTime;
                        // Clearing the count means three new steps are needed before the next
                        // trigger.
                        shakeCount = 0;

                        if (listener != null) {

                            this.listener.onShake();
                        }
                    }

                    // This is updated on every fast sample, so the 300 ms reset window is measured
                    // from the latest step.
                    lastShakeTime = currentTime;
                }

                lastUpdateTime = currentTime;
                lastX = values[0];
                lastY = values[1];
                lastZ = values[2];
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
