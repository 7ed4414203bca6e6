/*
 * Singleton object that declares no members.
 */
package com.alronor.emotionvalue.event.livedata

object LiveDataId
