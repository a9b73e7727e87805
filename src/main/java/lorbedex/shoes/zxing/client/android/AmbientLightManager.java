/*
 * Turns the camera torch on and off from light-sensor readings, but only when the front light mode
 * preference reads AUTO. start stores the CameraManager and registers for the sensor; stop
 * unregisters and drops both. Between the two thresholds the torch is left as it is, so readings
 * hovering near one level do not toggle it back and forth.
 */
package lorbedex.shoes.zxing.client.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import lorbedex.shoes.zxing.client.android.camera.CameraManager;

/**
 * With the front light preference set to AUTO (default OFF), turns the torch on in the dark and
 * off again in bright light, as the light sensor reads.
 */
final class AmbientLightManager implements SensorEventListener {

    /**
     * At or below 45 lux the torch turns on, at or above 450 it turns off; a reading of 200
     * changes nothing.
     */
    private static final float TOO_DARK_LUX = 45.0f;
    private static final float BRIGHT_ENOUGH_LUX = 450.0f;

    private final Context context;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    AmbientLightManager(Context context) {
        this.context = context;
    }

    void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Any other mode, or no stored value, skips the sensor, and stop then does nothing.
        if ("AUTO".equals(prefs.getString("preferences_front_light_mode", "OFF"))) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    void stop() {
        // Acts only if start found and registered a light sensor.
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            cameraManager = null;
            lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For a light sensor, values[0] is the ambient light in lux.
        float ambientLightLux = sensorEvent.values[0];
        // A reading delivered after stop finds no camera and is ignored.
        if (cameraManager != null) {
            if (ambientLightLux <= TOO_DARK_LUX) {
                cameraManager.setTorch(true);
            } else if (ambientLightLux >= BRIGHT_ENOUGH_LUX) {
                cameraManager.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }
}
