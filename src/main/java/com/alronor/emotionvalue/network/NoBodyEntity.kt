package com.alronor.emotionvalue.network

/**
 * 空实体
 */
class NoBodyEntity
