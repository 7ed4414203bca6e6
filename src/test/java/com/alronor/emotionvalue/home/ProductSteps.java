package com.alronor.emotionvalue.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.ProductDetailActivity;
import org.robolectric.shadows.ShadowChoreographer;

/** The way to a product and its purchase that the product and order tests share: category tab, product, buy now. */
public final class ProductSteps {
    private ProductSteps() {}

    /** Opens the product from the category tab, as a user taps it. */
    public static ProductDetailActivity openProduct(String name) throws Exception {
        MainActivity main = HomeScreens.openMain();
        ((ViewGroup) main.findViewById(R.id.lottieBottomNav)).getChildAt(1).performClick();
        // the home feed may show the product too: the wait is on the category's grid
        AppTestSupport.waitUntil("the products", () -> AppTestSupport.texts(main.findViewById(R.id.rvProductGrid)).contains(name));
        View group = AppTestSupport.row(main.findViewById(R.id.rvProductGrid), name);
        AppTestSupport.row(group.findViewById(R.id.rvProductGrid), name).performClick();
        return show(AppTestSupport.started(main), name);
    }

    /**
     * Starts the product page a tap opened and waits for its product. The page's 3D view renders on
     * every Choreographer frame; Robolectric's unpaused Choreographer hands out each next frame at
     * once, so an idle looper would never go quiet. Paused, frames come only as the clock runs.
     */
    public static ProductDetailActivity show(Intent opened, String name) throws Exception {
        ShadowChoreographer.setPaused(true);
        ProductDetailActivity detail = AppTestSupport.start(opened);
        AppTestSupport.waitUntil("the product", () -> name.contentEquals(((TextView) detail.findViewById(R.id.tvProductName)).getText()));
        return detail;
    }

    /** "立即购买", then the pay mode ("直购" or "先用后付") in the spec sheet, then its confirm button. */
    public static void buy(ProductDetailActivity detail, String payMode) {
        Dialog sheet = openSheet(detail);
        HomeScreens.find(sheet.findViewById(R.id.chipGroupPayment), TextView.class, payMode).performClick();
        sheet.findViewById(R.id.btnConfirm).performClick();
    }

    /**
     * "立即购买" and the spec sheet it opens, once its pay modes are in. Other popups (the main
     * screen's certification offer to a new user) may show after it, so it is looked up by its views.
     */
    public static Dialog openSheet(ProductDetailActivity detail) {
        detail.findViewById(R.id.btnBuyNow).performClick();
        Dialog sheet = AppTestSupport.dialogWith(R.id.chipGroupPayment);
        AppTestSupport.waitUntil("the pay modes", () -> ((ViewGroup) sheet.findViewById(R.id.chipGroupPayment)).getChildCount() > 0);
        return sheet;
    }
}
