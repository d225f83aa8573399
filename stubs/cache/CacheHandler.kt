// Plain stand-in for MoEngage's internal cache hook (not served here); only what the merged dispatcher cases call.
package cache

interface CacheHandler
