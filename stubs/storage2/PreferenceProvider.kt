// Plain stand-in for MoEngage's internal analytics component (not served here); only what the merged dispatcher cases call.
package storage2

class PreferenceProvider
