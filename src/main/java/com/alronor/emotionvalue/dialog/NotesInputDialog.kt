/*
 * Shows a centered dialog for editing a note, with a live "n/200" character counter. It returns
 * the text, cut to 200 characters, through a listener. Callers chain setInitialNotes and
 * setOnConfirmListener before showing. performShow builds a fresh Dialog and its views on each
 * show, and performDismiss releases them.
 */
package com.alronor.emotionvalue.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.dialog.common.BaseDialog

/**
 * Notes input dialog extending BaseDialog.
 */
class NotesInputDialog(context: Context) : BaseDialog(context) {

    /**
     * These view and dialog references exist only between performShow and performDismiss. The code
     * reaches them through safe calls so it stays harmless once they are null.
     */
    private var dialog: Dialog? = null
    private var etNotes: EditText? = null
    private var tvCharCount: TextView? = null
    private var btnCancel: TextView? = null
    private var btnConfirm: TextView? = null

    /**
     * initialNotes is not cleared by performDismiss, so it stays in place for the next show.
     */
    private var initialNotes: String = ""
    private var onConfirmListener: ((String) -> Unit)? = null

    /**
     * Returns this so the setters can be chained.
     */
    fun setInitialNotes(notes: String): NotesInputDialog {
        this.initialNotes = notes
        return this
    }

    fun setOnConfirmListener(listener: (String) -> Unit): NotesInputDialog {
        this.onConfirmListener = listener
        return this
    }

    /**
     * Shows the dialog safely.
     */
    override fun showDialog() {
        safeShow()
    }

    /**
     * Dismisses the dialog safely.
     */
    override fun dismiss() {
        safeDismiss()
    }

    /**
     * Override destroy() to ensure cleanup is performed.
     */
    override fun destroy() {
        // performDismiss runs before super.destroy() so that the dialog, the views and the
        // listener are released even if the dialog was never dismissed.
        performDismiss()
        super.destroy()
    }

    override fun performShow() {
        // With an invalid context nothing is built, and the view fields stay null.
        if (!isContextValid()) return

        mContext?.let { context ->
            dialog = Dialog(context)

            val view = LayoutInflater.from(context).inflate(R.layout.dialog_notes_input, null)

            etNotes = view.findViewById(R.id.et_notes)
            tvCharCount = view.findViewById(R.id.tv_char_count)
            btnCancel = view.findViewById(R.id.btn_cancel)
            btnConfirm = view.findViewById(R.id.btn_confirm)

            // Set initial notes if provided
            etNotes?.setText(initialNotes)
            // The counter is set by hand here because the TextWatcher is added after setText, so
            // the initial text does not trigger it.
            updateCharCount(initialNotes.length)

            // Set cursor at the end
            etNotes?.setSelection(initialNotes.length)

            // Character count listener
            etNotes?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every edit, and a null sequence counts as 0.
                    updateCharCount(s?.length ?: 0)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            btnCancel?.setOnClickListener { onFirstClick(it) }

            btnConfirm?.setOnClickListener { onSecondClick(it) }

            configureCenterDialog(dialog, view, 300, -1, 0, true)
            dialog?.show()

            // Focus on EditText and move the cursor to the end
            etNotes?.postDelayed({
                // The 100 ms delay lets the dialog finish showing before focus is requested.
                // Afterwards the cursor is moved to the end of the current text again.
                etNotes?.requestFocus()
                etNotes?.let { editText ->
                    editText.setSelection(editText.text?.length ?: 0)
                }
            }, 100)
        }
    }

    fun onFirstClick(view: View?) {
        dismiss()
    }

    fun onSecondClick(view: View?) {
        // Only the first 200 characters are kept. For example, 250 typed characters produce a
        // 200-character string, and an unset EditText produces "".
        val notes = etNotes?.text?.toString()?.take(200) ?: ""
        onConfirmListener?.invoke(notes)
        dismiss()
    }

    override fun performDismiss() {
        // The listener is cleared here too. After this, confirm reports nothing until
        // setOnConfirmListener is called again.
        safeCleanupDialog(dialog, "NotesInputDialog")
        cleanupViews(etNotes, tvCharCount, btnCancel, btnConfirm)

        dialog = null
        etNotes = null
        tvCharCount = null
        btnCancel = null
        btnConfirm = null
        onConfirmListener = null
    }

    private fun updateCharCount(length: Int) {
        // For example, 57 characters display as "57/200".
        tvCharCount?.text = "$length/200"
    }
}
