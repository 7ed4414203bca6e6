/*
 * Retrofit converter factory that reads response bodies with a lenient Gson JsonReader and turns
 * an empty body into null instead of a parse error. Request bodies are written by the same Gson
 * instance as UTF-8 JSON. create falls back to a default Gson when it is given null.
 */
package com.alronor.emotionvalue.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.EOFException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 宽松的Gson转换器（调试模式使用）
 * 响应以宽松模式解析，允许不规范的JSON；空响应体转换为null。
 */
class LenientGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        /**
         * Content type used for every request body this factory produces.
         */
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        fun create(gson: Gson?): LenientGsonConverterFactory {
            return LenientGsonConverterFactory(gson ?: Gson())
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The adapter is looked up once per type when Retrofit builds the converter, then reused
        // for each response.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val reader: JsonReader = gson.newJsonReader(it.charStream())
                reader.isLenient = true
                // An empty or whitespace-only body either peeks as END_DOCUMENT or throws
                // EOFException; both count as empty, so the converter returns null instead of
                // failing.
                val empty = try { reader.peek() == JsonToken.END_DOCUMENT } catch (e: EOFException) { true }
                if (empty) null else adapter.read(reader)
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return Converter<Any?, RequestBody> { value ->
            val buffer = Buffer()
            val writer = gson.newJsonWriter(buffer.outputStream().writer(Charsets.UTF_8))
            adapter.write(writer, value)
            // Closing flushes the writer's buffered characters into the Buffer; reading before
            // this could give a truncated or empty body.
            writer.close()
            // readByteString drains the buffer into an immutable body with the JSON media type.
            buffer.readByteString().toRequestBody(MEDIA_TYPE)
        }
    }
}
