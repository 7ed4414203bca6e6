package com.alronor.emotionvalue.credit;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** Steps a user takes on the quota, bill and bank-card screens. */
final class Steps {
    private Steps() {}

    /** The main screen on a tab (0 home, 4 Mine), as the bottom bar opens it. */
    static MainActivity main(int tab) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", tab)).setup().get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void waitFor(View root, String text) {
        waitUntil("\"" + text + "\"", () -> texts(root).contains(text));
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
