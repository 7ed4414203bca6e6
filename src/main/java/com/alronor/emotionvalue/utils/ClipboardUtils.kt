/*
 * Wraps the system ClipboardManager for plain-text copy, read, clear and presence checks. Each
 * call looks the service up from the given Context; if it is not a ClipboardManager, writes do
 * nothing and reads return null or false.
 */
package com.alronor.emotionvalue.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板工具类
 */
object ClipboardUtils {
    
    /**
     * 复制文本到剪贴板
     */
    fun copyText(context: Context, text: String, label: String = "text") {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard?.setPrimaryClip(clip)
    }
    
    /**
     * 从剪贴板获取文本
     */
    fun getText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = clipboard?.primaryClip
        return if (clip != null && clip.itemCount > 0) {
            // Only the first item is read. Its text is null for items that carry only an Intent or
            // URI, so the result is null then too.
            clip.getItemAt(0).text?.toString()
        } else {
            null
        }
    }
    
    /**
     * 清空剪贴板
     */
    fun clear(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // Clearing sets an empty plain-text clip rather than removing the clip, so a clip is still
        // present afterwards.
        val clip = ClipData.newPlainText("", "")
        clipboard?.setPrimaryClip(clip)
    }
    
    /**
     * 检查剪贴板是否有内容
     */
    fun hasText(context: Context): Boolean {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // Reports whether any primary clip exists, whatever its content type.
        return clipboard?.hasPrimaryClip() == true
    }
}
