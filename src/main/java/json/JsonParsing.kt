package json

import android.util.JsonReader
import android.util.JsonToken

/** Reads JSON values from a [JsonReader]. */
object JsonParsing {
    /** Parses one value from a reader. */
    fun interface Parser<T> {
        fun parse(reader: JsonReader): T
    }

    /**
     * Reads the next value: objects become maps, arrays lists, numbers Double, and null stays null.
     */
    @JvmStatic
    fun readValue(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) map[reader.nextName()] = readValue(reader)
            reader.endObject()
            map
        }
        JsonToken.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) list.add(readValue(reader))
            reader.endArray()
            list
        }
        JsonToken.STRING -> reader.nextString()
        JsonToken.NUMBER -> reader.nextDouble()
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        else -> {
            reader.skipValue()
            null
        }
    }
}
