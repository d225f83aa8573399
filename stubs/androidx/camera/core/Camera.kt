// Stand-in for androidx.camera (not served): a camera device that delivers no frames but lets the code run.
package androidx.camera.core

import java.util.concurrent.Executor

interface CameraControl {
    fun enableTorch(torch: Boolean)
}

interface Camera {
    val cameraControl: CameraControl
}

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(1)
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(0)
    }
}

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    val imageInfo: ImageInfo
    fun toBitmap(): android.graphics.Bitmap
    override fun close()
}

abstract class UseCase

class Preview private constructor() : UseCase() {
    interface SurfaceProvider

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) { surfaceProvider = provider }

    class Builder {
        fun build(): Preview = Preview()
    }
}

class ImageAnalysis private constructor(val backpressureStrategy: Int) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) { this.analyzer = analyzer }

    fun clearAnalyzer() { analyzer = null }

    class Builder {
        private var strategy = STRATEGY_KEEP_ONLY_LATEST
        fun setBackpressureStrategy(strategy: Int): Builder = apply { this.strategy = strategy }
        fun build(): ImageAnalysis = ImageAnalysis(strategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
    }
}
