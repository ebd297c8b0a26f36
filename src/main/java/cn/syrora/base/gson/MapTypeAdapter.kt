/*
 * Gson adapter that builds plain collections from JSON by recursive descent: read looks at the
 * next token and calls itself for each array element and object value.
 */
package cn.syrora.base.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads JSON objects into maps whose whole numbers stay Long (Gson's default makes every number
 * a Double); fractions are Double, nested objects LinkedHashMap, arrays ArrayList.
 */
class MapTypeAdapter : TypeAdapter<Any>() {

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) list.add(read(reader))
                reader.endArray()
                list
            }
            JsonToken.BEGIN_OBJECT -> {
                val map = LinkedHashMap<String, Any?>()
                reader.beginObject()
                // A repeated key keeps the later value.
                while (reader.hasNext()) map[reader.nextName()] = read(reader)
                reader.endObject()
                map
            }
            JsonToken.STRING -> reader.nextString()
            JsonToken.NUMBER -> {
                // The number's literal text decides its type: 42 becomes Long 42, while 4.0, 1e3
                // or a whole number beyond Long's range fails toLongOrNull and becomes a Double.
                val number = reader.nextString()
                number.toLongOrNull() ?: number.toDouble()
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> throw IllegalStateException("Unexpected " + reader.peek())
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        // Writes with a fresh default Gson, using the value's runtime class; a null value is
        // passed with Any as its type.
        Gson().toJson(value, value?.javaClass ?: Any::class.java, out)
    }
}
