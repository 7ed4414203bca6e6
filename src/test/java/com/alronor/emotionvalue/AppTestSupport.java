package com.alronor.emotionvalue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.bean.login.LoginResponse;
import com.alronor.emotionvalue.constant.SpUtilConstant;
import com.alronor.emotionvalue.manager.RongIMManager;
import com.alronor.emotionvalue.manager.UserDataManager;
import com.alronor.emotionvalue.network.RxManager;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import mallapi.MallApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the tests and the start command share: the backend stand-in, waiting, login, screen dumps. */
public final class AppTestSupport {
    private static MallApiServer server;

    private AppTestSupport() {}

    /**
     * Starts the mall-api stand-in once and points the app at it through the stored setting. Each
     * caller starts as a fresh install: blankj's SPUtils keeps its preferences in static fields,
     * which outlive Robolectric's application from one test to the next, and its Utils keeps the
     * first test's application (ActivityUtils' activity list).
     */
    public static synchronized String useBackend() {
        if (server == null) {
            server = MallApiServer.start(0);
        }
        for (String name : new String[] {"spUtils", "csj_sp_name", "location", "one_login_cache", "device_info",
                "short_play_search", "notification_permission", "DiskCacheManager.config"}) {
            SPUtils.getInstance(name).clear(true);
        }
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:" + server.port() + "/";
        SPUtils.getInstance().put(SpUtilConstant.DEFAULT_SERVER_URL, url);
        RxManager.reInit();
        return url;
    }

