/*
 * Tests address management for signed-in users: reaching the list from the Mine page, recognising
 * a pasted address on the add page, saving, moving the default, deleting, and handing a picked
 * address back to the caller. Addresses are made either through the add page or straight through
 * AddAddressViewModel, and the list is held by an ActivityController so a pause and resume can
 * make it load again after an add. Each test logs in its own user, so one test's addresses do not
 * appear in another's list, and the screen qualifiers give every run the same size.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.AddAddressActivity;
import com.alronor.emotionvalue.activity.AddressListActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.viewmodel.AddAddressViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The address list from the Mine sidebar, its default, delete and pick; adding by pasted text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.useBackend();
    }

    /**
     * setup() takes the list through create, start and resume; the controller is returned so tests
     * can drive later lifecycle steps.
     */
    private static ActivityController<AddressListActivity> openList(Intent intent) {
        return Robolectric.buildActivity(AddressListActivity.class, intent).setup();
    }

    /** Adds an address through the app's own save, as the add page does. */
    private static void saveAddress(String name, String phone, String street, boolean isDefault) {
        AddAddressViewModel model = new AddAddressViewModel();
        // The region is set on the model before saving, so the save has a full province, city,
        // district and street.
        model.updateRegion(310000, "上海市", 310100, "上海市", 310115, "浦东新区", 310115125, "张江镇");
        model.saveAddress(null, false, name, phone, street, isDefault);
        // The save answers asynchronously through LiveData; a null value means no answer yet.
        waitUntil("the address saved", () -> model.getSaveResult().getValue() != null);
        assertTrue(String.valueOf(model.getSaveResult().getValue()).contains("添加成功"));
    }

    /** Pastes the text into the recognition field, taps 识别 and confirms the recognised address. */
    private static void recognise(AddAddressActivity add, String pasted) {
        ((EditText) add.findViewById(R.id.etContent)).setText(pasted);
        // The recognised fields are only applied after the dialog showing them is confirmed.
        add.findViewById(R.id.tvIdentification).performClick();
        waitUntil("the recognised address", () -> Ui.dialog() != null);
        Ui.click(Ui.dialog(), "确定");
    }

    @Test
    public void pastedAddressIsRecognisedSavedAndListed() throws Exception {
        AppTestSupport.login("13907070001");
        MainActivity main = Ui.mine();
        main.findViewById(R.id.llAddressManage).performClick();
        ActivityController<AddressListActivity> list = openList(shadowOf(main).getNextStartedActivity());
        // A freshly logged-in user starts with no addresses, so the empty view shows.
        waitUntil("the empty list", () -> list.get().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        list.get().findViewById(R.id.btn_add_address).performClick();
        AddAddressActivity add = AppTestSupport.next(list.get());
        add.findViewById(R.id.btn_save).performClick();
        // An empty form stops at the first check, the recipient's name.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());

        recognise(add, "李明 13907070001 浙江省杭州市西湖区北山街道 文三路90号");
        // The recognised region fills all four levels, shown separated by spaces.
        assertEquals("浙江省 杭州市 西湖区 北山街道", ((TextView) add.findViewById(R.id.tv_region)).getText().toString());
        add.findViewById(R.id.btn_save).performClick();
        waitUntil("the page to close", add::isFinishing);

        // Pausing and resuming makes the list fetch again, which is how the new address appears
        // without reopening the page.
        list.pause().resume();
        Ui.waitFor(Ui.root(list.get()), "李明");
        assertTrue(texts(AppTestSupport.row(Ui.root(list.get()), "李明")).contains("浙江省杭州市西湖区 北山街道文三路90号"));
    }

    @Test
    public void defaultMovesDeleteRemovesAndAPickReturnsTheAddress() throws Exception {
        AppTestSupport.login("13907070002");
        // Two addresses, the first as default, saved through the model so the test starts from a
        // known default.
        saveAddress("张三", "13907070002", "科苑路1号", true);
        saveAddress("王五", "13907070002", "科苑路2号", false);
        Activity host = Ui.mine();
        // Opened with a plain intent and no extras; tapping a row still returns a result.
        ActivityController<AddressListActivity> list = openList(new Intent(host, AddressListActivity.class));
        View root = Ui.root(list.get());
        Ui.waitFor(root, "王五");

        AppTestSupport.row(root, "王五").findViewById(R.id.llDefault).performClick();
        // Both a toast and the new checked icon are awaited, since the row only redraws after the
        // backend answers.
        waitUntil("the default to move", () -> ShadowToast.getTextOfLatestToast() != null
                && shadowOf(((ImageView) AppTestSupport.row(root, "王五").findViewById(R.id.ivDefaultCheck)).getDrawable())
                        .getCreatedFromResId() == R.drawable.ic_address_checked);
        // Only one address can be default, so the old default's icon turns unchecked.
        assertEquals(R.drawable.ic_address_unchecked, shadowOf(((ImageView) AppTestSupport.row(root, "张三")
                .findViewById(R.id.ivDefaultCheck)).getDrawable()).getCreatedFromResId());

        AppTestSupport.row(root, "张三").findViewById(R.id.tvDelete).performClick();
        // Deleting asks for confirmation first; nothing is removed until it is given.
        Ui.click(Ui.dialog(), "确定");
        waitUntil("the address gone", () -> !texts(root).contains("张三"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        AppTestSupport.row(root, "王五").performClick();
        assertTrue(list.get().isFinishing());
        String picked = shadowOf(list.get()).getResultIntent().getStringExtra("selected_address");
        // Tapping a row finishes the list and passes the chosen address back under
        // "selected_address".
        assertFalse(picked.isEmpty());
    }

    /** A pasted address that leaves out its city takes no city rather than the province's first. */
    @Test
    public void pastedAddressWithoutItsCityLeavesTheCityToTheUser() throws Exception {
        AppTestSupport.login("13907070004");
        AddAddressActivity add = AppTestSupport.start(new Intent(Ui.mine(), AddAddressActivity.class));
        recognise(add, "王五 13907070004 广东省南山区粤海街道 科技园路1号");
        // Only the province is filled; district and street are left out of the region as well.
        assertEquals("广东省", ((TextView) add.findViewById(R.id.tv_region)).getText().toString());
    }

    /** The add page's checks, in the order it makes them, before anything is sent. */
    @Test
    public void addPageNamesTheFirstMissingOrWrongField() throws Exception {
        AppTestSupport.login("13907070003");
        AddAddressActivity add = AppTestSupport.start(new Intent(Ui.mine(), AddAddressActivity.class));
        ((EditText) add.findViewById(R.id.et_name)).setText("赵六");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("12345678901");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13907070003");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择省、市、区、街道", ShadowToast.getTextOfLatestToast());

        // a region the data does not hold is named, and the save still asks for it
        recognise(add, "赵六 13907070003 海南省三亚市吉阳区 迎宾路1号");
        assertEquals("省份未完整匹配，请手动选择省份", ShadowToast.getTextOfLatestToast());
        // The save still refuses the half-matched region, and the page stays open.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择省、市、区、街道", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
