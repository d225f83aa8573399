// Plain stand-in for MoEngage's internal network repository (not served here); only what the merged dispatcher cases call.
package remote

class RequestWrapper(val remoteRepository: RequestStore)
