// Plain stand-in for CameraX's internal listenable future type (not served here); only what the merged dispatcher cases call.
package concurrent

import com.google.common.util.concurrent.ListenableFuture

interface ObservableFuture<T> : ListenableFuture<T>
