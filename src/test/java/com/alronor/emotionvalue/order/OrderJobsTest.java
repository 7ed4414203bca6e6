/*
 * Robolectric tests that walk the order screens as a logged-in user. The Mine tab's order rows
 * open OrderListActivity, a list row opens the detail, and the detail's buttons open logistics,
 * contract files, customer service, payment and the wishlist. setUp selects the backend and logs
 * in the seeded phone, keeping its uid for a direct API check. The static helpers openList,
 * openDetail and row are package-visible, and OrderRulesTest reuses them. Rows below the fold are
 * reached by scrolling every shown RecyclerView until the text appears.
 */
package com.alronor.emotionvalue.order;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.order.OrderListActivity;
import com.alronor.emotionvalue.bean.order.OrderItem;
import com.alronor.emotionvalue.bean.order.OrderListRequest;
import com.alronor.emotionvalue.network.RxManager;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The order jobs as a user runs them: from the Mine page's order rows to the order list, its
 * buttons, the order detail and what its buttons open, against the mall-api stand-in and the orders it seeds
 * for 13906060006.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {
    /**
     * The assertions rely on the orders held for this number.
     */
    private static final String PHONE = "13906060006";

    /**
     * Kept from the login so the payment test can query the order list directly through RxManager.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useBackend();
        uid = AppTestSupport.login(PHONE).getUid();
    }

    @Test
    public void mineOrderRowListsTheOrdersOfItsStatus() throws Exception {
        // Only unpaid orders are listed, so the air fryer order, which has another status, must be
        // absent.
        OrderListActivity list = openList("WAITING_PAYMENT");
        waitUntil("the unpaid orders", () -> texts(root(list)).contains("旗舰智能手机 X1"));
        assertTrue(texts(row(list, "旗舰智能手机 X1")).contains("待支付"));
        assertFalse(texts(root(list)).contains("5L大容量空气炸锅"));
    }

    @Test
    public void searchKeepsTheOrdersWithTheKeyword() throws Exception {
        OrderListActivity list = openList("");
        list.findViewById(R.id.ivSearch).performClick();
        // The search screen is started for a result. The test starts it by hand and later hands
        // its result intent back to the list.
        Intent toSearch = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity search = AppTestSupport.start(toSearch);
        search.findViewById(R.id.tvSearch).performClick();
        // An empty keyword gives a toast instead of a result.
        AppTestSupport.waitForToast("请输入搜索关键词");
        ((EditText) search.findViewById(R.id.etSearch)).setText("空气炸锅");
        search.findViewById(R.id.tvSearch).performClick();
        // receiveResult delivers the search screen's result to the list, after which only the
        // orders matching the keyword are expected.
        shadowOf(list).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitUntil("the search result", () -> !texts(root(list)).contains("旗舰智能手机 X1"));
        assertTrue(texts(root(list)).contains("5L大容量空气炸锅"));
    }

    @Test
    public void detailShowsTheOrder() throws Exception {
        Activity detail = openDetail("", "5L大容量空气炸锅");
        String shown = texts(root(detail));
        // The shown text must include the status, the order number 6006006 and the address line.
        // The whole text serves as the failure message.
        assertTrue(shown, shown.contains("待结单") && shown.contains("6006006") && shown.contains("科苑路 88 号"));
        // Both the first-instalment label and its amount must show.
        assertTrue(shown, shown.contains("首期") && shown.contains("¥133"));
    }

    @Test
    public void payingOpensTheStandInCashierAndTheOrderStaysUnpaid() throws Exception {
        Activity detail = openDetail("WAITING_PAYMENT", "旗舰智能手机 X1");
        // An unpaid order shows the countdown block.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutCountdown).getVisibility());
        detail.findViewById(R.id.btnActionButton).performClick();
        Intent pay = AppTestSupport.started(detail);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // Payment opens an external ACTION_VIEW on the cashier path with a serialNo query.
        assertTrue(pay.getDataString(), pay.getDataString().contains("/mall-api/order/mall/pay/cashier?serialNo="));
        // the stand-in cashier takes no money: the server still holds the order as waiting for payment
        List<OrderItem> unpaid = RxManager.getMethod().getOrderList(new OrderListRequest(uid, "WAITING_PAYMENT", 1, 10))
                .blockingFirst().getData().getRecords();
        assertTrue(unpaid.stream().anyMatch(o -> "旗舰智能手机 X1".equals(o.getProductName())));
    }

    @Test
    public void cancelNeedsAReasonThenClosesTheOrder() throws Exception {
        OrderListActivity list = openList("WAITING_PAYMENT");
        row(list, "智能运动手表 S3").findViewById(R.id.tvCancelOrder).performClick();
        // dialogWith returns the shown dialog that contains the submit view.
        Dialog popup = AppTestSupport.dialogWith(R.id.tv_submit);
        // Submitting before a reason is chosen gives a toast, and the popup stays in use for the
        // next steps.
        popup.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.waitForToast("请选择取消原因");
        // The reasons load after the popup shows, so the test waits for the "不想要了" row before
        // clicking it.
        waitUntil("the reasons", () -> AppTestSupport.withText(popup.getWindow().getDecorView(), "不想要了") != null);
        AppTestSupport.row(popup.getWindow().getDecorView(), "不想要了").performClick();
        popup.findViewById(R.id.tv_submit).performClick();
        // The cancelled order must leave the unpaid list before the success toast is checked.
        waitUntil("the list without the cancelled order", () -> !texts(root(list)).contains("智能运动手表 S3"));
        AppTestSupport.waitForToast("操作成功");
    }

    @Test
    public void confirmingReceiptFinishesTheOrder() throws Exception {
        OrderListActivity list = openList("WAITING_USER_RECEIVE_CONFIRM");
        TextView receive = row(list, "轻薄5G手机 Lite").findViewById(R.id.tvLogistics);
        // For this status, the logistics view serves as the confirm-receipt button.
        assertEquals("确认收货", receive.getText().toString());
        receive.performClick();
        AppTestSupport.dialogWith(R.id.tvConfirm).findViewById(R.id.tvConfirm).performClick();
        waitUntil("the list without the received order", () -> !texts(root(list)).contains("轻薄5G手机 Lite"));
        AppTestSupport.waitForToast("确认收货成功");
    }

    @Test
    public void logisticsShowsTheParcelAndItsTrack() throws Exception {
        Activity detail = openDetail("RENTING", "5L大容量空气炸锅");
        detail.findViewById(R.id.btnLogistics).performClick();
        Activity logistics = AppTestSupport.next(detail);
        // Both the track line and the tracking number must appear on the logistics screen.
        waitUntil("the track", () -> texts(root(logistics)).contains("【上海】已签收，签收人：本人"));
        assertTrue(texts(root(logistics)).contains("ZT6006006001"));
    }

    @Test
    public void signingFeeIsPaidWithTheBestCouponAtTheStandInCashier() throws Exception {
        OrderListActivity list = openList("NO_SIGN");
        TextView action = row(list, "主动降噪蓝牙耳机").findViewById(R.id.tvActionButton);
        assertEquals("支付签约费", action.getText().toString());
        action.performClick();
        Dialog fee = AppTestSupport.dialogWith(R.id.tvConfirm);
        // The fee dialog is expected to show the amount after the best coupon is applied, 89 here.
        waitUntil("the signing fee", () -> texts(fee.getWindow().getDecorView()).contains("确认支付 ¥89"));
        fee.findViewById(R.id.tvConfirm).performClick();
        Intent pay = AppTestSupport.started(list);
        assertTrue(pay.getDataString(), pay.getDataString().contains("/mall-api/order/mall/pay/cashier?serialNo="));
    }

    @Test
    public void contractOpensInTheSystemWebView() throws Exception {
        Activity detail = openDetail("RENTING", "5L大容量空气炸锅");
        detail.findViewById(R.id.tvViewSignContract).performClick();
        Dialog files = AppTestSupport.dialogWith(R.id.btnDownload);
        waitUntil("the contract files", () -> texts(files.getWindow().getDecorView()).contains("租赁合同.pdf"));
        files.findViewById(R.id.btnDownload).performClick();
        Intent web = AppTestSupport.started(detail);
        // The file name appears percent-encoded in UTF-8 in the URL, after the order number path
        // segment.
        assertTrue(web.getStringExtra("url").endsWith("/6006006/%E7%A7%9F%E8%B5%81%E5%90%88%E5%90%8C.pdf"));
        // The web intent is started by hand so the opened page can be checked for the file name.
        Activity page = AppTestSupport.start(web);
        assertTrue(texts(root(page)).contains("租赁合同.pdf"));
    }

    @Test
    public void contactShopOpensTheChatWithTheOrder() throws Exception {
        Activity detail = openDetail("RENTING", "5L大容量空气炸锅");
        detail.findViewById(R.id.btnContactService).performClick();
        View service = AppTestSupport.dialogWith(R.id.rvCustomerService).getWindow().getDecorView();
        waitUntil("the online service", () -> texts(service).contains("在线客服：即可开启畅聊！"));
        AppTestSupport.row(service, "在线客服：即可开启畅聊！").performClick();
        Intent chat = AppTestSupport.started(detail);
        // The chat start must carry the order number and the shop id S02.
        assertEquals("6006006", chat.getStringExtra("orderId"));
        assertEquals("S02", chat.getStringExtra("shopId"));
    }

    @Test
    public void orderedProductGoesToTheWishlist() throws Exception {
        Activity detail = openDetail("", "补水保湿护肤套装");
        detail.findViewById(R.id.llWishlist).performClick();
        // The label changes only after the wishlist request completes, so the test polls it.
        waitUntil("the wishlist mark", () -> "已加入心愿单".equals(
                ((TextView) detail.findViewById(R.id.tvAddWishlist)).getText().toString()));
    }

    // ---------------------------------------------------------------- helpers

    /** The Mine tab's order row of a status (all orders for ""), clicked as the logged-in user does. */
    static OrderListActivity openList(String status) throws Exception {
        // Maps a status to its Mine tab row. "" means all orders, and any status not named here,
        // such as "RENTING", falls through to llOrderDaijiedan.
        int rowId = status.isEmpty() ? R.id.llAllOrders : status.equals("WAITING_PAYMENT") ? R.id.llWaitPay
                : status.equals("NO_SIGN") ? R.id.llOrderWaitSign : status.equals("WAITING_USER_RECEIVE_CONFIRM")
                ? R.id.llOrderWaitShouHuo : R.id.llOrderDaijiedan;
        // Each call opens a fresh main activity on the Mine tab.
        MainActivity main = AppTestSupport.mineTab(null);
        main.findViewById(rowId).performClick();
        return AppTestSupport.next(main);
    }

    /** The order list of a status, then a click on the order's row. */
    static Activity openDetail(String status, String product) throws Exception {
        OrderListActivity list = openList(status);
        row(list, product).performClick();
        Activity detail = AppTestSupport.next(list);
        // Returns only once the detail shows the product name, so callers read a loaded detail.
        waitUntil("the detail of " + product, () -> texts(root(detail)).contains(product));
        return detail;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list row (a RecyclerView item) that shows the text, once the list is scrolled to it as a user would. */
    static View row(Activity activity, String text) {
        // Each poll either finds the text or scrolls every shown list down 200 pixels and tries
        // again. Since scrollDown returns false, only finding the text ends the wait.
        waitUntil("the row " + text, () -> texts(root(activity)).contains(text) || scrollDown(root(activity)));
        return AppTestSupport.row(root(activity), text);
    }

    private static boolean scrollDown(View v) {
        // Only lists on screen are scrolled, by 200 pixels per call.
        if (v instanceof RecyclerView && v.isShown()) {
            v.scrollBy(0, 200);
        }
        // Recurses into every child, so nested lists are scrolled as well.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollDown(((ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

}
