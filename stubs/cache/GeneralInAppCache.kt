// Plain stand-in for MoEngage's internal general in-app config cache (not served here); only what the merged dispatcher cases call.
package cache

/** The general in-apps read from config; null until loaded. */
var generalInAppFromConfig: List<Any>? = null
