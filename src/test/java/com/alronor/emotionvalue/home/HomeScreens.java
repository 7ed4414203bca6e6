package com.alronor.emotionvalue.home;


import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.activity.MainActivity;
import com.blankj.utilcode.util.SPUtils;

/** The way into the home area that the tests share: the start up to MainActivity, and list taps. */
final class HomeScreens {
    private HomeScreens() {}

    /** A returning user's start (consent given, guide seen): the launcher, then the main screen it opens. */
    static MainActivity openMain() throws Exception {
        SPUtils.getInstance().put("isProtocol", "isProtocol");
        SPUtils.getInstance().put("isFirstOpen", "firstOpen");
        Activity splash = AppTestSupport.launch();
        return AppTestSupport.next(splash);
    }

    static boolean shows(Activity activity, String text) {
        return AppTestSupport.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Taps the row of the list whose texts hold the given text. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestSupport.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first view of the type below root that shows the text. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && AppTestSupport.texts(root).contains(text)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
