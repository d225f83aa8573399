// Plain stand-in for CameraX's internal camera instance (not served here); only what the merged dispatcher cases call.
package camera

class CameraInstance
