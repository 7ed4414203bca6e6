package com.alronor.emotionvalue.message;

import static com.alronor.emotionvalue.AppTestSupport.waitUntil;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.bean.login.LoginResponse;
import com.alronor.emotionvalue.fragment.MessageFragment;
import com.alronor.emotionvalue.manager.UserDataManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The way a user comes to the message and chat screens: sign in, start the app, tap the tabs. */
final class MessageTestSupport {
    static LoginResponse user;

    private MessageTestSupport() {}

    /** Starts the app as AppTestSupport.startApp does and keeps the signed-in user (null for nobody). */
    static MainActivity startApp(String phone) throws Exception {
        MainActivity main = AppTestSupport.startApp(phone);
        user = UserDataManager.INSTANCE.getUserDetail();
        return main;
    }

    /** Taps a bottom tab: 3 messages, 4 mine. */
    static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.lottieBottomNav)).getChildAt(index).performClick();
    }

    static MessageFragment messages(MainActivity main) {
        return (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
    }

    /** The message tab's sub-page of that type. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        return type.cast(messages(main).getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /** The row at that position of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the answer to the read mark that a tap on the list's first row sent (its state turns 1). */
    static void markedRead(RecyclerView list) {
        waitUntil("the read mark", () -> {
            Object item = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
            try {
                return Integer.valueOf(1).equals(item.getClass().getMethod("getState").invoke(item));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Puts a station message for the signed-in user into the backend stand-in's data, as the order
     * and billing side of the backend does when an order or a bill changes.
     */
    static void notice(String json) throws Exception {
        JsonObject message = JsonParser.parseString(json).getAsJsonObject();
        message.addProperty("uid", user.getUid());
        AppTestSupport.backendData().getAsJsonArray("messages").add(message);
    }

    /** Puts a conversation with a shop's customer service on the signed-in user, as the shop's replies make it. */
    static void conversation(String json) throws Exception {
        for (JsonElement u : AppTestSupport.backendData().getAsJsonArray("users")) {
            if (user.getUid().equals(u.getAsJsonObject().get("uid").getAsString())) {
                if (!u.getAsJsonObject().has("chats")) {
                    u.getAsJsonObject().add("chats", new JsonArray());
                }
                u.getAsJsonObject().getAsJsonArray("chats").add(JsonParser.parseString(json));
            }
        }
    }

    /** Mine → the service icon: the popup's list (online service, phone). */
    static RecyclerView servicePopup(MainActivity main) {
        tab(main, 4);
        main.findViewById(R.id.ivCustomerService).performClick();
        return AppTestSupport.dialogWith(R.id.rvCustomerService).findViewById(R.id.rvCustomerService);
    }
}
