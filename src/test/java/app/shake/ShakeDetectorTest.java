/*
 * Checks that ShakeDetector, registered as an accelerometer listener through Robolectric's shadow
 * sensor manager, reports exactly one shake for a short burst of swings. The test sends five
 * readings about 110 ms apart and counts the callbacks in the shakes field.
 */
package app.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    /**
     * Incremented by the detector's callback; each test instance starts it at 0.
     */
    private int shakes;

    @Test
    public void threeQuickSwingsMakeAShakeWhileTheDetectorListens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = Shadows.shadowOf(sensors);
        // Added to the shadow so the registerListener call below has an accelerometer to attach
        // to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(accelerometer);

        ShakeDetector detector = new ShakeDetector(() -> shakes++);
        assertTrue(sensors.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_UI));

        // The device at rest, then swung back and forth every ~110 ms (the detector reads the wall clock)
        float[] rest = {0f, 9.8f, 0f};
        float[] swing = {15f, 9.8f, 0f};
        // Each event goes straight to the registered listener. The sleep comes before each send,
        // so consecutive readings are about 110 ms apart on the wall clock the detector reads.
        for (float[] values : new float[][]{rest, rest, swing, rest, swing}) {
            Thread.sleep(110);
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).build());
        }
        assertEquals(1, shakes);
    }
}
