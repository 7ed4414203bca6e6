/*
 * Covers the customer-service phone, the login redirect for a signed-out user and the floating AI
 * assistant button. The phone and assistant paths each end in an intent taken with
 * AppTestSupport.started and checked for its action, data or target class. The assistant test then
 * starts that intent and compares the URL its WebView loaded with the one the intent carried.
 */
package com.alronor.emotionvalue.message;

import static com.alronor.emotionvalue.message.MessageTestSupport.row;
import static com.alronor.emotionvalue.message.MessageTestSupport.startApp;
import static com.alronor.emotionvalue.message.MessageTestSupport.servicePopup;
import static com.alronor.emotionvalue.message.MessageTestSupport.user;
import static com.alronor.emotionvalue.message.MessageTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.login.AccountLoginActivity;
import com.alronor.emotionvalue.activity.ai_chat.AIChatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer-service phone and the AI assistant. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void servicePhoneFromTheServerIsDialled() throws Exception {
        MainActivity main = startApp("13917000008");
        // Row 1 of the service popup is the phone entry.
        row(servicePopup(main), 1).performClick();
        Intent dial = AppTestSupport.started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // An ACTION_DIAL intent hands the number to a dialer as a tel: URI.
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void signedOutUserHasNoAssistantAndGoesToLoginForService() throws Exception {
        // startApp(null) signs nobody in, so the floating button's label is absent from the
        // content view.
        MainActivity main = startApp(null);
        assertFalse(AppTestSupport.texts(main.findViewById(android.R.id.content)).contains("AI助手"));
        tab(main, 4);
        // Without a user, the service icon leads to the login page instead of the popup.
        main.findViewById(R.id.ivCustomerService).performClick();
        assertEquals(AccountLoginActivity.class.getName(), AppTestSupport.started(main).getComponent().getClassName());
    }

    /** A short tap (no drag) on the floating assistant button over the screen. */
    static void tapFloatButton(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // The button is the content view's last child, laid over the screen; the exact text check
        // makes sure it is the assistant button.
        View button = content.getChildAt(content.getChildCount() - 1);
        assertEquals("AI助手\n", AppTestSupport.texts(button));
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart, with no MOVE between them, so the button sees
        // a tap and not a drag.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void floatingButtonOpensTheAssistantForTheUser() throws Exception {
        MainActivity main = startApp("13917000009");
        tapFloatButton(main);
        Intent open = AppTestSupport.started(main);
        assertEquals(AIChatActivity.class.getName(), open.getComponent().getClassName());
        // The assistant URL must end with the signed-in user's uid as user_id.
        assertTrue(open.getStringExtra("url").endsWith("user_id=" + user.getUid()));

        AIChatActivity assistant = AppTestSupport.start(open);
        // The WebView is the first child of flRootWebView, and its shadow records the last URL
        // loaded.
        WebView page = (WebView) ((ViewGroup) assistant.findViewById(R.id.flRootWebView)).getChildAt(0);
        assertEquals(open.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }
}
