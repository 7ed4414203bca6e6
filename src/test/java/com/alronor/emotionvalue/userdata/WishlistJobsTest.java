/*
 * Each test drives the wishlist tab or the footprint screen against the test backend as a seeded
 * user, by clicking and then waiting for the backend-fed views. The wishlist test first clears the
 * gone products, then uses manage mode to delete the selected product until the empty view shows.
 * The empty wishlist test logs in a second user who has nothing saved. Its shopping button must
 * open the category tab. The footprint test opens a viewed product from its group.
 */
package com.alronor.emotionvalue.userdata;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.ProductDetailActivity;
import com.alronor.emotionvalue.activity.mine.FootprintActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The wishlist tab and the footprint from the Mine menu, for the seeded user 13907070007. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WishlistJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.login("13907070007");
    }

    @Test
    public void wishlistClearsItsGoneProductsAndDeletesTheSelectedOnes() throws Exception {
        // The "tab" extra 2 opens MainActivity on the wishlist tab, just as Ui.mine uses 4 for the
        // Mine tab.
        MainActivity page = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2)).setup().get();
        View root = Ui.root(page);
        Ui.waitFor(root, "主动降噪蓝牙耳机");
        assertTrue(texts(root).contains("经典款有线耳机"));
        // While the list has products, the empty state's 去逛逛 button must not be present.
        assertNull(AppTestSupport.withText(root, "去逛逛"));

        // 经典款有线耳机 is the product that the clear removes, and 主动降噪蓝牙耳机 must survive it. The clear
        // only runs after the confirm dialog.
        Ui.click(root, "清空失效商品");
        Ui.click(Ui.dialog(), "确定");
        waitUntil("the gone product cleared", () -> !texts(root).contains("经典款有线耳机"));
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());

        // Manage mode shows a select box on each row. Delete with nothing selected is refused by
        // the toast checked below, and clicking a row in this mode selects it.
        page.findViewById(R.id.tvManage).performClick();
        waitUntil("the select boxes", () ->
                AppTestSupport.row(root, "主动降噪蓝牙耳机").findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.btnDelete).performClick();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        AppTestSupport.row(root, "主动降噪蓝牙耳机").performClick();
        page.findViewById(R.id.btnDelete).performClick();
        Ui.click(Ui.dialog(), "确定");
        // Deleting the only remaining product leaves the list empty, so the wait ends when llEmpty
        // becomes visible.
        waitUntil("the empty wishlist", () -> page.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertFalse(texts(root).contains("主动降噪蓝牙耳机"));
    }

    @Test
    public void emptyWishlistGoesShoppingOnTheCategoryTab() throws Exception {
        // This login replaces the one made in setUp, so the page loads the wishlist of
        // 13907070017. That list is empty, which is why 去逛逛 can be clicked without waiting.
        AppTestSupport.login("13907070017");
        MainActivity page = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2)).setup().get();
        Ui.click(Ui.root(page), "去逛逛");
        Intent shop = AppTestSupport.started(page);
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing "tab" extra fails the check instead of
        // passing as the category tab, 1.
        assertEquals(1, shop.getIntExtra("tab", 0));
    }

    @Test
    public void footprintShowsTheViewedProductAndOpensIt() throws Exception {
        MainActivity main = Ui.mine();
        Ui.waitFor(Ui.root(main), "我的足迹");
        AppTestSupport.row(Ui.root(main), "我的足迹").performClick();
        FootprintActivity page = AppTestSupport.next(main);
        View root = Ui.root(page);
        // The row holding "6/" is a group whose products sit in its own inner RecyclerView,
        // rvProducts.
        Ui.waitFor(root, "6/");
        View group = AppTestSupport.row(root, "6/");
        ((androidx.recyclerview.widget.RecyclerView) group.findViewById(R.id.rvProducts)).getChildAt(0).performClick();
        // getNextStartedActivity gives null when nothing was started, so a click that opens
        // nothing fails here with an exception rather than an assertion message.
        Intent opened = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1003", opened.getStringExtra("product_id"));
    }
}
