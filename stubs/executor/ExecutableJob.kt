// Stand-in for the MoEngage core SDK's job (not served): a tagged Runnable for the task handler.
package executor

class ExecutableJob(val jobTag: String, val isSynchronous: Boolean, val runnable: Runnable)
