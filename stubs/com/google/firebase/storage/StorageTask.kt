// Plain stand-in for Firebase Storage's task internals (not served here); only what the merged dispatcher cases call.
package com.google.firebase.storage

/** An upload or download task. */
open class StorageTask {
    /** The state a task reports to its listeners. */
    interface SnapshotBase

    companion object {
        /** State changes a user call may ask for: from state to the states it may move to. */
        @JvmField
        val ValidUserInitiatedStateChanges: HashMap<Int, HashSet<Int>> = HashMap()
    }
}

/** Keeps the tasks in progress. */
class StorageTaskManager {
    private val tasks = HashSet<StorageTask>()

    fun register(task: StorageTask) = synchronized(tasks) { tasks.add(task) }

    fun unRegister(task: StorageTask) = synchronized(tasks) { tasks.remove(task) }

    companion object {
        private val instance = StorageTaskManager()

        @JvmStatic
        fun getInstance(): StorageTaskManager = instance
    }
}

/** Delivers a task's state to one listener. */
class TaskListenerImpl {
    fun interface OnRaise {
        fun raise(listener: Any?, snapshot: StorageTask.SnapshotBase?)
    }
}
