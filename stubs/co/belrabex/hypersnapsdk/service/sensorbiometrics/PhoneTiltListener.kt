// Stand-in for the HyperSnap SDK's tilt sensor callback (SDK core not served).
package co.belrabex.hypersnapsdk.service.sensorbiometrics

class SensorData(val x: Float = 0f, val y: Float = 0f, val z: Float = 0f)

interface PhoneTiltListener {
    fun onSensorDataChanged(data: SensorData?)
}
