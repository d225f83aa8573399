// Plain stand-in for the MoEngage core SDK's stored device state (not served); the LocalDataStore
// contract saves and reads it whole, so it holds no members.
package app.device

class DeviceContext
