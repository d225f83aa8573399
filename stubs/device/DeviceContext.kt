// Stand-in for the marketing SDK's device context (not served).
package device

class DeviceContext
