// Plain stand-in for a library's internal (R8-renamed) bundle of strings handed to a storage provider (not served here); only what the merged dispatcher cases call.
package app.model

class StringBundleInput(val values: Map<String, String> = emptyMap())
