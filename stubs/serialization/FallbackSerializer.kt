// Plain stand-in for kotlinx.serialization's contextual serializer with its fallback (the fallback is private in the served jar); only what the merged dispatcher cases call.
package serialization

import kotlinx.serialization.KSerializer

class FallbackSerializer(val fallbackSerializer: KSerializer<*>?)
