/*
 * Tests for the order rules in SignContractHelper and the signing buttons of the NO_SIGN list. The
 * rule tests build OrderItem values directly, setting only the fields that the rules read. The
 * button tests open the list through OrderJobsTest.openList and check the intent that the action
 * button starts. setUp logs in the seeded phone, so the list holds its orders.
 */
package com.alronor.emotionvalue.order;

import static com.alronor.emotionvalue.order.OrderJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.bean.order.OrderItem;
import com.alronor.emotionvalue.helper.SignContractHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules and branches the order jobs rest on: which orders sign or notarize, and the signing branches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderRulesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.login("13906060006");
    }

    /**
     * Fills the OrderItem constructor by position: "1" first, status sixth, antType eleventh,
     * signStatusType fifteenth and 1 nineteenth. gzSignStatus is twenty-third and gzSignUrl
     * twenty-fourth, and every other argument is null.
     */
    private static OrderItem order(String status, Integer antType, Integer signStatusType, String gzSignUrl, Integer gzSignStatus) {
        return new OrderItem("1", null, null, null, null, status, null, null, null, null, antType, null, null, null,
                signStatusType, null, null, null, 1, null, null, null, gzSignStatus, gzSignUrl, null, null);
    }

    @Test
    public void onlyUnsignedOrdersOfTheSigningTypesSign() {
        // Status "13" with antType 4 and signStatusType 1, or with antType 5 and signStatusType 0,
        // shows the sign button. antType 3, signStatusType 3 or status "01" hides it.
        assertTrue(SignContractHelper.shouldShowSignButton(order("13", 4, 1, null, null)));
        assertTrue(SignContractHelper.shouldShowSignButton(order("13", 5, 0, null, null)));
        assertFalse(SignContractHelper.shouldShowSignButton(order("13", 3, 0, null, null)));
        assertFalse(SignContractHelper.shouldShowSignButton(order("13", 5, 3, null, null)));
        assertFalse(SignContractHelper.shouldShowSignButton(order("01", 5, 0, null, null)));
    }

    @Test
    public void notarizingNeedsItsLinkAndAnOpenStep() {
        // With status "13" and a link, gzSignStatus 0 or 1 shows the notarize button. gzSignStatus
        // 2, an empty link or status "06" hides it.
        assertTrue(SignContractHelper.shouldShowNotarizeButton(order("13", 5, 0, "https://gz.example/1", 0)));
        assertTrue(SignContractHelper.shouldShowNotarizeButton(order("13", 5, 0, "https://gz.example/1", 1)));
        assertFalse(SignContractHelper.shouldShowNotarizeButton(order("13", 5, 0, "https://gz.example/1", 2)));
        assertFalse(SignContractHelper.shouldShowNotarizeButton(order("13", 5, 0, "", 0)));
        assertFalse(SignContractHelper.shouldShowNotarizeButton(order("06", 5, 0, "https://gz.example/1", 0)));
    }

    @Test
    public void withholdingSigningOpensTheSigningPage() throws Exception {
        Activity list = OrderJobsTest.openList("NO_SIGN");
        TextView action = row(list, "27英寸4K显示器").findViewById(R.id.tvActionButton);
        // The label "签署代扣" marks the withholding branch, which puts the signing URL for order
        // 6006005 in the intent data.
        assertEquals("签署代扣", action.getText().toString());
        action.performClick();
        Intent sign = AppTestSupport.started(list);
        assertEquals("https://sign.mall.example/withhold/6006005", sign.getDataString());
    }

    @Test
    public void signingWithoutTheFaceCheckOpensTheFaceCheckFirst() throws Exception {
        Activity list = OrderJobsTest.openList("NO_SIGN");
        // For this order the click opens the face-check page, with its URL and title as extras,
        // before any signing.
        row(list, "扫地机器人 R7").findViewById(R.id.tvActionButton).performClick();
        Intent face = AppTestSupport.started(list);
        assertTrue(face.getStringExtra("url"), face.getStringExtra("url").contains("/mall-api/esign/face/"));
        assertEquals("人脸认证", face.getStringExtra("title"));
    }

    @Test
    public void notarizingOpensTheNotaryPageOnceTheCameraIsAllowed() throws Exception {
        // The camera is granted first, so the click goes straight to the notary page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity list = OrderJobsTest.openList("NO_SIGN");
        TextView action = row(list, "11英寸平板电脑 Pad").findViewById(R.id.tvActionButton);
        assertEquals("签约公证", action.getText().toString());
        action.performClick();
        Intent page = AppTestSupport.started(list);
        // The notary URL is passed in the "url" extra, not as the intent data as in the
        // withholding branch.
        assertEquals("https://notary.mall.example/sign/6006010", page.getStringExtra("url"));
        assertEquals("签约公证", page.getStringExtra("title"));
    }
}
