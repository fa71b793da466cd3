/*
 * Lazily created singleton that registers for the default pressure sensor and caches its latest
 * reading. startListening registers only once, and only when a SensorManager and a pressure sensor
 * exist. onSensorChanged stores each reading under the object lock. getPressure returns that
 * cached value while listening and NaN otherwise. stopListening unregisters the listener and
 * resets the cached value.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class PressureSensorListener implements SensorEventListener {
    private final boolean available;
    private double lastValue;
    private boolean listening;
    private final SensorManager sensorManager;
    private static volatile PressureSensorListener instance;

    public static PressureSensorListener getInstance(Context context) {
        if (instance == null) {
            instance = new PressureSensorListener(context);
        }
        return instance;
    }
    
    private PressureSensorListener(Context context) {
        super();
        this.listening = false;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // When the system service is missing, startListening and stopListening do nothing, and
        // getPressure always returns NaN.
        this.available = (this.sensorManager != null);
    }

    public final void startListening() {
    	if (this.available && !this.listening) {
    		// With no pressure sensor on the device, listening stays false and getPressure keeps
    		// returning NaN.
    		Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
    		if (pressureSensor != null) {
                sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
                this.listening = true;
            }
        }
    }

    public final void stopListening() {
        if (this.available && this.listening) {
            this.listening = false;
            // The reset makes a later restart report NaN, not the old reading, until a fresh event
            // arrives.
            this.lastValue = Double.NaN;
            this.sensorManager.unregisterListener(this);
        }
    }

    public final double getPressure() {
        double pressureValue;
        if (this.listening) {
        	// Reads under the same lock that onSensorChanged writes under.
        	synchronized (this) {
                pressureValue = this.lastValue;
            }
        } else {
            pressureValue = Double.NaN;
        }
        return pressureValue;
    }

    @Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
	public final void onSensorChanged(SensorEvent event) {
        // For a pressure sensor, values[0] is atmospheric pressure in hPa.
        float pressure = event.values[0];
        synchronized (this) {
            this.lastValue = pressure;
        }
    }
}