    /**
     * Runs the main looper (and its clock) until the condition holds; network answers arrive meanwhile.
     * A condition whose lookup fails (row, ...) does not hold yet; its failure is the time-out's cause.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        AssertionError notYet = null;
        while (true) {
            try {
                if (condition.getAsBoolean()) {
                    break;
                }
            } catch (AssertionError e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, notYet);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER, as the launcher would. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given intent names (the next screen a click opened). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the app from its launcher, signed in with the phone (signed out for null), and goes on
     * as a user does: agrees to the privacy policy and passes the guide when they show.
     */
    public static MainActivity startApp(String phone) throws Exception {
        useBackend();
        if (RongIMManager.INSTANCE.isConnected()) {
            RongIMManager.INSTANCE.disconnect(); // the previous test's user
        }
        UserDataManager.INSTANCE.clearUserData();
        if (phone != null) {
            login(phone);
        }
        Activity screen = launch();
        while (!(screen instanceof MainActivity)) {
            Activity current = screen;
            java.util.function.Supplier<Dialog> privacy = () -> ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && d.findViewById(R.id.tv_agree) != null).findFirst().orElse(null);
            waitUntil("the next screen", () -> Shadows.shadowOf(current).peekNextStartedActivity() != null
                    || privacy.get() != null || current.findViewById(R.id.btn_guide_one_next) != null);
            if (privacy.get() != null) {
                privacy.get().findViewById(R.id.tv_agree).performClick();
            }
            if (current.findViewById(R.id.btn_guide_one_next) != null) {
                current.findViewById(R.id.btn_guide_one_next).performClick();
                current.findViewById(R.id.btn_guide_two_next).performClick();
                current.findViewById(R.id.tv_immediate_experience).performClick();
            }
            screen = next(current);
        }
        return (MainActivity) screen;
    }

    /** The main screen on its Mine tab, as a user taps it: logged in as phone, or nobody for null. */
    public static MainActivity mineTab(String phone) throws Exception {
        if (phone != null) {
            login(phone);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), "我的");
        return main;
    }

    /**
     * Opens the Mine tab's sidebar and taps the row with these words once it shows. The drawer
     * slides in as the window is drawn, as on a screen.
     */
    public static void tapSidebar(MainActivity main, String row) {
        main.findViewById(R.id.ivSettings).performClick();
        View window = main.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        View sidebar = main.findViewById(R.id.layoutSidebar);
        waitUntil("the sidebar row " + row, () -> {
            window.draw(screen);
            return tap(sidebar, row);
        });
    }

    /** Starts the screen that the activity opens next (a click may wait for the backend's answer first). */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return start(started(from));
    }

    /** The intent the activity starts next, once it does, without starting it (a browser, a web page). */
    public static Intent started(Activity from) {
        waitUntil("the next screen", () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The shown dialog (popup) that holds this view, once one does; the latest such when several show. */
    public static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog holding view " + viewId, () -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && d.getWindow().getDecorView().findViewById(viewId) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the latest toast contains this text, and returns the toast's whole text. */
    public static String waitForToast(String text) {
        waitUntil("the toast \"" + text + "\"", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the shown text (through its nearest clickable parent); false when no such text shows. */
    public static boolean tap(View v, String text) {
        View target = withText(v, text);
        if (target == null) {
            return false;
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target.performClick();
    }

    /** The shown text view that reads exactly this, or null. */
    public static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Logs a user in through the stand-in's SMS login (the code is read from its console, as a
     * user would read the SMS) and stores the answer as the app does after a login.
     */
    public static LoginResponse login(String phone) throws Exception {
        LoginResponse user = signIn(phone);
        // Screens of earlier tests still send requests; one sent with no login answers 100001, and
        // the app clears the login when that answer lands, so they land before this one is stored.
        okhttp3.Dispatcher calls = RxManager.Companion.getInstance().getOkHttpClient().dispatcher();
        waitUntil("the earlier requests", () -> calls.runningCallsCount() == 0);
        UserDataManager.INSTANCE.saveUserId(user.getUid());
        UserDataManager.INSTANCE.saveToken(user.getToken());
        UserDataManager.INSTANCE.savePhone(user.getTelephone());
        UserDataManager.INSTANCE.saveUserDetail(user);
        return user;
    }

    /** The stand-in's SMS login for this phone, as another device signs in: nothing is stored here. */
    public static LoginResponse signIn(String phone) throws Exception {
        String[] sent = new String[1];
        String code = smsCode(phone, () -> sent[0] = call("GET", "mall-api/member/mall/aliPay/user/sendSmsCode?mobile=" + phone, null));
        Matcher key = Pattern.compile("\"codeKey\":\"([^\"]+)\"").matcher(sent[0]);
        if (!key.find()) {
            throw new AssertionError("no SMS code: " + sent[0]);
        }
        String body = "{\"telephone\":\"" + phone + "\",\"smsCode\":\"" + code + "\",\"codeKey\":\"" + key.group(1) + "\"}";
        String answer = call("POST", "mall-api/member/mall/aliPay/user/smsLogin", body);
        return new Gson().fromJson(new Gson().fromJson(answer, JsonObject.class).get("data"), LoginResponse.class);
    }

    /**
     * Runs what asks the stand-in for an SMS code (a tap, a request) and returns the code it sent to
     * this phone, read from its console as a user reads the SMS.
     */
    public static String smsCode(String phone, Callable<?> send) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true, "UTF-8"));
        Pattern sms = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        try {
            send.call();
            if (!sms.matcher(console.toString("UTF-8")).find()) {
                waitUntil("the SMS code", () -> sms.matcher(console.toString()).find());
            }
        } finally {
            System.setOut(out);
        }
        Matcher code = sms.matcher(console.toString("UTF-8"));
        code.find();
        return code.group(1);
    }

    /** The photo picker (PictureSelector) hands back this file, as when a user chose it or took it. */
    public static void pickerReturns(File file, String mimeType) {
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(LocalMedia.generateLocalMedia(file.getAbsolutePath(), mimeType));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        ShadowLooper.idleMainLooper();
    }

    /** The stand-in's stored data, for a test to put in what another side of the backend would (a notice, a chat). */
    public static JsonObject backendData() throws ReflectiveOperationException {
        java.lang.reflect.Field db = MallApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(server);
    }

    private static String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The list row (a RecyclerView child, in a visible part of the screen) that shows this text. */
    public static View row(View root, String text) {
        View found = rowIn(root, text);
        if (found == null) {
            throw new AssertionError("no row \"" + text + "\" on\n" + texts(root));
        }
        return found;
    }

    private static View rowIn(View v, String text) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (v instanceof android.view.ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = rowIn(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on a window, one per line, depth first. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** Draws the activity's window, and a dialog over it when one shows, into a PNG. */
    public static File screenshot(Activity activity, Dialog dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x66, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
