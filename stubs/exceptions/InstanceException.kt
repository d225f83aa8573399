// Stand-in for the marketing SDK's instance exception (not served): thrown when no SDK instance
// matches the requested app id.
package exceptions

class InstanceException(message: String) : Exception(message)
