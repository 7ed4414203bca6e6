package com.alronor.emotionvalue.userdata;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps a user takes on the screens of addresses, coupons, invoices and the wishlist. */
final class Ui {
    private Ui() {}

    /** The Mine tab, as the bottom bar opens it. */
    static MainActivity mine() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4)).setup().get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog that shows last (a popup, a confirm box). */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    static void waitFor(View root, String text) {
        waitUntil("\"" + text + "\"", () -> texts(root).contains(text));
    }

    static void click(View root, String text) {
        TextView view = AppTestSupport.withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on\n" + texts(root));
        }
        view.performClick();
    }
}
