// Stand-in for the marketing SDK's device type (not served).
package app.model

enum class DeviceType { MOBILE, TABLET, TV }
