// Plain stand-in for Firebase Storage's upload task and progress listener (not served here); only what
// ralrevik/application/utils/UploadProgressListener reads. The putStream stand-in reports no progress.
package com.google.firebase.storage

/** Told of an upload's progress with a snapshot of it. */
fun interface OnProgressListener<T> {
    fun onProgress(snapshot: T)
}

/** An upload of totalByteCount bytes. */
open class UploadTask(val totalByteCount: Long) : StorageTask() {
    /** The upload's state when reported: the bytes sent so far out of the task's total. */
    inner class TaskSnapshot(val bytesTransferred: Long) : StorageTask.SnapshotBase {
        val totalByteCount: Long get() = this@UploadTask.totalByteCount
    }
}
