package com.alronor.emotionvalue.credit;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.activity.MainActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps a user takes on the quota, bill and bank-card screens. */
final class Steps {
    private Steps() {}

    /** The main screen on a tab (0 home, 4 Mine), as the bottom bar opens it. */
    static MainActivity main(int tab) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", tab)).setup().get();
    }

    /** The screen the last click opened (a click may wait for an answer of the backend first). */
    static <T extends Activity> T next(Activity from) throws Exception {
        waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTestSupport.start(shadowOf(from).getNextStartedActivity());
    }

    /** The intent the last click started, without starting it (a browser, a web page). */
    static Intent started(Activity from) {
        waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The popup that shows last, once it holds this view. */
    static View popup(int viewId) {
        waitUntil("a popup", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.getWindow().getDecorView().findViewById(viewId) != null;
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void waitFor(View root, String text) {
        waitUntil("\"" + text + "\"", () -> texts(root).contains(text));
    }

    static void waitForToast(String text) {
        waitUntil("the toast \"" + text + "\"", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    /** The list row that shows this text. */
    static View row(View root, String text) {
        waitFor(root, text);
        return AppTestSupport.row(root, text);
    }

    /** The list's row at this position, scrolled into view as a user would. */
    static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Fills and sends the card-binding page at this address, as its form does. */
    static String bindCard(String pageUrl, String holder, String bank, String cardNo) throws Exception {
        String form = "bankUserName=" + enc(holder) + "&certNo=11010119900307001X&bankName=" + enc(bank) + "&bankCardNo=" + cardNo;
        HttpURLConnection c = (HttpURLConnection) new URL(pageUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
