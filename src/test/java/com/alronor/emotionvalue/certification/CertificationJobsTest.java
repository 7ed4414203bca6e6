/*
 * Drives the real-name certification pages under Robolectric, from the Mine tab through the
 * ID-card photos, the OCR, the contact form and the credit evaluation to its result, plus the
 * certified user's own pages. Each test signs in as its own phone number, so the new users never
 * share certification state. The helpers chain in order: certificationFromMine opens the page;
 * pick or shoot hands it a generated photo; waitUntil waits for the OCR; submit fills the contacts
 * through fillContacts and choose, then follows the evaluation to the result page. Every pick
 * depends on setUp clearing the picker's static tap time first.
 */
package com.alronor.emotionvalue.certification;

import static com.alronor.emotionvalue.AppTestSupport.dialogWith;
import static com.alronor.emotionvalue.AppTestSupport.mineTab;
import static com.alronor.emotionvalue.AppTestSupport.next;
import static com.alronor.emotionvalue.AppTestSupport.started;
import static com.alronor.emotionvalue.AppTestSupport.tap;
import static com.alronor.emotionvalue.AppTestSupport.tapSidebar;
import static com.alronor.emotionvalue.AppTestSupport.waitForToast;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.certificate.ApprovalResultActivity;
import com.alronor.emotionvalue.activity.certificate.CertificateActivity;
import com.alronor.emotionvalue.activity.certificate.CertificateSuccessActivity;
import com.alronor.emotionvalue.activity.certificate.CreditEvaluationActivity;
import com.alronor.emotionvalue.activity.certificate.EmergencyContactActivity;
import com.alronor.emotionvalue.activity.mine.AccountSecurityActivity;
import com.alronor.emotionvalue.bean.certificate.EmergencyContact;
import com.alronor.emotionvalue.manager.UserDataManager;
import com.alronor.emotionvalue.network.RxManager;
import com.luck.picture.lib.PictureOnlyCameraFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Real-name certification with the ID-card OCR, credit evaluation, its result, my certification, emergency contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CertificationJobsTest {
    /** The seed's certified user, with two emergency contacts. */
    private static final String CERTIFIED = "13909090009";
    /**
     * Back-side text used in every flow. Its validity range ends on 2040.01.01, which is the date
     * the page is expected to show as the limit.
     */
    private static final String BACK = "签发机关 深圳市公安局福田分局\n有效期限 2020.01.01-2040.01.01";

    @Before
    public void setUp() {
        // Runs before each test, so that the logins and the direct RxManager reads below go to the
        // backend that AppTestSupport sets up.
        AppTestSupport.useBackend();
        // Both permissions are granted up front, so the album and camera paths that pick and shoot
        // use do not depend on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // the picker ignores a tap within 600 ms of its last one, by a static time that outlives each test's clock
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void certificationReadsTheIdCardAndTheEvaluationGrantsTheCredit() throws Exception {
        // A fresh phone number gives an uncertified user, so the whole certification runs from the
        // start.
        CertificateActivity page = certificationFromMine("13909091401");
        // The front comes from the album and the back from the camera, so one run covers both ways
        // a photo enters the page.
        pick(page, R.id.llUploadFront, photo("姓名 陈九\n公民身份号码 110101199003070900"));
        shoot(page, R.id.llUploadBack, photo(BACK));
        // The OCR answer arrives asynchronously. The name field filling in is the sign that the
        // front has been read.
        waitUntil("the OCR", () -> "陈九".contentEquals(((TextView) page.findViewById(R.id.tvUserName)).getText()));
        assertEquals("110101199003070900", ((TextView) page.findViewById(R.id.tvIdCardNo)).getText().toString());
        assertEquals("2040.01.01", ((TextView) page.findViewById(R.id.tvLimitDate)).getText().toString());
        ApprovalResultActivity result = submit(page, "陈母");
        waitUntil("the certification state", UserDataManager.INSTANCE::getCertificationStatus);
        // The 18-digit card is stored masked: the first four and last four digits stay, and the
        // ten between become stars.
        assertEquals("1101**********0900", UserDataManager.INSTANCE.getIdCard());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_success_layout).getVisibility());
        // The granted credit is shown with a thousands separator and two decimals.
        assertEquals("10,000.00", ((TextView) result.findViewById(R.id.tvCreditAmount)).getText().toString());
        result.findViewById(R.id.btnGoShopping).performClick();
        assertEquals(MainActivity.class.getName(), started(result).getComponent().getClassName());
    }

    @Test
    public void anUnderageCardIsRejected() throws Exception {
        // The card's birth-date digits read 20150307, so the holder is a minor. The evaluation
        // still runs and must end on the failure layout with the user left uncertified.
        ApprovalResultActivity result = evaluate("13909091404", "张小九", "110101201503070907");
        assertEquals(View.GONE, result.findViewById(R.id.tv_success_layout).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_fail_layout).getVisibility());
        assertFalse(UserDataManager.INSTANCE.getCertificationStatus());
    }

    @Test
    public void myCertificationShowsTheMaskedNameAndCard() throws Exception {
        CertificateSuccessActivity mine = certifiedSidebar("实名认证");
        // The masking keeps four digits at each end of the card, only the first character of the
        // name, and the first three and last four digits of the 11-digit phone.
        assertEquals("4403**********0902", ((TextView) mine.findViewById(R.id.tvIdCard)).getText().toString());
        assertEquals("林**", ((TextView) mine.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("139****0009", ((TextView) mine.findViewById(R.id.tvPhone)).getText().toString());
    }

    @Test
    public void emergencyContactsAreEditedFromAccountSecurity() throws Exception {
        AccountSecurityActivity account = certifiedSidebar("账号与安全");
        account.findViewById(R.id.llEmergencyContactPerson).performClick();
        EmergencyContactActivity contacts = next(account);
        EditText phone2 = contacts.findViewById(R.id.et_contact2_phone);
        // The stored contacts load after the page opens, so the test waits on the second phone
        // before reading any field.
        waitUntil("the stored contacts", () -> "13800009002".contentEquals(phone2.getText()));
        assertEquals("林父", ((EditText) contacts.findViewById(R.id.et_contact1_name)).getText().toString());
        assertEquals("朋友", ((TextView) contacts.findViewById(R.id.tv_contact2_relation)).getText().toString());

        EditText name1 = contacts.findViewById(R.id.et_contact1_name);
        // A blank first name must stop the save with the first-contact toast, even though
        // everything else is filled in.
        name1.setText("");
        contacts.findViewById(R.id.btn_submit).performClick();
        waitForToast("第一个联系人信息请填写完整");
        name1.setText("林父");
        phone2.setText("13800009012");
        // Wheel value 6 is expected to come back as relation 7 in the saved list, as the assertion
        // below checks.
        choose(contacts, R.id.ll_contact2_relation, 6);
        contacts.findViewById(R.id.btn_submit).performClick();
        // The page finishing marks a successful save. The stored list is then read straight from
        // the API, to check what was kept for the second contact.
        waitUntil("the page closed after saving", contacts::isFinishing);
        List<EmergencyContact> saved = RxManager.getMethod()
                .getUserEmergencyContactList(UserDataManager.INSTANCE.getUserId(), "001").blockingFirst().getData();
        assertEquals("13800009012", saved.get(1).getPhone());
        assertEquals(Integer.valueOf(7), saved.get(1).getRelation());
    }

    @Test
    public void anUnreadablePhotoShowsTheOcrFailPopupAndUnlocksTheUpload() throws Exception {
        CertificateActivity page = certificationFromMine("13909091405");
        // This front photo carries no name or card number, so recognition fails once both sides
        // are in.
        pick(page, R.id.llUploadFront, photo("一张风景照"));
        pick(page, R.id.llUploadBack, photo(BACK));
        // The fail dialog is looked up first, and its toast is checked after it.
        Dialog failed = dialogWith(R.id.btnReupload);
        waitForToast("身份证识别失败");
        failed.findViewById(R.id.btnReupload).performClick();
        // Idling lets the dialog's dismissal and the reset of the upload areas finish before the
        // next tap.
        ShadowLooper.idleMainLooper();
        // the photos are gone: a new pick is taken, and submitting asks for both sides again
        page.findViewById(R.id.btnSubmit).performClick();
        waitForToast("请上传身份证正反面照片");
        pick(page, R.id.llUploadFront, photo("姓名 周九\n公民身份号码 110101199003070935"));
        pick(page, R.id.llUploadBack, photo(BACK));
        waitUntil("the OCR", () -> "周九".contentEquals(((TextView) page.findViewById(R.id.tvUserName)).getText()));
    }

    @Test
    public void submitNamesTheFirstMissingOrWrongField() throws Exception {
        CertificateActivity page = certificationFromMine("13909091406");
        pick(page, R.id.llUploadFront, photo("姓名 吴九\n公民身份号码 110101199003070943"));
        pick(page, R.id.llUploadBack, photo(BACK));
        waitUntil("the OCR", () -> "吴九".contentEquals(((TextView) page.findViewById(R.id.tvUserName)).getText()));
        // a recognised card is locked
        page.findViewById(R.id.llUploadFront).performClick();
        waitForToast("身份证信息已识别，无法修改");

        // Every contact field is valid except the blank first name, so the first check to fail is
        // the first contact.
        fillContacts(page, "");
        page.findViewById(R.id.btnSubmit).performClick();
        waitForToast("第一个联系人信息请填写完整");
        ((EditText) page.findViewById(R.id.etContact1Name)).setText("吴母");
        ((EditText) page.findViewById(R.id.etContact2Phone)).setText("2380000140");
        // The second phone now has ten digits and starts with 2, so the phone check fails next.
        page.findViewById(R.id.btnSubmit).performClick();
        waitForToast("请正确输入第二个紧急联系人手机号");
        ((EditText) page.findViewById(R.id.etContact2Phone)).setText("13800001402");
        // fillContacts already ticked the box, so this click unticks it and leaves the agreement
        // as the only failing field.
        page.findViewById(R.id.cbAgree).performClick();
        page.findViewById(R.id.btnSubmit).performClick();
        waitForToast("请阅读并同意《个人信息查询授权书》");
        // None of the three refused submits may have started the evaluation page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // ---- the steps a user takes ----

    /** A new user logs in and taps "go certify" on the Mine tab. */
    private static CertificateActivity certificationFromMine(String phone) throws Exception {
        // mineTab logs in as this phone and shows the Mine tab. llGoAuth starts the certification
        // page, which next returns.
        MainActivity main = mineTab(phone);
        main.findViewById(R.id.llGoAuth).performClick();
        return next(main);
    }

    /** The seeded certified user, once the Mine tab knows the certification, taps this sidebar row. */
    private static <T extends Activity> T certifiedSidebar(String row) throws Exception {
        MainActivity main = mineTab(CERTIFIED);
        // Both the flag and the masked card must be loaded, because the pages behind these rows
        // show the card.
        waitUntil("the certification state", () -> UserDataManager.INSTANCE.getCertificationStatus()
                && UserDataManager.INSTANCE.getIdCard() != null);
        tapSidebar(main, row);
        return next(main);
    }

    /** Certifies a new user with this card through the certification page and waits for the evaluation's result page. */
    private static ApprovalResultActivity evaluate(String phone, String name, String idCard) throws Exception {
        CertificateActivity page = certificationFromMine(phone);
        // The front text is two lines, the name and then the card number, each after its printed
        // label.
        pick(page, R.id.llUploadFront, photo("姓名 " + name + "\n公民身份号码 " + idCard));
        pick(page, R.id.llUploadBack, photo(BACK));
        waitUntil("the OCR", () -> name.contentEquals(((TextView) page.findViewById(R.id.tvUserName)).getText()));
        // The first contact's name is made from the holder's, so every evaluated user has a valid
        // first contact.
        return submit(page, name + "母");
    }

    /** Fills in the contacts, submits, and waits out the evaluation for its result page. */
    private static ApprovalResultActivity submit(CertificateActivity page, String firstContact) throws Exception {
        fillContacts(page, firstContact);
        page.findViewById(R.id.btnSubmit).performClick();
        // A valid submit starts the evaluation page, which is taken as the next activity.
        CreditEvaluationActivity evaluation = next(page);
        // The countdown runs on Robolectric's clock, which waitUntil moves on; only the certification's answer
        // takes real time. The stand-in keeps the contacts sent with it, passed or refused.
        waitUntil("the stand-in holding the certification", () -> !RxManager.getMethod()
                .getUserEmergencyContactList(UserDataManager.INSTANCE.getUserId(), "001").blockingFirst().getData().isEmpty());
        // Once the certification is recorded, the evaluation moves on to the result page and
        // finishes itself, as the next line asserts.
        ApprovalResultActivity result = next(evaluation);
        assertTrue(evaluation.isFinishing());
        return result;
    }

    /** Taps an upload area, chooses the album, and the picker hands back this photo. */
    private static void pick(CertificateActivity page, int area, File photo) {
        // Moving the clock on by a second clears the picker's 600 ms tap guard left by the
        // previous pick or shoot.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(area).performClick();
        // The upload area opens a chooser dialog. Its gallery entry must launch the picker
        // activity asserted on the next line.
        dialogWith(R.id.tv_gallery).findViewById(R.id.tv_gallery).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started(page).getComponent().getClassName());
        AppTestSupport.pickerReturns(photo, "image/jpeg");
    }

    /** Taps an upload area, chooses the camera, and the picker hands back the photo taken. */
    private static void shoot(CertificateActivity page, int area, File photo) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.findViewById(area).performClick();
        dialogWith(R.id.tv_take_picture).findViewById(R.id.tv_take_picture).performClick();
        // Idling commits the fragment transaction, so the camera fragment can be found by its tag.
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag(PictureOnlyCameraFragment.TAG) != null);
        AppTestSupport.pickerReturns(photo, "image/jpeg");
    }

    /** Both contacts filled in (the first one's name as given), relations chosen and the agreement ticked. */
    private static void fillContacts(Activity page, String firstName) {
        ((EditText) page.findViewById(R.id.etContact1Name)).setText(firstName);
        ((EditText) page.findViewById(R.id.etContact1Phone)).setText("13800001401");
        choose(page, R.id.llContact1Relation, 1);
        ((EditText) page.findViewById(R.id.etContact2Name)).setText("赵朋友");
        ((EditText) page.findViewById(R.id.etContact2Phone)).setText("13800001402");
        choose(page, R.id.llContact2Relation, 7);
        // The checkbox toggles, so this click ticks it on a fresh page.
        // submitNamesTheFirstMissingOrWrongField clicks it again to untick it.
        page.findViewById(R.id.cbAgree).performClick();
    }

    /** Opens a relation picker, turns its wheel to this row and confirms. */
    private static void choose(Activity page, int field, int row) {
        page.findViewById(field).performClick();
        // The wheel's inner text field has a framework id, looked up here by name. Its parent is
        // the NumberPicker whose value is set.
        int wheelText = Resources.getSystem().getIdentifier("numberpicker_input", "id", "android");
        // The dialog holding that field is the relation picker. Its decor view is searched both
        // for the wheel and for the confirm button.
        View picker = dialogWith(wheelText).getWindow().getDecorView();
        ((NumberPicker) picker.findViewById(wheelText).getParent()).setValue(row);
        tap(picker, "确定");
        // Idling lets the dialog close and the chosen relation reach the page before the next
        // step.
        ShadowLooper.idleMainLooper();
    }

    /** A JPEG photo whose printed lines are its comment (what the OCR of the stand-in reads). */
    private static File photo(String printed) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 64×40 RGB image is encoded only to obtain a valid JPEG stream that can carry the
        // text.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] image = jpeg.toByteArray();
        byte[] text = printed.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two bytes are the JPEG start-of-image marker, and the text segment must follow
        // it.
        out.write(image, 0, 2);
        // This is a JPEG comment segment: the marker FF FE, then a big-endian length that counts
        // its own two bytes. For example, 30 bytes of text give 32, written as 0x00 0x20. The byte
        // casts keep only the low eight bits of each half, so the text must stay under 65534
        // bytes.
        out.write(new byte[] {(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
        out.write(text);
        // The rest of the encoded image follows unchanged after the inserted segment.
        out.write(image, 2, image.length - 2);
        File file = File.createTempFile("idcard", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }
}
