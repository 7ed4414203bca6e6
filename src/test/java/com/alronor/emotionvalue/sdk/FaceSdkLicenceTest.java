/*
 * Checks with Robolectric that the face SDK refuses two configs in init: the key and licence the
 * app ships, and a config with neither set. It also checks that a face verification tried after
 * the refused init answers not passed. Each SDK callback stores its result in a one-element array.
 * The asserts read that array straight after the call, so they rely on the callback having run by
 * the time the call returns.
 */
package com.alronor.emotionvalue.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.belretra.facesdk.EsignSDK;
import com.belretra.facesdk.net.response.FaceResultResponse;
import com.belretra.facesdk.net.response.InitResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Face verification rests on the face SDK's licence check: with the key and licence that the app
 * ships (placeholders, no key is made), init refuses and verification stays closed. The SDK needs
 * only an Activity, so the plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceSdkLicenceTest {

    @Test
    public void shippedKeyIsRefusedAndVerificationStaysClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.belretra.facesdk.data.Config config = new com.belretra.facesdk.data.Config();
        config.setKey("YOUR_ESIGN_KEY");
        config.setLicense("YOUR_ESIGN_LICENSE");
        // A one-element array lets the lambda store the result, since a lambda can only capture
        // effectively final locals.
        InitResponse[] init = new InitResponse[1];
        EsignSDK.Companion.getInstance().init(activity, config, result -> init[0] = result);
        assertNotNull(init[0]);
        assertFalse(init[0].getSuccess());
        assertEquals("key或lincese异常", init[0].getMsg());

        FaceResultResponse[] face = new FaceResultResponse[1];
        // Verification is tried right after the refused init, and the message expected below is
        // the one for an SDK that has not been initialised.
        EsignSDK.Companion.getInstance().faceVerify("face-auth-code", result -> face[0] = result);
        assertEquals(Boolean.FALSE, face[0].getPassed());
        assertEquals("请先调用init方法初始化SDK", face[0].getMsg());
    }

    @Test
    public void missingKeyIsRefusedBeforeDecrypting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InitResponse[] init = new InitResponse[1];
        // A fresh Config with neither key nor licence set gives the empty-input message, not the
        // licence-error message of the test above.
        EsignSDK.Companion.getInstance().init(activity, new com.belretra.facesdk.data.Config(), result -> init[0] = result);
        assertFalse(init[0].getSuccess());
        assertEquals("key或lincese不能为空", init[0].getMsg());
    }
}
