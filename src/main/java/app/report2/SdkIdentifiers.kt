/*
 * App package name and version, both optional, plus a required SDK identifier.
 */
package app.report2

class SdkIdentifiers(
    val packageName: String?,
    val appVersion: String?,
    val sdkUniqueId: String
) {
}
