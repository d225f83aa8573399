// Stand-in for the marketing SDK's remote log entry (not served).
package remotelog

class RemoteLog
