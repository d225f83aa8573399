// Stand-in for the marketing SDK's device preferences (not served).
package config

class DevicePreferences
