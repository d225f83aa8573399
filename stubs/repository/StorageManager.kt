// Plain stand-in for MoEngage's internal session component (not served here); only what the merged dispatcher cases call.
package repository

class StorageManager
