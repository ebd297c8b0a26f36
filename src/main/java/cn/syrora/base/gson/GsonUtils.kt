/*
 * Holds two lazily built Gson instances: a lenient general one, and one that routes
 * HashMap<String, Any> through MapTypeAdapter to parse parameter JSON sent from a web page. The
 * toJson and fromJson helpers wrap the general instance and turn failures into a fallback string
 * or null instead of an exception.
 */
package cn.syrora.base.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.lang.reflect.Type

object GsonUtils {
    /**
     * The getter is exposed to Java as gsonInstance, so it does not clash with the explicit
     * getGson() below.
     */
    @get:JvmName("gsonInstance")
    val gson: Gson by lazy { GsonBuilder().setLenient().create() }

    fun getGson() = gson
    val webSupportedGson: Gson by lazy {
        GsonBuilder().registerTypeAdapter(
                object : TypeToken<HashMap<String, @JvmSuppressWildcards Any>>() {}.type,
                MapTypeAdapter()).create()
    }

    /**
     * 解析前端传回的jsonString
     */
    @JvmStatic
    fun parseWebSupportedParams(json: String?): HashMap<String, Any?>? {
        return if (json == null) null
        else webSupportedGson.fromJson(json, object : TypeToken<HashMap<String, @JvmSuppressWildcards Any?>>() {}.type)
    }

    @JvmStatic
    fun toJson(obj: Any): String {
        // Falls back to the object's toString(), and to an empty string if that also throws.
        try {
            return gson.toJson(obj)
        } catch (e: Exception) {
            try {
                return obj.toString()
            } catch (e: Exception) {
            }
        }

        return ""
    }

    /**
     * 对象转Json
     */
    @JvmStatic
    fun toJsonOrNull(obj: Any?): String? {
        return gson.toJson(obj)
    }

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        // Null or empty json makes Gson return null; malformed json is logged and also yields
        // null.
        var result: T? = null
        try {
            result = gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun <T> fromJson(json: String?, typeOfT: Type): T? {
        var result: T? = null
        try {
            result = gson.fromJson(json, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    @JvmStatic
    fun <T> fromJson(reader: Reader, typeOfT: Type): T? {
        var result: T? = null
        try {
            result = gson.fromJson(reader, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
