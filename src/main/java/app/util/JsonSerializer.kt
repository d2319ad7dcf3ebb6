package app.util

import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type

/** Reads JSON into objects of a given (possibly generic) type with Gson. */
class JsonSerializer(private val gson: Gson = Gson()) {
    fun <T> fromJson(reader: Reader?, type: Type): T = gson.fromJson(reader, type)
}
