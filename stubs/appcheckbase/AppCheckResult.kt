// Plain stand-in for Firebase App Check's token base type (firebase-appcheck, not served here); only what the merged dispatcher cases call.
package appcheckbase

abstract class AppCheckResult {
    abstract fun asString(): String
}
