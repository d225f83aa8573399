/*
 * Holds the outcome of a device-add call: a success flag plus an optional token state, both shown
 * in toString.
 */
package app.requests

import model.TokenState

internal class DeviceAddResponse(
    val isSuccess: Boolean,
    val tokenState: TokenState?
) {
    override fun toString(): String {
        return "DeviceAddResponse(isSuccess=$isSuccess, tokenState=$tokenState)"
    }
}
