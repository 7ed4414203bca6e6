/*
 * Tests the coupon screens for one seeded certified user logged in before every test: My coupons
 * and its history from the Mine page, the free coupons behind the banner, and the coupon picker
 * opened straight through SelectCouponActivity.Companion.open with a bill amount. Whether the
 * picker's coupon is usable depends on that amount, so the same coupon is accepted on one bill and
 * refused on the smaller one. Screens load from the backend, so each test waits for a known text
 * before acting, then reads started intents, toasts and the picker's result intent.
 */
package com.alronor.emotionvalue.userdata;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.coupon.FreeCouponActivity;
import com.alronor.emotionvalue.activity.coupon.SelectCouponActivity;
import com.alronor.emotionvalue.activity.mine.CouponHistoryActivity;
import com.alronor.emotionvalue.activity.mine.MyCouponActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * My coupons and their history from the Mine page, the free-order coupons of the banner, and
 * the coupon pick of a payment, for the seeded certified user 13907070007 (one coupon of each status).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useBackend();
        // The assertions count on this user's coupons, so every test logs in as them.
        AppTestSupport.login("13907070007");
    }

    @Test
    public void myCouponsShowTheUnusedOneAndTheHistoryTheOthers() throws Exception {
        MainActivity main = Ui.mine();
        main.findViewById(R.id.llCoupon).performClick();
        MyCouponActivity mine = AppTestSupport.next(main);
        Ui.waitFor(Ui.root(mine), "满减券");
        // The unused coupon shows its use button on the My coupons page.
        assertTrue(texts(Ui.root(mine)).contains("去使用"));

        mine.findViewById(R.id.actionbar_menu_tv).performClick();
        CouponHistoryActivity history = AppTestSupport.next(mine);
        // Each history tab loads its own status, so the test moves the pager to pages 1 and 2 and
        // waits for each page's text.
        Ui.waitFor(Ui.root(history), "已使用");
        ((ViewPager) history.findViewById(R.id.viewPager)).setCurrentItem(1);
        Ui.waitFor(Ui.root(history), "已过期");
        ((ViewPager) history.findViewById(R.id.viewPager)).setCurrentItem(2);
        Ui.waitFor(Ui.root(history), "核销中");
    }

    @Test
    public void aFreeCouponIsClaimedOnceAndShowsItsCard() throws Exception {
        MainActivity main = Ui.mine();
        // An array so the lambda below can store the intent; a lambda can only capture effectively
        // final locals.
        Intent[] opened = new Intent[1];
        // the banner opens the page once the Mine page knows the user is certified
        waitUntil("the free-coupon page", () -> {
            // The tap is repeated on every poll, because early taps start nothing until the
            // certification state has arrived.
            main.findViewById(R.id.llCouponBanner).performClick();
            opened[0] = shadowOf(main).getNextStartedActivity();
            return opened[0] != null && opened[0].getComponent().getClassName().equals(FreeCouponActivity.class.getName());
        });
        FreeCouponActivity page = AppTestSupport.start(opened[0]);
        View root = Ui.root(page);
        Ui.waitFor(root, "待领取");
        assertTrue(texts(root).contains("已领完"));

        // The sold-out coupon is tapped first; claiming the available one afterwards must still
        // work.
        Ui.click(root, "已领完");
        Ui.click(root, "待领取");
        Ui.waitFor(root, "查看卡密");
        // After claiming, the card button replaces the claim one and a success toast shows.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        Ui.click(root, "查看卡密");
        waitUntil("the card", () -> Ui.dialog() != null && texts(Ui.dialog()).contains("卡号：FREE_TEA"));
        assertTrue(texts(Ui.dialog()).contains("卡密："));
    }

    @Test
    public void aPaymentPicksAUsableCouponAndGetsItsDiscount() throws Exception {
        Activity bill = Ui.mine();
        // A bill of 150 is above the coupon's threshold, so the coupon can be chosen.
        SelectCouponActivity.Companion.open(bill, "S01", 150.0, null, "repay", null);
        SelectCouponActivity pick = AppTestSupport.next(bill);
        View root = Ui.root(pick);
        Ui.waitFor(root, "满减券");
        pick.findViewById(R.id.btnConfirm).performClick();
        // Confirming with nothing chosen is refused and the picker stays open.
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());

        AppTestSupport.row(root, "满减券").performClick();
        pick.findViewById(R.id.btnConfirm).performClick();
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("C6007001", result.getStringExtra(SelectCouponActivity.RESULT_COUPON));
        // The result carries the coupon's id and its discount as text with two decimals.
        assertEquals("20.00", result.getStringExtra("discount_amount"));
    }

    /** A bill below the coupons' threshold: nothing usable, so there is nothing to confirm. */
    @Test
    public void aSmallBillHasNoUsableCoupon() throws Exception {
        Activity bill = Ui.mine();
        SelectCouponActivity.Companion.open(bill, "S01", 50.0, null, "repay", null);
        SelectCouponActivity pick = AppTestSupport.next(bill);
        Ui.waitFor(Ui.root(pick), "满减券");
        // With no usable coupon, the confirm button is hidden.
        assertEquals(View.GONE, pick.findViewById(R.id.btnConfirm).getVisibility());
        AppTestSupport.row(Ui.root(pick), "满减券").performClick();
        // Tapping the unusable coupon only shows a toast; the picker does not close.
        assertEquals("当前优惠券已使用或已过期！", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
    }
}
