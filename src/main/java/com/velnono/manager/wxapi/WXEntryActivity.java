/*
 * Builds a WeChat API object, registers the app id and hands it the launching intent, with this
 * activity as the event handler.
 */
package com.velnono.manager.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调的activity
 */

public class WXEntryActivity extends WXCallbackActivity {
    private IWXAPI iwxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is left null here because registerApp supplies it on the next line.
        iwxapi = WXAPIFactory.createWXAPI(this,null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Passing this compiles because WXCallbackActivity is an IWXAPIEventHandler, so its
        // inherited onReq and onResp receive the parsed result.
        iwxapi.handleIntent(getIntent(),this);
    }

}
