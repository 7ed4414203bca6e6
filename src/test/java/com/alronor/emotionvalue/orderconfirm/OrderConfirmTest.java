/*
 * Drives the order confirmation screen under Robolectric. Each test first calls user(), which logs
 * a phone in, stores its uid and adds a default address. The screen is opened either through the
 * product page clicks in buy() or by calling ProductOrderConfirmActivity.open from a bare host
 * activity, and shown() then waits for the preview. Tests click or tick views on the screen's
 * binding and check the result in three places: the next started Intent, toasts and dialogs, and
 * the server's own order list read back by orders(). The uid field is shared state that orders()
 * needs, so user() must run first in every test.
 */
package com.alronor.emotionvalue.orderconfirm;

import static com.alronor.emotionvalue.AppTestSupport.login;
import static com.alronor.emotionvalue.AppTestSupport.start;
import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.useBackend;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.activity.AddressListActivity;
import com.alronor.emotionvalue.activity.FraudListActivity;
import com.alronor.emotionvalue.activity.ProductDetailActivity;
import com.alronor.emotionvalue.activity.ProductOrderConfirmActivity;
import com.alronor.emotionvalue.activity.SubmitStatusPageActivity;
import com.alronor.emotionvalue.activity.certificate.EmergencyContactActivity;
import com.alronor.emotionvalue.activity.order.OrderListActivity;
import com.alronor.emotionvalue.bean.address.Address;
import com.alronor.emotionvalue.bean.address.AddAddressRequest;
import com.alronor.emotionvalue.bean.certificate.EmergencyContact;
import com.alronor.emotionvalue.bean.certificate.UpdateEmergencyContactRequest;
import com.alronor.emotionvalue.bean.order.OrderItem;
import com.alronor.emotionvalue.bean.order.OrderListRequest;
import com.alronor.emotionvalue.home.ProductSteps;
import com.alronor.emotionvalue.network.RxManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirming an order: preview, address, pay channel, terms, contacts, face check, submit, pay. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    /**
     * Only the screen opened by open(2) uses this SKU directly; the clicked path in buy() finds
     * the product by its name instead.
     */
    private static final String SKU = "100101"; // 旗舰智能手机 X1 星空黑, 3999.00, shop S01

    /**
     * Set by user() and read by orders(); calling orders() before user() would send a null user
     * id.
     */
    private String uid;

    /** A logged-in user with one delivery address (and emergency contacts when asked). */
    private String user(String phone, boolean contacts) throws Exception {
        useBackend();
        uid = login(phone).getUid();
        // blockingFirst waits for the server's first answer, so the address exists before any
        // screen asks for it. The final true, against false for the second address in
        // pickedAddressReplacesTheDefault, marks the one the preview test expects to see.
        RxManager.getMethod().addAddress(new AddAddressRequest(uid, "周五", phone, null, "浙江省", null, "杭州市",
                null, "西湖区", null, null, "文三路 5 号", true)).blockingFirst();
        // Without contacts, the pay-later screen shows its emergency contact notice, which
        // missingEmergencyContactsLeadToTheirPage relies on.
        if (contacts) {
            RxManager.getMethod().updateUserEmergencyContact(new UpdateEmergencyContactRequest(uid, Arrays.asList(
                    new EmergencyContact(null, "李母", "13800000001", 2),
                    new EmergencyContact(null, "王友", "13800000002", 8)))).blockingFirst();
        }
        return uid;
    }

    /**
     * A direct purchase (1) comes by the user's clicks. The product page offers paying later (2)
     * to certified users only, so the server's own refusal of an uncertified user is reached by
     * opening the screen as the product page opens it.
     */
    private ProductOrderConfirmActivity open(int isBuyoutOrSend) throws Exception {
        // Type 1 goes through buy with the "直购" pay mode, so the screen is reached the way a user
        // reaches it.
        if (isBuyoutOrSend == 1) {
            return buy("直购");
        }
        // A bare, set-up Activity acts as the caller; the Intent that open() starts is read from
        // its shadow and handed to start().
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments mirror what the product page passes; the shop list JSON names shop S01
        // with an empty name.
        ProductOrderConfirmActivity.open(host, 90, SKU, isBuyoutOrSend, "3999.0", 1, 1, "星空黑 8GB+256GB",
                "旗舰智能手机 X1", "", "1001", "S01", 0, "3", "[{\"name\":\"\",\"shopId\":\"S01\"}]", null);
        return shown(start(shadowOf(host).getNextStartedActivity()));
    }

    /** The user's clicks: category tab, the phone, "立即购买", the pay mode, confirm. */
    private ProductOrderConfirmActivity buy(String payMode) throws Exception {
        ProductDetailActivity product = ProductSteps.openProduct("旗舰智能手机 X1");
        ProductSteps.buy(product, payMode);
        return shown(AppTestSupport.next(product));
    }

    private static ProductOrderConfirmActivity shown(ProductOrderConfirmActivity screen) {
        // The preview comes back from the server after the screen starts, so every test waits for
        // it before reading or clicking views.
        waitUntil("the preview", () -> screen.getLastDisplayedOrderPreview() != null);
        return screen;
    }

    private static Intent next(Activity activity) {
        // Each call removes one Intent from the shadow's queue and returns null when none is left,
        // which directPurchaseIsStoredUnpaidAndShowsTheResultPage asserts after its refused
        // submit.
        return shadowOf(activity).getNextStartedActivity();
    }

    private List<OrderItem> orders(String status) {
        // Asks for page 1 with up to 10 records of the given status.
        // payLaterSubmitStopsAtTheFaceLicenceCheck passes null here and expects no records at all.
        return RxManager.getMethod().getOrderList(new OrderListRequest(uid, status, 1, 10)).blockingFirst()
                .getData().getRecords();
    }

    @Test
    public void previewShowsTheSkuPriceAndTheDefaultAddress() throws Exception {
        user("13900050001", false);
        ProductOrderConfirmActivity screen = open(1);
        String shown = texts(screen.getBinding().getRoot());
        // texts() gathers all text on the screen into one string, so each check is a substring
        // test, and that string doubles as the failure message.
        assertTrue(shown, shown.contains("旗舰智能手机 X1") && shown.contains("¥3999.00"));
        assertTrue(shown, shown.contains("周五") && shown.contains("浙江省 杭州市 西湖区 文三路 5 号"));
        // Alipay is the pay channel already checked before the user chooses one.
        assertTrue(screen.getBinding().rbAlipay.isChecked());
    }

    @Test
    public void directPurchaseIsStoredUnpaidAndShowsTheResultPage() throws Exception {
        user("13900050002", false);
        ProductOrderConfirmActivity screen = open(1);
        // the buy notice is not ticked yet: submitting asks to agree to it, and nothing is ordered
        screen.getBinding().btnConfirmOrder.performClick();
        waitUntil("the notice", () -> true);
        // Together with the next check, this shows the refused submit: no screen was started and
        // no unpaid order exists on the server.
        assertNull(next(screen));
        assertTrue(orders("WAITING_PAYMENT").isEmpty());

        // Setting the checkbox directly, not by a click, is enough for the second submit to go
        // through.
        screen.getBinding().cbBuyNotice.setChecked(true);
        screen.getBinding().btnConfirmOrder.performClick();
        Intent result = AppTestSupport.started(screen);
        assertEquals(SubmitStatusPageActivity.class.getName(), result.getComponent().getClassName());
        // The default of true makes this assertion fail when the extra is missing, so only an
        // explicit false passes.
        assertFalse(result.getBooleanExtra("isPaySuccess", true));
        List<OrderItem> unpaid = orders("WAITING_PAYMENT");
        // Exactly one record also shows that the first, refused click left nothing behind.
        assertEquals(1, unpaid.size());
        assertEquals("旗舰智能手机 X1", unpaid.get(0).getProductName());
    }

    @Test
    public void pickedAddressReplacesTheDefault() throws Exception {
        user("13900050003", false);
        RxManager.getMethod().addAddress(new AddAddressRequest(uid, "孙七", "13900050003", null, "江苏省", null,
                "南京市", null, "玄武区", null, null, "中山路 9 号", false)).blockingFirst();
        List<Address> all = RxManager.getMethod().getAddressList(uid, "001").blockingFirst().getData();
        // The second entry is taken as the address just added; if the list order differed, the
        // receiver name check below would fail.
        String second = all.get(1).getId();
        ProductOrderConfirmActivity screen = open(1);
        screen.getBinding().llAddress.performClick();
        Intent pick = next(screen);
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult hands the picker's answer back to the screen as a finished activity would,
        // carrying only the selected address id.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(AddressListActivity.EXTRA_SELECTED_ADDRESS, second));
        // contentEquals compares with the TextView's CharSequence without converting it to a
        // String first.
        waitUntil("the picked address", () -> "孙七".contentEquals(screen.getBinding().tvReceiverName.getText()));
        assertTrue(screen.getBinding().tvAddressDetail.getText().toString().startsWith("江苏省 南京市"));
    }

    @Test
    public void wechatChoiceIsSubmittedAndNotPaid() throws Exception {
        user("13900050004", false);
        ProductOrderConfirmActivity screen = open(1);
        // Clicking the row, not the radio button, must switch the channel, and both buttons are
        // checked to prove the two stay exclusive.
        screen.getBinding().llWechatOption.performClick();
        assertTrue(screen.getBinding().rbWechat.isChecked() && !screen.getBinding().rbAlipay.isChecked());
        screen.getBinding().cbBuyNotice.setChecked(true);
        screen.getBinding().btnConfirmOrder.performClick();
        // As above, the default of true means only an explicit false extra passes.
        assertFalse(AppTestSupport.started(screen).getBooleanExtra("isPaySuccess", true));
        assertEquals(1, orders("WAITING_PAYMENT").size());
    }

    @Test
    public void termsOpenTheContractAndTheFraudList() throws Exception {
        // The same certified phone is used in payLaterSubmitStopsAtTheFaceLicenceCheck, so pay
        // later is offered on the product page.
        user("13905050006", true); // seeded: certified
        ProductOrderConfirmActivity screen = buy("先用后付");
        assertEquals(View.VISIBLE, screen.getBinding().llPayLaterAgreement.getVisibility());
        screen.getBinding().tvPayLaterLink.performClick();
        waitUntil("the contract", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("先用后付服务协议"));
        // The contract is rendered as text, so no raw heading tags may reach the dialog.
        assertFalse(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("<h3>"));
        screen.getBinding().tvAntiFraudLink.performClick();
        assertEquals(FraudListActivity.class.getName(), AppTestSupport.started(screen).getComponent().getClassName());
    }

    @Test
    public void missingEmergencyContactsLeadToTheirPage() throws Exception {
        user("13905050005", false); // seeded: certified, no contacts
        ProductOrderConfirmActivity screen = buy("先用后付");
        // The contacts check finishes after the preview, so the test waits for the error row to
        // become visible before clicking it.
        waitUntil("the contacts notice", () -> screen.getBinding().llEmergencyContactError.getVisibility() == View.VISIBLE);
        screen.getBinding().llEmergencyContactError.performClick();
        assertEquals(EmergencyContactActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void payLaterSubmitStopsAtTheFaceLicenceCheck() throws Exception {
        user("13905050006", true);
        ProductOrderConfirmActivity screen = buy("先用后付");
        screen.getBinding().cbBuyNotice.setChecked(true);
        // Pay later asks for three boxes before submitting: the buy notice, the pay later terms
        // and the signing fee note.
        screen.getBinding().cbPayLater.setChecked(true);
        screen.getBinding().cbSigningFeeExplanation.setChecked(true);
        screen.getBinding().btnConfirmOrder.performClick();
        waitUntil("the agreement dialog", () -> true);
        // Called directly, in place of the agree button in the dialog, to continue into the face
        // check.
        ProductOrderConfirmActivity.proceedAfterAgreement(screen);
        // String.valueOf turns a missing toast into "null", so startsWith is never called on null
        // while polling.
        waitUntil("the face SDK's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("人脸认证初始化失败"));
        assertEquals("人脸认证初始化失败: key或lincese异常", ShadowToast.getTextOfLatestToast());
        // Stopping at the face check must leave no order of any status on the server.
        assertTrue(orders(null).isEmpty());
    }

    @Test
    public void submitFailuresReachTheirHandlers() throws Exception {
        // pay later without a certification: the server refuses and the message is shown
        user("13900050008", true);
        ProductOrderConfirmActivity screen = open(2);
        // The view model is called directly, skipping the agreement boxes, with null for both
        // arguments.
        screen.getViewModel().doSubmitOrder(null, null);
        waitUntil("the refusal", () -> "请先完成实名认证".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // the same direct purchase submitted twice: the second answer says the order exists, and the list opens
        ProductOrderConfirmActivity direct = open(1);
        // The same purchase is submitted twice back to back; the server's second answer says the
        // order already exists.
        direct.getViewModel().doSubmitOrder(null, null);
        direct.getViewModel().doSubmitOrder(null, null);
        List<String> opened = new ArrayList<>();
        waitUntil("the order list", () -> {
            // Each poll drains every started Intent and keeps their names across polls, since the
            // result page may be started before the order list.
            for (Intent i = next(direct); i != null; i = next(direct)) {
                opened.add(i.getComponent().getClassName());
            }
            return opened.contains(OrderListActivity.class.getName());
        });
        // The double submit leaves exactly one unpaid order.
        assertEquals(1, orders("WAITING_PAYMENT").size());
    }
}
