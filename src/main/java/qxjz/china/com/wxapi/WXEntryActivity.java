/*
 * Activity that receives WeChat SDK callbacks, hands login authorisation results to WechatAuthUtil
 * and then closes itself. onCreate passes the launching intent to the app-wide API held by
 * BaseApplication, which calls back into onReq or onResp. If that API is null the activity simply
 * finishes. On success the auth code is forwarded with the latitude and longitude read from the
 * "location" preferences.
 */
package qxjz.china.com.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.alronor.emotionvalue.base.BaseApplication;
import com.alronor.emotionvalue.utils.WechatAuthUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信请求登录返回入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (BaseApplication.getWxApi() != null) {
            // 使用应用中的实例处理微信回调
            BaseApplication.getWxApi().handleIntent(getIntent(), this);
        } else {
            // wxApi 为空时无法处理回调，直接关闭
            android.util.Log.e("WXEntryActivity", "wxApi 为 null，无法处理微信回调");
            finish();
        }
    }
    
    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are only queried for their type; nothing is done with them.
        baseReq.getType();
    }
    
    @Override
    public void onResp(BaseResp baseResp) {
        int result = baseResp.errCode;
        
        // Responses that are not authorisation results skip the switch but still close the
        // activity below.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;

            switch (resp.errCode) {
                // Cancel goes to its own handler, while denial and every other error code go to
                // handleAuthError, with the SDK's error text passed only in the default case.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消授权
                    WechatAuthUtil.INSTANCE.handleAuthCancel();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    Log.e("WXEntryActivity", "");
                    WechatAuthUtil.INSTANCE.handleAuthError("");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // 授权成功
                    String code = resp.code;
                    SPUtils sp = SPUtils.getInstance("location");
                    String latitude = sp.getString("latitude");
                    String longitude = sp.getString("longitude");

                    // A missing or empty coordinate becomes "0.0", so the callback always receives
                    // two non-empty strings.
                    latitude = (latitude == null || "".equals(latitude)) ? "0.0" : latitude;
                    longitude = (longitude == null || "".equals(longitude)) ? "0.0" : longitude;
                    WechatAuthUtil.INSTANCE.handleAuthCallback(code, latitude, longitude);
                    break;
                default:
                    // 其他错误
                    Log.e("WXEntryActivity", "" + resp.errStr);
                    WechatAuthUtil.INSTANCE.handleAuthError(resp.errStr);
                    break;
            }
        }
        
        // 关闭当前Activity
        finish();
    }
}
