// Plain stand-in for CameraX's internal image proxy result (not served here); only what the merged dispatcher cases call.
package imageproc

import camerax.ImageFrame

class ProxyResult(@JvmField val frame: ImageFrame)
