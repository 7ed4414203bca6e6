/*
 * Tests the product page. ProductSteps.openProduct opens a product by its name, and buy taps
 * through a purchase with a payment label. State is set up by logging in and by direct RxManager
 * calls to the backend. Most tests then assert on the intent the page started: the login screen
 * for a guest, order confirmation for an outright buy, and certification or the switch prompt for
 * buying later. The last test reaches the same product through a shop chat link and checks that
 * the link's shop and code carry into the order.
 */
package com.alronor.emotionvalue.home;

import static com.alronor.emotionvalue.AppTestSupport.started;
import static com.alronor.emotionvalue.home.ProductSteps.buy;
import static com.alronor.emotionvalue.home.ProductSteps.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.ChatActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.ProductDetailActivity;
import com.alronor.emotionvalue.activity.ProductOrderConfirmActivity;
import com.alronor.emotionvalue.activity.certificate.CertificateActivity;
import com.alronor.emotionvalue.activity.login.AccountLoginActivity;
import com.alronor.emotionvalue.activity.setting.BuyoutSendSettingsActivity;
import com.alronor.emotionvalue.network.RxManager;
import com.google.android.material.tabs.TabLayout;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The product page, its spec sheet, the wishlist heart, buying now and product links in a shop chat. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    /**
     * Opening this product and buying it outright yields product 1001 from shop S01, unless it is
     * reached through a chat link.
     */
    private static final String PHONE = "旗舰智能手机 X1";
    /** A seeded certified user whose chat with shop S02 holds two product links, one expired. */
    private static final String CERTIFIED = "13905050005";

    @Before
    public void freshInstall() {
        AppTestSupport.useBackend();
    }

    @Test
    public void productPageShowsTheProductAndItsModel() throws Exception {
        ProductDetailActivity detail = openProduct(PHONE);
        // The 3D view shows by default. The image tab swaps it for the image pager.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv3dTab).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.surfaceView3d).getVisibility());

        detail.findViewById(R.id.tvImageTab).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vpProductImages).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.surfaceView3d).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void productPageShowsNamePriceAndBuyButtonInTheWindow() throws Exception {
        ProductDetailActivity detail = openProduct(PHONE);
        View root = detail.getWindow().getDecorView();
        // The test waits until no layout is pending so heights and window positions are final.
        AppTestSupport.waitUntil("the page laid out", () -> !root.isLayoutRequested());
        int window = root.getHeight();
        int[] at = new int[2];
        for (int id : new int[] {R.id.tvProductName, R.id.tvPrice, R.id.btnBuyNow}) {
            View view = detail.findViewById(id);
            view.getLocationInWindow(at);
            // Each view must be shown, have height and lie fully inside the window vertically. For
            // example, at xhdpi a 640dp window is 1280 px high, so a button at y 1250 with height
            // 96 ends at 1346 and fails.
            assertTrue(detail.getResources().getResourceEntryName(id) + " at y " + at[1] + " of " + window,
                    view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= window);
        }
    }

    @Test
    public void specSheetOffersColoursSpecsDaysAndPayModes() throws Exception {
        ProductDetailActivity detail = openProduct(PHONE);
        Dialog sheet = ProductSteps.openSheet(detail);
        String shown = AppTestSupport.texts(sheet.getWindow().getDecorView());
        for (String text : new String[] {"星空黑", "月光白", "8GB+256GB", "12GB+512GB", "30天", "180天", "先用后付", "直购"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // buying outright has no lease days
        HomeScreens.find(sheet.findViewById(R.id.chipGroupPayment), TextView.class, "直购").performClick();
        // After choosing 直购, the lease-day choice "30天" must be gone from the sheet.
        assertFalse(AppTestSupport.texts(sheet.getWindow().getDecorView()).contains("30天"));
        // a colour or spec with no SKU beside the other chip's choice takes its own SKU's, and its price
        TextView confirm = sheet.findViewById(R.id.btnConfirm);
        HomeScreens.find(sheet.findViewById(R.id.chipGroupColor), TextView.class, "月光白").performClick();
        // Switching to 月光白 moves the confirm price to 4599.00, and then choosing 8GB+256GB moves
        // it to 3999.00.
        assertEquals("立即支付 ¥4599.00", confirm.getText().toString());
        HomeScreens.find(sheet.findViewById(R.id.chipGroupSpec), TextView.class, "8GB+256GB").performClick();
        assertEquals("立即支付 ¥3999.00", confirm.getText().toString());
    }

    @Test
    public void heartAddsToAndRemovesFromTheWishlist() throws Exception {
        AppTestSupport.login("13950500001");
        ProductDetailActivity detail = openProduct(PHONE);
        detail.findViewById(R.id.btnAddToCart).performClick();
        // The heart's filled state is read from the Boolean tag on ivWishlist; btnAddToCart
        // toggles it.
        AppTestSupport.waitUntil("the heart filled", () -> Boolean.TRUE.equals(detail.findViewById(R.id.ivWishlist).getTag()));
        assertEquals(1, wishlistSize());
        detail.findViewById(R.id.btnAddToCart).performClick();
        AppTestSupport.waitUntil("the product out of the wishlist", () -> wishlistSize() == 0);
    }

    private static int wishlistSize() {
        // The count comes straight from the backend for channel "001", so it reflects the server,
        // not the page.
        return RxManager.getMethod().getProductCollectionNum(Map.of("channelId", "001")).blockingFirst().getData();
    }

    @Test
    public void aGuestIsSentToLoginByTheHeartAndByBuying() throws Exception {
        ProductDetailActivity guest = openProduct(PHONE);
        guest.findViewById(R.id.btnAddToCart).performClick();
        // A guest is sent to login both by the heart and by buying outright.
        assertEquals(AccountLoginActivity.class.getName(), started(guest).getComponent().getClassName());
        buy(guest, "直购");
        assertEquals(AccountLoginActivity.class.getName(), started(guest).getComponent().getClassName());
    }

    @Test
    public void buyingOutrightOpensTheOrderConfirmOfTheActiveShop() throws Exception {
        AppTestSupport.login("13950500002");
        ProductDetailActivity detail = openProduct(PHONE);
        buy(detail, "直购");
        Intent confirm = started(detail);
        assertEquals(ProductOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The order confirmation carries the product's shop and id.
        assertEquals("S01", confirm.getStringExtra("shopId"));
        assertEquals("1001", confirm.getStringExtra("productId"));
    }

    @Test
    public void buyingLaterFirstAsksAnUncertifiedUserToCertify() throws Exception {
        AppTestSupport.login("13950500003");
        ProductDetailActivity detail = openProduct(PHONE);
        buy(detail, "先用后付");
        assertEquals(CertificateActivity.class.getName(), started(detail).getComponent().getClassName());
    }

    @Test
    public void buyingLaterWithItsSwitchOffOffersTheSwitch() throws Exception {
        AppTestSupport.login(CERTIFIED);
        // The switch is turned off on the backend before the page opens, so the buy flow sees it
        // off.
        RxManager.getMethod().updateBuyoutOrSendSwitch(Map.of("buyoutOrSendSwitch", "n")).blockingFirst();
        ProductDetailActivity detail = openProduct(PHONE);
        buy(detail, "先用后付");
        Dialog prompt = AppTestSupport.dialogWith(R.id.tvRightButton);
        assertTrue(AppTestSupport.texts(prompt.getWindow().getDecorView()).contains("您已关闭先用后付"));
        TextView open = prompt.findViewById(R.id.tvRightButton);
        assertEquals("现在去打开", open.getText().toString());
        open.performClick();
        assertEquals(BuyoutSendSettingsActivity.class.getName(), started(detail).getComponent().getClassName());
    }

    @Test
    public void productLinkInAShopChatBuysFromThatShop() throws Exception {
        AppTestSupport.login(CERTIFIED);
        MainActivity main = HomeScreens.openMain();
        ((ViewGroup) main.findViewById(R.id.lottieBottomNav)).getChildAt(3).performClick();
        ((TabLayout) main.findViewById(R.id.tab_message)).getTabAt(3).view.performClick();
        AppTestSupport.waitUntil("the shop's chat", () -> HomeScreens.shows(main, "数码生活专营店"));
        AppTestSupport.row(main.getWindow().getDecorView(), "数码生活专营店").performClick();
        ChatActivity chat = AppTestSupport.next(main);
        AppTestSupport.waitUntil("the product links", () -> HomeScreens.shows(chat, "本店专属链接"));

        // an expired link opens nothing and is marked as such
        View old = AppTestSupport.row(chat.getWindow().getDecorView(), "旧活动链接");
        // Tapping the expired link must show the toast, mark the row's status and start nothing.
        old.findViewById(R.id.layoutProduct).performClick();
        // String.valueOf turns a missing toast into "null", so polling works before any toast is
        // shown.
        AppTestSupport.waitUntil("the refusal", () -> "商品链接已失效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The row is looked up again on each poll because the list may rebind its views.
        AppTestSupport.waitUntil("the link marked", () -> AppTestSupport.row(chat.getWindow().getDecorView(), "旧活动链接")
                .findViewById(R.id.tvProductStatus).getVisibility() == View.VISIBLE);
        assertNull(org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity());

        AppTestSupport.row(chat.getWindow().getDecorView(), "本店专属链接").findViewById(R.id.layoutProduct).performClick();
        // The valid link opens the product with its link code PL1001.
        Intent opened = started(chat);
        assertEquals("PL1001", opened.getStringExtra("code"));
        ProductDetailActivity product = ProductSteps.show(opened, PHONE);
        buy(product, "直购");
        Intent confirm = started(product);
        // Buying from the chat link orders from shop S02, not S01, and passes the link code on to
        // the order.
        assertEquals("S02", confirm.getStringExtra("shopId"));
        assertEquals("PL1001", confirm.getStringExtra("code"));
    }
}
