// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.datasource

import android.content.Context

interface TransferListener

interface DataSource {
    fun interface Factory {
        fun createDataSource(): DataSource
    }
}

class DefaultHttpDataSource : DataSource {
    class Factory : DataSource.Factory {
        override fun createDataSource(): DataSource = DefaultHttpDataSource()
    }
}

class FileDataSource : DataSource {
    class Factory : DataSource.Factory {
        override fun createDataSource(): DataSource = FileDataSource()
    }
}

class DefaultDataSource : DataSource {
    class Factory(context: Context, private val upstream: DataSource.Factory) : DataSource.Factory {
        private var listener: TransferListener? = null
        fun setTransferListener(listener: TransferListener?): Factory = apply { this.listener = listener }
        override fun createDataSource(): DataSource = DefaultDataSource()
    }
}
