/*
 * Drives the chat input bar's panels: an emoji grid, a second panel, and a voice input mode that
 * swaps the text field for a hold-to-talk label. The host passes in every view plus callbacks for
 * keyboard state, keyboard hiding, scrolling and recording, so this class only changes visibility
 * and forwards events. Each toggle hides the keyboard and closes the other panel first, so these
 * methods leave at most one panel open. Voice mode comes from ChatVoiceViewModel LiveData, so
 * observeVoiceState must be called for the views to follow it, and setupEmojiPanel fills the grid
 * before it is shown.
 */
package com.alronor.emotionvalue.utils.chat

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.viewmodel.ChatVoiceViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 聊天面板管理器：处理表情、更多功能、语音输入面板的显示与切换
 */
class ChatPanelManager(
    private val context: Context,
    private val glEmojiPanel: GridLayout,
    private val etMessage: EditText,
    private val svEmojiPanel: View,
    private val llMorePanel: View,
    private val ivVoice: ImageView,
    private val tvHoldToTalk: TextView,
    private val ivEmoji: View,
    private val tvSend: View,
    private val voiceViewModel: ChatVoiceViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val coroutineScope: CoroutineScope,
    private val isShowKeybord: () -> Boolean,
    private val hideKeyboard: () -> Unit,
    private val scrollToBottom: () -> Unit,
    private val onRequestRecord: () -> Unit,
    private val onStopRecord: (Boolean) -> Unit,
) {

    /**
     * Rebuilds the grid from ChatDataUtil.emojiList on every call; removeAllViews runs first, so
     * repeated calls do not duplicate cells.
     */
    fun setupEmojiPanel() {
        glEmojiPanel.removeAllViews()
        glEmojiPanel.columnCount = 8
        context.resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
        ChatDataUtil.emojiList.forEach { emoji ->
            val tv = TextView(context).apply {
                text = emoji
                textSize = 24f
                gravity = Gravity.CENTER
                // Width 0 with a column weight of 1 makes the 8 columns share the grid width
                // equally, so each emoji cell gets one eighth of it.
                layoutParams = GridLayout.LayoutParams().apply {
                    width = 0
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    setMargins(4, 8, 4, 8)
                }
                setOnClickListener { insertEmoji(emoji) }
            }
            glEmojiPanel.addView(tv)
        }
    }

    fun toggleEmojiPanel() {
        hideKeyboard()
        llMorePanel.visibility = View.GONE
        // Panel state is read from the view's own visibility; no separate flag is kept.
        val isVisible = svEmojiPanel.visibility == View.VISIBLE
        if (isVisible) {
            svEmojiPanel.visibility = View.GONE
        } else {
            // When the keyboard is reported showing, the panel appears 50 ms later on
            // coroutineScope, after hideKeyboard has been asked to close the keyboard, rather than
            // at the same moment.
            if (isShowKeybord()) {
                coroutineScope.launch {
                    delay(50)
                    svEmojiPanel.visibility = View.VISIBLE
                    scrollToBottom()
                }
            } else {
                svEmojiPanel.visibility = View.VISIBLE
                scrollToBottom()
            }
        }
    }

    /**
     * Same flow as toggleEmojiPanel with the two panels' roles swapped: close the emoji panel,
     * then open or close this one.
     */
    fun toggleMorePanel() {
        hideKeyboard()
        svEmojiPanel.visibility = View.GONE
        val isVisible = llMorePanel.visibility == View.VISIBLE
        if (isVisible) {
            llMorePanel.visibility = View.GONE
        } else {
            if (isShowKeybord() == true) {
                coroutineScope.launch {
                    delay(50)
                    llMorePanel.visibility = View.VISIBLE
                    scrollToBottom()
                }
            } else {
                llMorePanel.visibility = View.VISIBLE
                scrollToBottom()
            }
        }
    }

    /**
     * ivVoice is visible only when AppConfigManager.isHide() returns true; otherwise the icon is
     * removed and voice mode, if on, is switched off so it is not left active while its icon is
     * gone.
     */
    fun updateVoiceIconVisibility() {
        val hide = AppConfigManager.isHide()
        ivVoice.visibility = if (hide) View.VISIBLE else View.GONE
        if (!hide && voiceViewModel.isVoiceInputMode.value == true) {
            voiceViewModel.setVoiceInputMode(false)
        }
    }

    /**
     * DOWN starts recording; UP stops with false and CANCEL with true, so the callback can tell a
     * normal release from a cancelled gesture. Other actions such as MOVE are ignored.
     */
    fun handleRecordTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onRequestRecord.invoke()
            MotionEvent.ACTION_UP -> onStopRecord.invoke(false)
            MotionEvent.ACTION_CANCEL -> onStopRecord.invoke(true)
        }
    }

    /**
     * Each call registers new observers, so call it once per lifecycleOwner. In voice mode the
     * hold-to-talk label replaces the text field, emoji icon and send button, and ivVoice shows a
     * keyboard icon; leaving it restores them and shows send only when the typed text is not
     * blank.
     */
    fun observeVoiceState() {
        voiceViewModel.isVoiceInputMode.observe(lifecycleOwner) { isVoiceMode ->
            tvHoldToTalk.visibility = if (isVoiceMode) View.VISIBLE else View.GONE
            etMessage.visibility = if (isVoiceMode) View.GONE else View.VISIBLE
            ivEmoji.visibility = if (isVoiceMode) View.GONE else View.VISIBLE
            ivVoice.setImageResource(if (isVoiceMode) R.drawable.ic_keyboard else R.drawable.ic_mic)

            if (isVoiceMode) {
                tvSend.visibility = View.GONE
            } else {
                tvSend.visibility = if (etMessage.text.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            if (isVoiceMode) {
                hideKeyboard()
            }
        }

        voiceViewModel.isRecording.observe(lifecycleOwner) { isRecording ->
            tvHoldToTalk.text = if (isRecording) "松开 发送" else "按住 说话"
        }
    }

    /**
     * Inserts at selectionStart, so any selected text is kept and the emoji goes in front of it.
     */
    private fun insertEmoji(emoji: String) {
        val cursor = etMessage.selectionStart
        etMessage.text?.insert(cursor, emoji)
    }
}
