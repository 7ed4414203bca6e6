/*
 * Activity that receives WeChat Pay results. It creates its own API instance from the app id
 * resource and feeds it both the launching intent and any later one, and the API dispatches to
 * onReq or onResp. A result code of 0 posts a PaySuccessEventBean on the default EventBus for
 * subscribers, and every result code closes the activity.
 */
package qxjz.china.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.Toaster;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.bean.order.PaySuccessEventBean;
import com.alronor.emotionvalue.utils.MyLogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果返回入口
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid));
        api.handleIntent(getIntent(), this);
    }
    
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery; api was
        // created in onCreate, which runs before any new intent arrives.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    
    @Override
    public void onReq(BaseReq baseReq) {
        Toaster.showShort("onReq  1106");
    }
    
    @Override
    public void onResp(BaseResp resp) {
        MyLogUtils.d("WXPayEntryActivity onResp errCode", "===" + resp.errCode);
        int errCode = resp.errCode;
        switch (errCode) {
            // 0 matches BaseResp.ErrCode.ERR_OK, the only code that announces a successful
            // payment.
            case 0:
                EventBus.getDefault().post(new PaySuccessEventBean("paySuccess"));
                finish();
                break;
            // -2 matches BaseResp.ErrCode.ERR_USER_CANCEL; it currently gets the same
            // toast-and-close as the default branch.
            case -2:
                Toaster.showShort("");
                finish();
                break;
            default:
                Toaster.showShort("");
                finish();
                break;
        }
    }
}
