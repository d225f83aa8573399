/*
 * Creates every registered CryptoPackAppState provider once, on first access, using that
 * interface's class loader.
 */
package providers

import java.util.ServiceLoader

object Providers {
    @JvmField
    public val services: List<CryptoPackAppState> =
        ServiceLoader.load(CryptoPackAppState::class.java, CryptoPackAppState::class.java.classLoader).toList()
}
