/*
 * Robolectric tests for the Mine page's sidebar and merchant entries, run against the backend that
 * setUp selects through AppTestSupport.useBackend. Each test opens a screen from the Mine tab, or
 * builds the scanner directly, and drives it with clicks, typed text and the scanner callback. It
 * then checks the toast, dialog, clipboard or started intent that follows. Screens started by a
 * click are picked up through AppTestSupport.next, and SMS codes come back from
 * AppTestSupport.smsCode for the mobile number used. The form tests first submit empty input to
 * reach a validation toast, then fill the form and submit again.
 */
package com.alronor.emotionvalue.misc;

import static com.alronor.emotionvalue.AppTestSupport.mineTab;
import static com.alronor.emotionvalue.AppTestSupport.next;
import static com.alronor.emotionvalue.AppTestSupport.tapSidebar;
import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitForToast;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.ApplyBusinessActivity;
import com.alronor.emotionvalue.activity.BrandEntryActivity;
import com.alronor.emotionvalue.activity.FraudListActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.ProductDetailActivity;
import com.alronor.emotionvalue.activity.report.ReportActivity;
import com.alronor.emotionvalue.activity.scan.ScanCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Scan, fraud list, report, merchant and brand entry, from the Mine page (fraud cases: fraud/FraudCaseJobTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MiscJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test talks to the same backend setup.
        AppTestSupport.useBackend();
    }

    /** Taps one of the Mine page's merchant entries once it shows, and starts the screen it opens. */
    private static <T extends Activity> T merchantEntry(MainActivity main, int entry) throws Exception {
        // The entry is looked up by id on the main activity before it is shown. isShown then needs
        // the view and every ancestor to be visible, so the click waits until the page really
        // shows it.
        View view = main.findViewById(entry);
        waitUntil("the entry", view::isShown);
        view.performClick();
        // T is inferred from the caller's variable, so the caller names the screen type it expects
        // the click to start.
        return next(main);
    }

    /** The scanned code handed to the scanner as its camera analysis hands it in. */
    private static void scanned(ScanCodeActivity scan, String code) {
        // The analysis result wraps an empty image byte array and a ZXing Result whose text is the
        // code and whose format is QR_CODE. The tests vary only that text.
        scan.onScanResultCallback(new AnalyzeResult<>(new byte[0], 0, null, new Result(code, null, null, BarcodeFormat.QR_CODE)));
    }

    /** Clicks the view, and returns the merchant SMS code the stand-in sent once the app shows it was sent. */
    private static String smsCodeOnClick(View getCode, String mobile) throws Exception {
        // The click runs inside smsCode, so the code sent for this mobile is captured while the
        // request is made.
        String code = AppTestSupport.smsCode(mobile, getCode::performClick);
        // Waiting for the sent toast makes sure the app handled the send before the caller types
        // the code.
        waitForToast("验证码已发送");
        return code;
    }

    @Test
    public void scanOpensTheScannedProduct() throws Exception {
        MainActivity main = mineTab("13913000306");
        // The camera is granted before the sidebar tap, so the scanner opens instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapSidebar(main, "扫一扫");
        ScanCodeActivity scan = next(main);
        // The result "productId:1001" is expected to finish the scanner and start
        // ProductDetailActivity with product_id "1001".
        scanned(scan, "productId:1001");
        assertTrue(scan.isFinishing());
        Intent detail = shadowOf(scan).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("product_id"));
    }

    @Test
    public void scanWithoutTheCameraPermissionOpensNothing() throws Exception {
        MainActivity main = mineTab(null);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tapSidebar(main, "扫一扫");
        // The request code is read back from the recorded permission request. The denial, -1
        // (PackageManager.PERMISSION_DENIED), is then fed into onRequestPermissionsResult by hand.
        waitUntil("the permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        waitForToast("需要相机权限才能使用扫一扫功能");
        // The first started activity recorded is the system permission request itself. Only an
        // activity after it could be the scanner, and there must be none.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull("the scanner opened", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scannedLinksAndTextAskBeforeActing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera is granted and the scanner is built and set up directly, without going
        // through the Mine page.
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // A link result shows a confirm dialog that names the link, and only its positive button
        // leads to an ACTION_VIEW start.
        scanned(scan, "https://mall.example/p/1");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("检测到链接：https://mall.example/p/1"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_VIEW, AppTestSupport.started(scan).getAction());

        // A fresh scanner receives plain JSON text. Confirming its dialog is expected to copy the
        // raw text to the clipboard unchanged.
        ScanCodeActivity again = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        scanned(again, "{\"type\":\"coupon\",\"id\":7}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ClipboardManager clipboard = again.getSystemService(ClipboardManager.class);
        // The copy may land after the click returns, so the clipboard is polled before its text is
        // read.
        waitUntil("the copy", clipboard::hasPrimaryClip);
        assertEquals("{\"type\":\"coupon\",\"id\":7}", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fraudListShowsThePreviewThenTheWholeListAndCopiesIt() throws Exception {
        MainActivity main = mineTab("13913000302");
        tapSidebar(main, "防骗提醒");
        FraudListActivity fraud = next(main);
        TextView names = fraud.findViewById(R.id.tvCompanyList);
        // The preview text ends in "......" until the toggle is clicked. After the toggle, the
        // full list starts with the two company names asserted below.
        waitUntil("the notice", () -> names.getText().toString().endsWith("......"));
        RecyclerView images = fraud.findViewById(R.id.rvImages);
        // The fraud notice is expected to carry exactly two screenshots.
        waitUntil("the screenshots", () -> images.getAdapter().getItemCount() == 2);
        fraud.findViewById(R.id.tvToggle).performClick();
        assertTrue(names.getText().toString().startsWith("恒达网络科技有限公司，速借信息咨询有限公司"));
        fraud.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = fraud.getSystemService(ClipboardManager.class);
        // The copy button takes whatever the names view shows at that moment, which here is the
        // expanded list.
        assertEquals(names.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reportNeedsAnImageThenUploadsItAndSubmits() throws Exception {
        MainActivity main = mineTab("13913000303");
        tapSidebar(main, "举报");
        ReportActivity report = next(main);
        // Submitting before any image is added must give the upload-image toast.
        report.findViewById(R.id.btnSubmit).performClick();
        waitForToast("请上传图片！");

        // The picker's choice, as PictureSelector hands it back.
        File picked = File.createTempFile("evidence", ".png");
        // The temp file holds only the eight-byte PNG file signature: a PNG header with no image
        // data.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        RecyclerView images = report.findViewById(R.id.rvImages);
        // The image list starts with one item, and clicking it opens the picker that pickerReturns
        // then answers. After the upload the list holds two items.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.pickerReturns(picked, "image/png");
        waitUntil("the upload", () -> images.getAdapter().getItemCount() == 2);

        ((EditText) report.findViewById(R.id.etRemark)).setText("冒充客服要求转账");
        report.findViewById(R.id.btnSubmit).performClick();
        waitForToast("提交成功！");
    }

    @Test
    public void merchantApplicationChecksTheSmsCode() throws Exception {
        ApplyBusinessActivity apply = merchantEntry(mineTab(null), R.id.llBecomeMerchant);
        // The contact number is filled in asynchronously, so the form is used only after it shows.
        waitUntil("the contact", () -> "4008001234".contentEquals(((TextView) apply.findViewById(R.id.tvContactPhone)).getText()));
        apply.findViewById(R.id.tvGetCode).performClick();
        // Asking for a code with no company name must give the company-name toast first.
        waitForToast("请输入公司名称");

        ((EditText) apply.findViewById(R.id.etCompanyName)).setText("星河贸易有限公司");
        ((EditText) apply.findViewById(R.id.etMobile)).setText("13913000304");
        String code = smsCodeOnClick(apply.findViewById(R.id.tvGetCode), "13913000304");
        ((EditText) apply.findViewById(R.id.etCode)).setText(code.equals("000000") ? "111111" : "000000");
        apply.findViewById(R.id.btnSubmit).performClick();
        waitForToast("验证码错误，请重新输入");

        ((EditText) apply.findViewById(R.id.etCode)).setText(code);
        apply.findViewById(R.id.btnSubmit).performClick();
        waitForToast("提交成功");
    }

    @Test
    public void brandEntryAsksForBrandAndCategoryThenApplies() throws Exception {
        BrandEntryActivity brand = merchantEntry(mineTab("13913000305"), R.id.llBrandEntry);
        brand.findViewById(R.id.tvGetCode).performClick();
        // For brand entry, the code button checks the main brand first.
        waitForToast("请输入主营品牌");

        ((EditText) brand.findViewById(R.id.etMainBrand)).setText("星河");
        ((EditText) brand.findViewById(R.id.etMainCategory)).setText("数码");
        ((EditText) brand.findViewById(R.id.etCompanyName)).setText("星河数码有限公司");
        ((EditText) brand.findViewById(R.id.etMobile)).setText("13913000305");
        ((EditText) brand.findViewById(R.id.etCode)).setText(smsCodeOnClick(brand.findViewById(R.id.tvGetCode), "13913000305"));
        // Submits only after every field, including the fetched code, is filled.
        brand.findViewById(R.id.btnSubmit).performClick();
        waitForToast("提交成功");
    }
}
