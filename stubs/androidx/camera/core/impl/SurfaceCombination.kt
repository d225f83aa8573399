// Plain stand-in for CameraX's guaranteed-surface-combination types (androidx.camera, not served here); only what the callers use.
package androidx.camera.core.impl

/** One stream's kind and size. */
class SurfaceConfig private constructor(val configType: ConfigType, val configSize: ConfigSize) {
    enum class ConfigType
    enum class ConfigSize

    companion object {
        @JvmStatic
        fun create(type: ConfigType, size: ConfigSize): SurfaceConfig = SurfaceConfig(type, size)
    }
}

/** A set of streams a camera supports at once. */
class SurfaceCombination {
    val surfaceConfigList: MutableList<SurfaceConfig> = ArrayList()

    fun addSurfaceConfig(surfaceConfig: SurfaceConfig): Boolean = surfaceConfigList.add(surfaceConfig)
}
