/*
 * Reads the maximum copy size from a system property and falls back to 500 when the property is
 * unset, is not an integer, or reading it throws a SecurityException.
 */
package config

internal object CopySizeConfig {

    @JvmField
    val maxCopySize: Int = try {
        System.getProperty("io.ktor.utils.io.max.copy.size")
    } catch (e: SecurityException) {
        null
    }?.toIntOrNull()
        ?: 500
}
