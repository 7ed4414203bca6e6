/*
 * Recursively turns org.json objects and arrays into plain Kotlin maps and lists, leaving every
 * other value as it is.
 */
package com.alronor.emotionvalue.expansions

import org.json.JSONArray
import org.json.JSONObject

/**
 * Nested values convert depth first; primitives and JSONObject.NULL pass through unchanged, and
 * maps keep the keys() iteration order.
 */
private fun resolve(json: Any): Any {
    return when (json) {
        is JSONObject -> {
            val map = mutableMapOf<String, Any>()
            json.keys().forEach { key: String ->
                map[key] = resolve(json.get(key))
            }
            map
        }
        is JSONArray -> {
            val list = mutableListOf<Any>()
            for (i in 0 until json.length()) {
                list.add(resolve(json.get(i)))
            }
            list
        }
        else -> json
    }
}

fun JSONArray.toList(): List<Any> = resolve(this) as List<Any>

fun JSONObject.toMap(): Map<String, Any> = resolve(this) as Map<String, Any>
