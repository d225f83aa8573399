// Plain stand-in for kotlinx.serialization's internal object (singleton) serializer (internal in the served jar); only what the merged dispatcher cases call.
package serializers

class SingletonSerializer(val annotations: List<Annotation> = emptyList())
