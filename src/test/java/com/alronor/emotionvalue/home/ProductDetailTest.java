package com.alronor.emotionvalue.home;

import static com.alronor.emotionvalue.home.HomeScreens.next;
import static com.alronor.emotionvalue.home.ProductSteps.buy;
import static com.alronor.emotionvalue.home.ProductSteps.openProduct;
import static com.alronor.emotionvalue.home.ProductSteps.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.ProductDetailActivity;
import com.alronor.emotionvalue.activity.ProductOrderConfirmActivity;
import com.alronor.emotionvalue.activity.certificate.CertificateActivity;
import com.alronor.emotionvalue.activity.login.AccountLoginActivity;
import com.alronor.emotionvalue.network.RxManager;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5.1–5.4: the product page, its spec sheet, the wishlist heart and buying now, from the category tab. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private static final String PHONE = "旗舰智能手机 X1";

    @Before
    public void freshInstall() {
        AppTestSupport.useBackend();
    }

    @Test
    public void productPageShowsTheProductAndItsModel() throws Exception {
        ProductDetailActivity detail = openProduct(PHONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv3dTab).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.surfaceView3d).getVisibility());

        detail.findViewById(R.id.tvImageTab).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vpProductImages).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.surfaceView3d).getVisibility());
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
        assertFalse(AppTestSupport.texts(sheet.getWindow().getDecorView()).contains("30天"));
    }

    @Test
    public void heartAddsToAndRemovesFromTheWishlist() throws Exception {
        AppTestSupport.login("13950500001");
        ProductDetailActivity detail = openProduct(PHONE);
        detail.findViewById(R.id.btnAddToCart).performClick();
        AppTestSupport.waitUntil("the heart filled", () -> Boolean.TRUE.equals(detail.findViewById(R.id.ivWishlist).getTag()));
        assertEquals(1, wishlistSize());
        detail.findViewById(R.id.btnAddToCart).performClick();
        AppTestSupport.waitUntil("the product out of the wishlist", () -> wishlistSize() == 0);
    }

    private static int wishlistSize() {
        return RxManager.getMethod().getProductCollectionNum(Map.of("channelId", "001")).blockingFirst().getData();
    }

    @Test
    public void aGuestIsSentToLoginByTheHeartAndByBuying() throws Exception {
        ProductDetailActivity guest = openProduct(PHONE);
        guest.findViewById(R.id.btnAddToCart).performClick();
        assertEquals(AccountLoginActivity.class.getName(), next().getComponent().getClassName());
        buy(guest, "直购");
        assertEquals(AccountLoginActivity.class.getName(), waitForNext().getComponent().getClassName());
    }

    @Test
    public void buyingOutrightOpensTheOrderConfirmOfTheActiveShop() throws Exception {
        AppTestSupport.login("13950500002");
        buy(openProduct(PHONE), "直购");
        Intent confirm = waitForNext();
        assertEquals(ProductOrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("S01", confirm.getStringExtra("shopId"));
        assertEquals("1001", confirm.getStringExtra("productId"));
    }

    @Test
    public void buyingLaterFirstAsksAnUncertifiedUserToCertify() throws Exception {
        AppTestSupport.login("13950500003");
        buy(openProduct(PHONE), "先用后付");
        assertEquals(CertificateActivity.class.getName(), waitForNext().getComponent().getClassName());
    }
}
