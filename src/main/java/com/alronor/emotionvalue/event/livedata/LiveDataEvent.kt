/*
 * Mutable data holder pairing an event id string with a typed payload.
 */
package com.alronor.emotionvalue.event.livedata

data class LiveDataEvent<T>(var eventId: String, var data: T)
