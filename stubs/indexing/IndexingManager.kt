// Plain stand-in for the Facebook SDK's internal codeless indexing manager (not public in the served facebook-core 16.3.0); only what the merged dispatcher cases call.
package indexing

import java.util.Timer

class IndexingManager {
    var timer: Timer? = null
    var pendingIndexing: String? = null

    companion object {
        const val TAG = "ViewIndexer"
    }
}
