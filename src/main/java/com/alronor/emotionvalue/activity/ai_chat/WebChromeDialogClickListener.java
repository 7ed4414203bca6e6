/*
 * Completes a JavaScript dialog result from a native dialog button. The action code picked at
 * construction decides which static handler on the web chrome client receives the stored JsResult,
 * the dialog and the pressed button index. Each instance serves one button, so a positive and a
 * negative listener can hold the same JsResult.
 */
package com.alronor.emotionvalue.activity.ai_chat;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Dialog button listener that completes a {@link JsResult} through the handler chosen by {@code action}. */
public final class WebChromeDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final JsResult jsResult;

    public WebChromeDialogClickListener(JsResult jsResult, int action) {
        this.action = action;
        this.jsResult = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        JsResult jsResult = this.jsResult;
        switch (action) {
            case 0:
                AIChatActivity$initWebChromeClient$1.confirmBeforeUnload(jsResult, dialogInterface, which);
                return;
            case 1:
                AIChatActivity$initWebChromeClient$1.cancelBeforeUnload(jsResult, dialogInterface, which);
                return;
            case 2:
                AIChatActivity$initWebChromeClient$1.confirmJsAlert(jsResult, dialogInterface, which);
                return;
            case 3:
                AIChatActivity$initWebChromeClient$1.confirmJsConfirm(jsResult, dialogInterface, which);
                return;
            // Codes 4 and above, and any negative code, cancel the confirm dialog.
            default:
                AIChatActivity$initWebChromeClient$1.cancelJsConfirm(jsResult, dialogInterface, which);
                return;
        }
    }
}
