package feature.packs.network

import ej.K_2

/**
 * The device id goes under the one-letter key "d", unlike the spelled-out keys elsewhere.
 */
internal class DeviceIdParam(private val deviceId: String) : (K_2, K_2) -> Unit {

    override fun invoke(builder: K_2, url: K_2) {
        builder.j.e("d", deviceId)
    }
}
