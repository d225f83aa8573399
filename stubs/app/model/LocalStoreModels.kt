// Plain stand-ins for the MoEngage core SDK's storage models (not served) that the LocalDataStore
// contract names; nothing in the tree reads a member of them, so they hold none.
package app.model

/** The SDK's stored device attribute, as the storage contract names it. */
typealias DeviceAttribute = sdk.model.DeviceAttribute

/** A snapshot of the SDK's stored state, built for a backup. */
class BackupData

/** The device's stored tracking preferences. */
class DevicePreferences

/** The SDK's stored enable/disable policy. */
class PolicyState

/** The SDK's stored settings, as synced. */
class SdkSettings
