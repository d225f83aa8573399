// Plain stand-in for MoEngage's internal inbox refresh trigger (not served here); only what the merged dispatcher cases call.
package refresh

enum class RefreshType { PULL_TO_REFRESH }
