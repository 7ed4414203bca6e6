/*
 * Exercises the credit features under Robolectric: the quota explanation, the raise-limit packs
 * and their monthly cards, quota per shop, credit bills, and paying a bill by cashier, bank card,
 * instalments or a friend, as well as binding and deleting bank cards. Most tests log in as the
 * seeded credit user, whose 400.00 bill the payment tests open through billFromNotice. Pages come
 * either from next or started on the launching activity, or are built from the started intent with
 * Robolectric.buildActivity when the test must pause and resume them. The helpers method and card
 * find a row in the payment popup's lists by their adapter data and scroll it into view.
 */
package com.alronor.emotionvalue.credit;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.mine.CreditBillActivity;
import com.alronor.emotionvalue.activity.mine.MyCouponActivity;
import com.alronor.emotionvalue.activity.mine.QuotaInstructionActivity;
import com.alronor.emotionvalue.activity.mine.QuotaManagementActivity;
import com.alronor.emotionvalue.activity.mine.SelectShopForLimitActivity;
import com.alronor.emotionvalue.activity.mine.VoucherDetailActivity;
import com.alronor.emotionvalue.activity.mine.VoucherPacksActivity;
import com.alronor.emotionvalue.activity.pending.FriendPayInviteActivity;
import com.alronor.emotionvalue.activity.pending.PendingCreditActivity;
import com.alronor.emotionvalue.activity.setting.BankCardManagerActivity;
import com.alronor.emotionvalue.activity.setting.PaySettingsActivity;
import com.alronor.emotionvalue.adapter.BankCardAdapter;
import com.alronor.emotionvalue.adapter.PaymentMethodAdapter;
import com.alronor.emotionvalue.bean.payment.BankCardItem;
import com.alronor.emotionvalue.bean.payment.PayChannelItem;
import com.alronor.emotionvalue.manager.PaymentManager;
import com.alronor.emotionvalue.network.RxManager;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Quota, quota packs, credit bills, repaying a bill, friend pay and bank cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreditJobsTest {
    /** The seed's credit user: credit at both shops, a bill of 400.00 on order 6010001 at S01, a card, a paid pack. */
    private static final String PHONE = "13910100010";

    @Before
    public void setUp() {
        // Runs before each test, so that the logins, PaymentManager and the RxManager client all
        // use the backend that AppTestSupport sets up.
        AppTestSupport.useBackend();
    }

    @Test
    public void quotaExplanationOpensFromMine() throws Exception {
        AppTestSupport.login(PHONE);
        MainActivity main = Steps.main(4);
        main.findViewById(R.id.llEduTag).performClick();
        QuotaInstructionActivity page = AppTestSupport.next(main);
        // The explanation loads before it is shown. Once the spinner is hidden, the long image
        // must have a drawable.
        waitUntil("the explanation", () -> page.findViewById(R.id.pbLoading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) page.findViewById(R.id.ivLong)).getDrawable());
    }

    @Test
    public void homeQuotaCardOffersTheRaiseLimitPacks() throws Exception {
        AppTestSupport.login(PHONE);
        MainActivity main = Steps.main(0);
        // On the home tab a popup appears for this user, and tapping its image must start the
        // packs page.
        View popup = AppTestSupport.dialogWith(R.id.ivTieImage).getWindow().getDecorView();
        popup.findViewById(R.id.ivTieImage).performClick();
        Intent next = AppTestSupport.started(main);
        assertEquals(VoucherPacksActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void packIsOrderedFromMineAndStaysUnpaid() throws Exception {
        AppTestSupport.login(PHONE);
        // The packs page is built from the intent that Mine started and kept as a controller, so
        // the test can pause and resume it below.
        ActivityController<VoucherPacksActivity> page = Robolectric.buildActivity(VoucherPacksActivity.class,
                AppTestSupport.started(quotaPacksFromMine())).setup();
        VoucherPacksActivity packs = page.get();
        RecyclerView offers = packs.findViewById(R.id.rvVoucherList);
        // Two packs are offered, and the second is scrolled into view so that its buy button
        // exists to click.
        waitUntil("the packs", () -> offers.getAdapter().getItemCount() == 2);
        View buy = Steps.scrollTo(offers, 1).findViewById(R.id.btnBuy);
        buy.performClick();
        packs.findViewById(R.id.llTabMine).performClick();
        // the order is made and its payment asked for; back from the payment, which takes no money, it waits unpaid
        View mine = packs.findViewById(R.id.rvMyVoucherList);
        waitUntil("the new order", () -> {
            // Each pause and resume makes the page run its resume again, so the loop keeps
            // reloading until the new order is listed.
            page.pause().resume();
            return texts(mine).contains("1000元提额包");
        });
        assertTrue(texts(Steps.row(packs.findViewById(R.id.rvMyVoucherList), "1000元提额包")).contains("待支付"));
        // the reloads that the last resumes asked for land here, not in the next test's start
        waitUntil("the reloads", () -> RxManager.Companion.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void voucherDetailHandsOutThisMonthsCard() throws Exception {
        AppTestSupport.login(PHONE);
        VoucherPacksActivity packs = AppTestSupport.next(quotaPacksFromMine());
        packs.findViewById(R.id.llTabMine).performClick();
        // The seeded paid pack's action button opens its detail page, which has one row per month.
        View paid = Steps.row(packs.findViewById(R.id.rvMyVoucherList), "300元提额包");
        paid.findViewById(R.id.btnAction).performClick();
        VoucherDetailActivity detail = AppTestSupport.next(packs);
        // the first month lapsed unclaimed, the second is open
        View lapsed = Steps.row(Steps.root(detail), "第1期");
        assertEquals("已失效", ((TextView) lapsed.findViewById(R.id.btnAction)).getText().toString());
        lapsed.findViewById(R.id.btnAction).performClick();
        // Tapping a lapsed month is refused with this toast.
        assertEquals("当前状态暂不可领取！", ShadowToast.getTextOfLatestToast());

        Steps.row(Steps.root(detail), "第2期").findViewById(R.id.btnAction).performClick();
        AppTestSupport.waitForToast("领取成功");
        // The button text changes once the claim is recorded. The same button then opens the card
        // dialog.
        waitUntil("the card handed out", () -> "查看卡密".contentEquals(
                ((TextView) Steps.row(Steps.root(detail), "第2期").findViewById(R.id.btnAction)).getText()));
        Steps.row(Steps.root(detail), "第2期").findViewById(R.id.btnAction).performClick();
        String card = texts(AppTestSupport.dialogWith(R.id.llCardContainer).getWindow().getDecorView());
        // (?s) lets .* cross the line breaks between the dialog's texts. The card must show a
        // 16-digit number and an 8-digit code.
        assertTrue(card, card.matches("(?s).*卡号：\\d{16}.*卡密：\\d{8}.*"));
    }

    @Test
    public void shopChoiceOpensThatShopsPacks() throws Exception {
        AppTestSupport.login(PHONE);
        // MainActivity is only built, not set up. It serves as the Context that open starts from,
        // and the started intent is read off its shadow.
        Activity app = Robolectric.buildActivity(MainActivity.class).get();
        SelectShopForLimitActivity.Companion.open(app);
        SelectShopForLimitActivity shops = AppTestSupport.start(shadowOf(app).getNextStartedActivity());
        View row = Steps.row(Steps.root(shops), "数码生活专营店");
        assertTrue(texts(row).contains("5000.00"));
        row.findViewById(R.id.btnIncreaseQuota).performClick();
        Intent packs = AppTestSupport.started(shops);
        assertEquals(VoucherPacksActivity.class.getName(), packs.getComponent().getClassName());
        // The intent names the chosen shop through the shopId extra.
        assertEquals("S02", packs.getStringExtra("shopId"));
    }

    @Test
    public void quotaManagementShowsTheShopsOpensABillAndBindsOne() throws Exception {
        AppTestSupport.login(PHONE);
        MainActivity main = Steps.main(4);
        main.findViewById(R.id.llCoupon).performClick();
        MyCouponActivity coupons = AppTestSupport.next(main);
        // Using the repayment coupon leads to quota management, which lists one row per shop.
        Steps.row(Steps.root(coupons), "还款立减券").findViewById(R.id.btnUse).performClick();
        QuotaManagementActivity quota = AppTestSupport.next(coupons);
        View s01 = Steps.row(Steps.root(quota), "优选自营旗舰店");
        assertTrue(texts(s01), texts(s01).contains("4401.00"));
        s01.findViewById(R.id.llPendingCredit).performClick();
        // The bill page is built from the started intent and set up so that its data loads, and it
        // must show the 400.00 bill.
        PendingCreditActivity bill = Robolectric.buildActivity(PendingCreditActivity.class, AppTestSupport.started(quota)).setup().get();
        Steps.waitFor(bill.findViewById(R.id.tvTotalAmount), "400.00");

        Steps.row(Steps.root(quota), "数码生活专营店").findViewById(R.id.btnGoBuy).performClick();
        Intent home = AppTestSupport.started(quota);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The second shop's buy button goes to the home page and closes quota management.
        assertTrue(quota.isFinishing());
    }

    @Test
    public void creditBillListsTheRecordsFromMine() throws Exception {
        AppTestSupport.login(PHONE);
        MainActivity main = Steps.main(4);
        TextView quota = main.findViewById(R.id.tvAuthQuota);
        // Commas are stripped, so a display such as 9,401.00 still contains 9401.
        waitUntil("the credit", () -> quota.getText().toString().replace(",", "").contains("9401"));
        quota.performClick();
        CreditBillActivity bill = AppTestSupport.next(main);
        View spent = Steps.row(Steps.root(bill), "下单消费");
        // The order's spending appears as its own record with its amount.
        assertTrue(texts(spent), texts(spent).contains("599.00"));
        Steps.row(Steps.root(bill), "认证授信");
    }

    @Test
    public void billIsPaidThroughTheCashierWhichTakesNoMoney() throws Exception {
        PendingCreditActivity bill = billFromNotice().get();
        assertEquals("优选自营旗舰店", ((TextView) bill.findViewById(R.id.tvShopName)).getText().toString());
        bill.findViewById(R.id.btnPay).performClick();
        View popup = AppTestSupport.dialogWith(R.id.btnConfirmPay).getWindow().getDecorView();
        popup.findViewById(R.id.btnConfirmPay).performClick();
        // Paying by the cashier opens an ACTION_VIEW link carrying a serial number.
        Intent cashier = AppTestSupport.started(bill);
        assertEquals(Intent.ACTION_VIEW, cashier.getAction());
        assertTrue(cashier.getDataString(), cashier.getDataString().contains("/mall-api/order/mall/pay/cashier?serialNo="));
        // No money is taken, so the bill still totals 400.00.
        assertEquals("400.00", ((TextView) bill.findViewById(R.id.tvTotalAmount)).getText().toString());
    }

    @Test
    public void bankCardPaymentAsksForTheSmsCodeAndIsNotTaken() throws Exception {
        PendingCreditActivity bill = billFromNotice().get();
        bill.findViewById(R.id.btnPay).performClick();
        View popup = AppTestSupport.dialogWith(R.id.btnConfirmPay).getWindow().getDecorView();
        // The bank-card method is in the expanded list, so the list is opened first.
        popup.findViewById(R.id.llExpandMore).performClick();
        method(popup, "hlb").performClick();
        card(popup, "招商银行").performClick();
        popup.findViewById(R.id.btnConfirmPay).performClick();
        View sms = AppTestSupport.dialogWith(R.id.etVerifyCode).getWindow().getDecorView();
        // Confirming with an empty code is stopped with a toast.
        sms.findViewById(R.id.btnConfirmPay).performClick();
        AppTestSupport.waitForToast("请输入验证码");
        ((EditText) sms.findViewById(R.id.etVerifyCode)).setText("123456");
        sms.findViewById(R.id.btnConfirmPay).performClick();
        // With a code entered, the payment fails and the toast states that nothing was charged.
        AppTestSupport.waitForToast("支付失败：银行卡支付服务不可用，未扣款");
    }

    @Test
    public void antInstalmentsArePaidInOrder() throws Exception {
        PendingCreditActivity bill = billFromNotice().get();
        bill.findViewById(R.id.btnPay).performClick();
        View popup = AppTestSupport.dialogWith(R.id.btnConfirmPay).getWindow().getDecorView();
        popup.findViewById(R.id.llExpandMore).performClick();
        method(popup, "antPay").performClick();
        popup.findViewById(R.id.btnConfirmPay).performClick();
        View stages = AppTestSupport.dialogWith(R.id.rvStages).getWindow().getDecorView();
        // The third stage is tapped while the second is still unpaid, which the popup refuses. The
        // first stage is already paid in the seed.
        Steps.row(stages, "第3笔").performClick();
        assertEquals("请按顺序还款", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(Steps.row(stages, "第1笔")).contains("已支付"));
        // Confirming with the stage in order goes on to the cashier link.
        stages.findViewById(R.id.btnConfirm).performClick();
        Intent pay = AppTestSupport.started(bill);
        assertTrue(pay.getDataString(), pay.getDataString().contains("/mall-api/order/mall/pay/cashier?serialNo="));
    }

    @Test
    public void aFriendIsAskedToPayTheBill() throws Exception {
        PendingCreditActivity bill = billFromNotice().get();
        bill.findViewById(R.id.btnPay).performClick();
        AppTestSupport.dialogWith(R.id.tvFriendPay).findViewById(R.id.tvFriendPay).performClick();
        FriendPayInviteActivity invite = AppTestSupport.next(bill);
        Steps.waitFor(invite.findViewById(R.id.tvAmount), "400.00");
        invite.findViewById(R.id.btnInvite).performClick();
        waitUntil("the QR code", () -> invite.findViewById(R.id.llQrCodeModal).getVisibility() == View.VISIBLE);
        // The QR modal becomes visible before its image is drawn, so the two are awaited
        // separately.
        waitUntil("the QR picture", () -> ((ImageView) invite.findViewById(R.id.ivQrCode)).getDrawable() != null);
        // Tapping the QR opens the share sheet, and saving the image from it ends with a toast.
        invite.findViewById(R.id.ivQrCode).performClick();
        assertEquals(View.VISIBLE, invite.findViewById(R.id.llShareModal).getVisibility());
        invite.findViewById(R.id.llShareSaveImage).performClick();
        AppTestSupport.waitForToast("图片已保存");
    }

    @Test
    public void aCardAddedOnTheBindingPageIsOffered() throws Exception {
        ActivityController<PendingCreditActivity> controller = billFromNotice();
        PendingCreditActivity bill = controller.get();
        bill.findViewById(R.id.btnPay).performClick();
        View popup = AppTestSupport.dialogWith(R.id.btnConfirmPay).getWindow().getDecorView();
        popup.findViewById(R.id.tvAddCard).performClick();
        Intent page = AppTestSupport.started(bill);
        // The binding page is driven directly through its URL. An empty bank and a 4-digit number
        // fail the form check, and the page body carries the error.
        assertEquals("请填写持卡人、开户银行和12至19位卡号", message(Steps.bindCard(page.getStringExtra("url"), "林十", "", "6222")));
        assertEquals("绑定成功", message(Steps.bindCard(page.getStringExtra("url"), "林十", "工商银行", "6222020200112233445")));
        // Cycling the bill page runs its resume again before the popup is expanded and read.
        controller.pause().resume();
        popup.findViewById(R.id.llExpandMore).performClick();
        method(popup, "hlb").performClick();
        // card throws if no card of this bank is listed, so this lookup is the check.
        card(popup, "工商银行");
    }

    @Test
    public void bankCardsAreListedAndDeletedInPaySettings() throws Exception {
        // This user's only card is the one bound below, so deleting it must empty the list.
        AppTestSupport.login("13910100011");
        // The callback may run off the test thread, so the link is kept in an AtomicReference and
        // polled until it is set.
        AtomicReference<String> url = new AtomicReference<>();
        PaymentManager.INSTANCE.getAddBankCardUrl("S01", (ok, link, msg) -> {
            url.set(link);
            // The callback is a Kotlin function type, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        waitUntil("the binding page", () -> url.get() != null);
        Steps.bindCard(url.get(), "王十一", "建设银行", "6217000011112222");

        MainActivity main = Steps.main(4);
        main.findViewById(R.id.llPaySettings).performClick();
        PaySettingsActivity settings = AppTestSupport.next(main);
        settings.findViewById(R.id.llBankCardManager).performClick();
        BankCardManagerActivity cards = AppTestSupport.next(settings);
        View row = Steps.row(Steps.root(cards), "建设银行");
        row.findViewById(R.id.tvDelete).performClick();
        waitUntil("the empty list", () -> cards.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertFalse(texts(cards.findViewById(R.id.rvContent)).contains("建设银行"));
    }

    @Test
    public void switchingToAShopWithoutBillsIsRefused() throws Exception {
        PendingCreditActivity bill = billFromNotice().get();
        TextView switcher = bill.findViewById(R.id.tvSwitchShop);
        // The switch label counts the user's shops, and two are expected before it is tapped.
        waitUntil("the shop switch", () -> "切换 (2)".contentEquals(switcher.getText()));
        switcher.performClick();
        Steps.row(AppTestSupport.dialogWith(R.id.rvShopList).getWindow().getDecorView(), "数码生活专营店").performClick();
        // The second shop has nothing to repay, so choosing it is refused with a toast.
        assertEquals("该店铺无待还款金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRepaymentCouponAppliesFromItsMinimumAmount() throws Exception {
        PendingCreditActivity bill = billFromNotice().get();
        bill.findViewById(R.id.btnPay).performClick();
        View popup = AppTestSupport.dialogWith(R.id.btnConfirmPay).getWindow().getDecorView();
        TextView coupon = popup.findViewById(R.id.tvCouponAmount);
        // A 5.00 repayment coupon applies to the full 400.00 bill.
        waitUntil("the coupon", () -> "-5.00".contentEquals(coupon.getText()));
        popup.findViewById(R.id.tvModifyAmount).performClick();
        ((EditText) popup.findViewById(R.id.etPaymentAmount)).setText("99");
        // Lowering the amount to 99, below the coupon's 100 minimum, must drop the discount.
        waitUntil("no coupon under 100", () -> !"-5.00".contentEquals(coupon.getText()));
    }

    /** The payment method of this type in the payment popup, scrolled into view. */
    private static View method(View popup, String type) {
        RecyclerView list = popup.findViewById(R.id.rvPaymentMethods);
        // The list is searched only once it holds more than two methods, so the methods under the
        // expand button are present.
        waitUntil("the methods", () -> list.getAdapter().getItemCount() > 2);
        List<PayChannelItem> methods = ((PaymentMethodAdapter) list.getAdapter()).getData();
        for (int i = 0; i < methods.size(); i++) {
            if (type.equals(methods.get(i).getType())) {
                // The match is on the adapter data. The row is then scrolled into view so that its
                // view exists to click.
                return Steps.scrollTo(list, i);
            }
        }
        throw new AssertionError("no " + type + " among the payment methods");
    }

    /** The bank card of this bank in the payment popup, scrolled into view. */
    private static View card(View popup, String bank) {
        RecyclerView list = popup.findViewById(R.id.rvBankCards);
        // Cards load on their own, so the search waits for at least one before reading the
        // adapter.
        waitUntil("the cards", () -> list.getAdapter().getItemCount() > 0);
        List<BankCardItem> cards = ((BankCardAdapter) list.getAdapter()).getData();
        for (int i = 0; i < cards.size(); i++) {
            if (bank.equals(cards.get(i).getBankName())) {
                return Steps.scrollTo(list, i);
            }
        }
        throw new AssertionError("no " + bank + " card in the popup");
    }

    /** The Mine tab, its quota button tapped by a certified user (the packs page opens from it). */
    private static MainActivity quotaPacksFromMine() throws Exception {
        MainActivity main = Steps.main(4);
        TextView quota = main.findViewById(R.id.tvAuthQuota);
        waitUntil("the credit", () -> quota.getText().toString().replace(",", "").contains("9401"));
        // The icon is tapped only after the credit has loaded, so it acts for a certified user and
        // starts the packs page.
        main.findViewById(R.id.iv_quota_or_certification).performClick();
        return main;
    }

    /** The bill of order 6010001, opened from its repayment notice on the message tab. */
    private static ActivityController<PendingCreditActivity> billFromNotice() throws Exception {
        AppTestSupport.login(PHONE);
        // The extras open MainActivity straight on the message tab's sub-tab that holds the
        // repayment notice.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 3)
                        .putExtra("messageSubTab", 2)).setup().get();
        Steps.row(Steps.root(main), "还款提醒").findViewById(R.id.btnDetail).performClick();
        // The bill page is returned as a controller, so callers can pause and resume it as well as
        // read it.
        ActivityController<PendingCreditActivity> bill = Robolectric.buildActivity(PendingCreditActivity.class,
                AppTestSupport.started(main)).setup();
        Steps.waitFor(bill.get().findViewById(R.id.tvTotalAmount), "400.00");
        return bill;
    }

    private static String message(String page) {
        // (?s) lets the match span lines. The page is cut down to what lies between its body tags,
        // and a page without a body comes back unchanged.
        return page.replaceAll("(?s).*<body>(.*)</body>.*", "$1");
    }
}
