/*
 * Receives the payment result WeChat sends back, shows a toast for it, posts an event on success
 * and then closes. onCreate builds and registers the API once and dispatches the starting intent,
 * and onNewIntent reuses that API for later intents. The API calls back into onReq or onResp, and
 * only onResp acts.
 */
package com.velnono.manager.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnono.manager.ui.base.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */

public class WXPayEntryActivity  extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        // The false argument turns off signature checking; the same id is registered on the next
        // line.
        mApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent; mApi is already set because
        // onCreate runs before any onNewIntent.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type skip the toast but still reach finish().
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            String result = null;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "支付成功";
                    // Subscribers registered for String events receive this; because it is a new
                    // String object, they must compare its text with equals rather than ==.
                    EventBus.getDefault().post(new String("pay_succ"));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消支付";
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = "支付失败";
                    break;
                // Any other error code leaves result null, so the check below shows no toast.
                default:
                    break;
            }
            if(!TextUtils.isEmpty(result)) {
                ToastUtils.showSafeToast(this, result);
            }
        }
        // Reached for every response, so the activity closes after each callback whatever its type
        // or code.
        finish();
    }

}
