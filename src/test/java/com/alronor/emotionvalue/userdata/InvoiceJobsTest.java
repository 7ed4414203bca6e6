/*
 * Each test drives the invoice screens through their buttons, rows and popups while the app talks
 * to the test backend as seeded user 13907070007, and checks the toasts, dialogs and pages that
 * follow. Most tests reach InvoiceActivity through openInvoices. Its pager holds three pages: the
 * orders to apply for, the records at index 1 and the headers at index 2. The backend is selected
 * and the login made before every test, so each one starts signed in. The header pick test instead
 * starts InvoiceHeaderSelectActivity directly for one order id.
 */
package com.alronor.emotionvalue.userdata;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.InvoiceHeaderSelectActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.mine.AddInvoiceHeaderActivity;
import com.alronor.emotionvalue.activity.mine.InvoiceActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Invoices from the Mine sidebar (apply for a paid order, the records and the preview of an
 * issued one, the headers), and the header pick for one order, for the seeded user 13907070007.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvoiceJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.login("13907070007");
    }

    /**
     * Builds the Mine tab and clicks its invoice entry. It then hands back the InvoiceActivity
     * that the click started, as AppTestSupport.next gives it.
     */
    private static InvoiceActivity openInvoices() throws Exception {
        MainActivity main = Ui.mine();
        main.findViewById(R.id.llInvoiceManage).performClick();
        return AppTestSupport.next(main);
    }

    @Test
    public void anOrderIsAppliedForWithAHeaderAndShowsInTheRecords() throws Exception {
        InvoiceActivity invoices = openInvoices();
        View root = Ui.root(invoices);
        // Rows load from the backend asynchronously, so the test waits for the product's title
        // before it looks up that row.
        Ui.waitFor(root, "轻薄5G手机 Lite");
        AppTestSupport.row(root, "轻薄5G手机 Lite").findViewById(R.id.btnApply).performClick();
        waitUntil("the header popup", () -> Ui.dialog() != null && texts(Ui.dialog()).contains("王小七"));
        Ui.click(Ui.dialog(), "确定");
        // Confirming with no header picked must be refused with this toast. The next step reads
        // Ui.dialog() again, so it relies on the popup still showing after the refusal;
        // Ui.dialog() gives null once it is gone.
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());
        AppTestSupport.row(Ui.dialog(), "王小七").performClick();
        Ui.click(Ui.dialog(), "确定");

        // After a successful application the pager moves itself to index 1, the records page. That
        // page shows the new record with the status 申请中.
        waitUntil("the record tab", () -> ((ViewPager) invoices.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        waitUntil("the new record", () -> texts(AppTestSupport.row(root, "轻薄5G手机 Lite")).contains("申请中"));
    }

    @Test
    public void anIssuedInvoiceOpensItsPreviewAndIsSaved() throws Exception {
        InvoiceActivity invoices = openInvoices();
        ((ViewPager) invoices.findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = Ui.root(invoices);
        Ui.waitFor(root, "已开具");
        AppTestSupport.row(root, "补水保湿护肤套装").performClick();
        // The preview dialog appears asynchronously, so the test waits until the latest showing
        // dialog has the download button rather than only until some dialog exists.
        waitUntil("the preview", () -> Ui.dialog() != null && Ui.dialog().findViewById(R.id.btnDownload) != null);
        assertTrue(texts(Ui.dialog()).contains("下载"));
        Ui.dialog().findViewById(R.id.btnDownload).performClick();
        AppTestSupport.waitForToast("保存成功");
    }

    @Test
    public void aCompanyHeaderNeedsItsTaxNumberAndIsListed() throws Exception {
        InvoiceActivity invoices = openInvoices();
        ((ViewPager) invoices.findViewById(R.id.viewPager)).setCurrentItem(2);
        Ui.waitFor(Ui.root(invoices), "王小七");
        invoices.findViewById(R.id.btnAddHeader).performClick();
        AddInvoiceHeaderActivity add = AppTestSupport.next(invoices);
        // Submitting the empty form must be refused first with the missing title toast. Then, with
        // the company type chosen and only a title filled in, the form must be refused with the
        // missing tax number toast.
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.btnCompany).performClick();
        ((EditText) add.findViewById(R.id.etTitle)).setText("七号科技有限公司");
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入单位税号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etTaxNumber)).setText("91310115MA1K007777");
        add.findViewById(R.id.btnSubmit).performClick();
        // The add screen finishing is the sign that the backend accepted the header.
        waitUntil("the header saved", add::isFinishing);

        // A fresh InvoiceActivity loads the headers again from the backend, so the new company
        // header shows there under the 企业 label.
        InvoiceActivity again = openInvoices();
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(2);
        Ui.waitFor(Ui.root(again), "七号科技有限公司");
        assertTrue(texts(AppTestSupport.row(Ui.root(again), "七号科技有限公司")).contains("企业"));
    }

    @Test
    public void oneOrderIsAppliedForFromTheHeaderPick() throws Exception {
        // The Mine tab only serves as the activity that launches the pick for order 6007003.
        Activity order = Ui.mine();
        InvoiceHeaderSelectActivity.Companion.start(order, "6007003");
        InvoiceHeaderSelectActivity pick = AppTestSupport.next(order);
        View root = Ui.root(pick);
        Ui.waitFor(root, "王小七");
        pick.findViewById(R.id.btnConfirm).performClick();
        // As in the invoice popup, confirming with no header picked gives the 请选择发票抬头 toast and
        // the screen stays open.
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());
        AppTestSupport.row(root, "王小七").performClick();
        pick.findViewById(R.id.btnConfirm).performClick();
        waitUntil("the application", pick::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The finished pick hands the order id back in its result intent under RESULT_ORDER_ID.
        assertEquals("6007003", shadowOf(pick).getResultIntent().getStringExtra(InvoiceHeaderSelectActivity.RESULT_ORDER_ID));
    }
}
