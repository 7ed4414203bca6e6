package com.alronor.emotionvalue.points;

import static com.alronor.emotionvalue.AppTestSupport.dialogWith;
import static com.alronor.emotionvalue.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.network.RxManager;
import com.alronor.emotionvalue.view.LottieBottomNavigationView;
import com.google.gson.JsonElement;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Points, sign-in, lottery and badges, each from the start as a user reaches them, against the
 * mall-api stand-in. Every test has its own seeded user (certified, 5000 points, one address).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsJobsTest {

    @Before
    public void backend() {
        AppTestSupport.useBackend();
    }

    /** Answers still on their way land in this test, not in the next test's start (before its application exists). */
    @After
    public void settle() {
        AppTestSupport.waitUntil("the requests in flight",
                () -> RxManager.Companion.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    private static MainActivity mineTab(String phone) throws Exception {
        MainActivity main = AppTestSupport.startApp(phone);
        ((LottieBottomNavigationView) main.findViewById(R.id.lottieBottomNav)).setCurrentItem(4);
        waitText(main, phone);
        return main;
    }

    /** The points mall, opened from the Mine tab's points entry. */
    private static Activity pointsMall(String phone) throws Exception {
        MainActivity main = mineTab(phone);
        main.findViewById(R.id.llPoints).performClick();
        return next(main);
    }

    /** The home tab's sign box: signs in for today, then opens the sign-in page. */
    private static Activity signInPage(MainActivity main) throws Exception {
        main.findViewById(R.id.signBox).performClick();
        return next(main);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String texts(Activity a) {
        return AppTestSupport.texts(root(a));
    }

    private static String texts(Dialog d) {
        return AppTestSupport.texts(d.getWindow().getDecorView());
    }

    private static void waitText(Activity a, String text) {
        try {
            AppTestSupport.waitUntil("\"" + text + "\"", () -> texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + a.getClass().getSimpleName() + ":\n" + texts(a));
        }
    }

    // Daily sign-in from the home sign box (then from the Mine menu); the calendar shows the day
    // signed; a second sign-in the same day is answered "already signed" and adds nothing
    @Test
    public void signInFromHomeAddsTheDaysPointsOnceADay() throws Exception {
        MainActivity main = AppTestSupport.startApp("13908080818");
        main.findViewById(R.id.signBox).performClick();
        Activity signIn = next(main);
        waitText(signIn, "5005");
        waitText(signIn, "已连续签 1 天");
        signIn.findViewById(R.id.tvSignRecord).performClick();
        assertTrue(texts(dialogWith(R.id.rvCalendar)).contains("1"));

        main.findViewById(R.id.signBox).performClick();
        Activity again = next(main);
        waitText(again, "已连续签 1 天");
        assertTrue(texts(again).contains("5005"));
        AppTestSupport.waitForToast("今日已签到，明天再来吧");

        // the Mine tab's menu row opens the same page
        ((LottieBottomNavigationView) main.findViewById(R.id.lottieBottomNav)).setCurrentItem(4);
        waitText(main, "签到领积分");
        assertTrue("签到领积分", AppTestSupport.tap(root(main), "签到领积分"));
        waitText(next(main), "已连续签 1 天");
    }

    // The browse task: ten seconds on the home tab, back to the sign-in page, 10 points
    @Test
    public void browsingTenSecondsEarnsTheBrowsePoints() throws Exception {
        Activity signIn = signInPage(AppTestSupport.startApp("13908080828"));
        waitText(signIn, "浏览频道10秒");
        waitText(signIn, "5005");
        View browse = (View) AppTestSupport.withText(root(signIn), "浏览频道10秒").getParent();
        while (browse.findViewById(R.id.btnActivity) == null) {
            browse = (View) browse.getParent();
        }
        browse.findViewById(R.id.btnActivity).performClick();
        MainActivity browsing = next(signIn);
        waitText(browsing, "浏览完成，返回领取积分");
        browsing.findViewById(R.id.ivSignInBack).performClick();
        Activity back = next(browsing);
        waitText(back, "5015");
    }

    // The points mall: balance and the products of each points band
    @Test
    public void pointsMallShowsTheBalanceAndTheProductsOfTheChosenBand() throws Exception {
        Activity mall = pointsMall("13908080838");
        waitText(mall, "便携保温杯");
        waitText(mall, "5000");
        mall.findViewById(R.id.tabItem2).performClick();
        waitText(mall, "空气炸锅");
        assertFalse(texts(mall).contains("便携保温杯"));
    }

    // Invite friends: the popup's QR code and the link with the user's invite code
    @Test
    public void inviteFriendsShowsTheQrCodeAndCopiesTheInviteLink() throws Exception {
        Activity mall = pointsMall("13908080838");
        mall.findViewById(R.id.btnInvite).performClick();
        Dialog popup = dialogWith(R.id.ivQrCode);
        AppTestSupport.waitUntil("the QR code", () -> ((ImageView) popup.findViewById(R.id.ivQrCode)).getDrawable() != null);
        popup.findViewById(R.id.llCopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) mall.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("userCode=I8038"));
    }

    // The whole points product list, filtered by points band
    @Test
    public void pointsProductListFiltersByPointsBand() throws Exception {
        Activity mall = pointsMall("13908080838");
        mall.findViewById(R.id.llMore).performClick();
        Activity list = next(mall);
        waitText(list, "便携保温杯");
        assertFalse(texts(list).contains("好友助力 抽纸整箱"));
        list.findViewById(R.id.tabFilter1).performClick();
        waitText(list, "智能手环");
        assertFalse(texts(list).contains("便携保温杯"));
    }

    // Redeem a product: the points are taken; a product above the balance is refused
    @Test
    public void redeemTakesThePointsAndRefusesAProductAboveTheBalance() throws Exception {
        Activity mall = pointsMall("13908080848");
        waitText(mall, "便携保温杯");
        assertTrue("便携保温杯", AppTestSupport.tap(root(mall), "便携保温杯"));
        Activity redeem = next(mall);
        waitText(redeem, "积分测试4");
        redeem.findViewById(R.id.btnSubmit).performClick();
        AppTestSupport.waitUntil("the redeem", redeem::isFinishing);
        AppTestSupport.waitForToast("兑换成功");

        mall.findViewById(R.id.tabItem2).performClick();
        waitText(mall, "空气炸锅");
        assertTrue("空气炸锅", AppTestSupport.tap(root(mall), "空气炸锅"));
        Activity tooDear = next(mall);
        waitText(tooDear, "积分测试4");
        tooDear.findViewById(R.id.btnSubmit).performClick();
        AppTestSupport.waitForToast("积分不足");
        assertFalse(tooDear.isFinishing());
    }

    // The points history, opened by tapping the balance: what was earned
    @Test
    public void pointsHistoryListsTheEarnedRecords() throws Exception {
        Activity mall = pointsMall("13908080838");
        AppTestSupport.waitUntil("the balance", () -> AppTestSupport.tap(root(mall), "5000"));
        Activity history = next(mall);
        waitText(history, "新人积分礼包");
        waitText(history, "+5000");
    }

    // A points order with freight: paying through Alipay (not paid) leaves it to pay; cancelling
    // closes it and gives the points back
    @Test
    public void pointsOrderStaysUnpaidAfterTheCashierAndCancelGivesThePointsBack() throws Exception {
        Activity mall = pointsMall("13908080858");
        waitText(mall, "无线蓝牙耳机");
        assertTrue("无线蓝牙耳机", AppTestSupport.tap(root(mall), "无线蓝牙耳机"));
        Activity redeem = next(mall);
        waitText(redeem, "积分测试5");
        redeem.findViewById(R.id.btnSubmit).performClick();
        AppTestSupport.waitUntil("the redeem", redeem::isFinishing);

        mall.findViewById(R.id.rlPointsHeader).performClick();
        Activity history = next(mall);
        assertTrue("积分兑换明细", AppTestSupport.tap(root(history), "积分兑换明细"));
        waitText(history, "兑换无线蓝牙耳机");
        assertTrue("兑换无线蓝牙耳机", AppTestSupport.tap(root(history), "兑换无线蓝牙耳机"));
        Activity order = next(history);
        waitText(order, "待支付");
        order.findViewById(R.id.btnPay).performClick();
        AppTestSupport.waitUntil("the cashier's answer", () -> ShadowToast.getLatestToast() != null);
        waitText(order, "待支付");

        order.findViewById(R.id.btnCancel).performClick();
        AppTestSupport.waitUntil("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog()).contains("确定要取消该订单吗？"));
        assertTrue("确定", AppTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitText(order, "已关闭");
        assertFalse(texts(order).contains("支付运费"));
        AppTestSupport.waitUntil("the points back", () -> {
            mall.findViewById(R.id.tabItem0).performClick();
            return texts(mall).contains("5000");
        });
    }

    // The lottery from the sign-in tasks: a draw costs 30 points; a points prize is shown without
    // the address form of a goods prize and added to the balance
    @Test
    public void lotteryDrawCostsItsPointsAndRecordsThePrize() throws Exception {
        for (JsonElement prize : AppTestSupport.backendData().getAsJsonObject("lottery").getAsJsonArray("prizes")) {
            prize.getAsJsonObject().addProperty("weight", "W1".equals(prize.getAsJsonObject().get("id").getAsString()) ? 1 : 0);
        }
        Activity signIn = signInPage(AppTestSupport.startApp("13908080868"));
        waitText(signIn, "抽奖赢积分");
        assertTrue("去抽奖", AppTestSupport.tap(root(signIn), "去抽奖"));
        Activity lottery = next(signIn);
        waitText(lottery, "我的积分 5005");
        lottery.findViewById(R.id.btnDraw).performClick();
        Dialog result = dialogWith(R.id.btnKnow);
        assertTrue(texts(result).contains("10积分"));
        assertFalse(texts(result).contains("填写地址"));
        // the balance as the backend holds it once the prize is saved: 30 spent, 10 won
        waitText(lottery, "我的积分 4985");
        waitText(lottery, "今日剩余抽奖次数：9");
    }

    // The badge wall from the Mine tab's banner: a badge whose records are reached is offered and
    // claimed, and the series counts it; the arrows stop at the series' last badge
    @Test
    public void badgeWallOffersTheUnlockedBadgeAndClaimsIt() throws Exception {
        MainActivity main = mineTab("13908080878");
        AppTestSupport.waitUntil("the badge banner", () -> main.findViewById(R.id.llBadgeBanner).isShown());
        main.findViewById(R.id.llBadgeBanner).performClick();
        Activity wall = next(main);
        Dialog claim = dialogWith(R.id.tvClaimBtn);
        assertTrue(texts(claim).contains("完成第一次签到"));
        claim.findViewById(R.id.tvClaimBtn).performClick();
        waitText(wall, "签到徽章 1/2");
        AppTestSupport.waitForToast("操作成功");
        assertFalse(claim.isShowing());

        // the arrows walk the series' badges and stop at its end
        wall.findViewById(R.id.ivArrowRight).performClick();
        waitText(wall, "累计签到7次");
        wall.findViewById(R.id.ivArrowRight).performClick();
        AppTestSupport.waitForToast("已经是最后一个了");
    }
}
