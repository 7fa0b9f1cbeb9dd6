/*
 * Payment screen for one project. It reads the project id, price and optional original price from
 * the launching intent, lets the user choose points, WeChat Pay or Alipay, and starts the matching
 * payment. The three radio listeners keep one choice selected, store it in type and call change to
 * relabel the amounts; pay reads type to choose the request. Points payments finish on the server
 * reply, and Alipay results come back through mHandler. The activity also finishes on a "pay_succ"
 * string posted on EventBus, which it listens for between init and onDestroy.
 */
package com.velnono.manager.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.model.PayData;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.main.model.AuthResult;
import com.velnono.manager.ui.main.model.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectPayActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_money_top)
    TextView tv_money_top;
    @BindView(R.id.tv_money_bottom)
    TextView tv_money_bottom;
    @BindView(R.id.tv_desc_top)
    TextView tv_desc_top;
    @BindView(R.id.tv_money_yuan)
    TextView tv_money_yuan;

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_coin)
    RadioButton rb_coin;
    @BindView(R.id.rb_wx)
    RadioButton rb_wx;
    @BindView(R.id.rb_ali)
    RadioButton rb_ali;

    /**
     * Project id from the "data_id" extra, 0 when absent. It is sent with both payment requests.
     */
    int project_id;
    private double money;

    private IWXAPI api;
    private double score;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_recharge_coin;
    }

    @Override
    protected void init() {
        // The WeChat API object is created and registered here, and PayWX later uses it to send
        // the payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        project_id = getIntent().getIntExtra("data_id",0);
        money = getIntent().getDoubleExtra("data_num",0.0);
        originalPrice = getIntent().getDoubleExtra("data_original",0.0);
        // An original price of 0 counts as none, so the struck-through label is filled in only
        // when a nonzero price was passed.
        if(originalPrice!=0){
            tv_money_yuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money_yuan.setText("￥"+originalPrice+"元");
        }
        // The points cost is the price times the user's exchange rate, so 12.5 with a rate of 100
        // gives 1250.0. This line requires a stored user model.
        score = money * EnjoyApplication.getInstance().getUserModel().getExchangeRate();

        // type is still 0 here, so the labels start in points form until a radio listener changes
        // it.
        change();
        tv_title.setText("支付");
        EventBus.getDefault().register(this);
        rb_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tv_money_yuan.setVisibility(View.VISIBLE);
                    type = 2;
                    // The other two buttons are unchecked by hand so that only one stays selected.
                    // Their listeners then run with isChecked false and do nothing.
                    rb_coin.setChecked(false);
                    rb_wx.setChecked(false);
                    change();
                }
            }
        });
        rb_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tv_money_yuan.setVisibility(View.VISIBLE);
                    type = 1;
                    rb_coin.setChecked(false);
                    rb_ali.setChecked(false);
                    change();
                }
            }
        });
        rb_coin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // The original price label is hidden for points, since the amount shown is in
                    // points rather than yuan.
                    tv_money_yuan.setVisibility(View.GONE);
                    type = 0;
                    rb_wx.setChecked(false);
                    rb_ali.setChecked(false);
                    change();
                }
            }
        });
    }

    private double originalPrice;
    int type;//支付类型 0:金币 1: 微信 2:支付宝

    /**
     * Only the labels change; money and score are fixed in init. Doubles print with their decimal,
     * so 12.5 shows as ￥12.5元 and 1250.0 as 1250.0积分.
     */
    private void change(){
        switch (type){
            case 0:
                tv_desc_top.setText("本次支付积分");
                tv_money_bottom.setText(score+"积分");
                tv_money_top.setText(score+"积分");
                break;
            case 1:
            case 2:
                tv_desc_top.setText("本次支付金额");
                tv_money_bottom.setText("￥"+money+"元");
                tv_money_top.setText("￥"+money+"元");
                break;
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_pay})
    public void viewclick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2. The activity finishes only on success,
                    // so the user can retry after a failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showSafeToast("支付成功");
                        finish();
                    } else {
                        ToastUtils.showSafeToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showSafeToast("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showSafeToast("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private void PayAlipay(String orderinfo) {
        final String orderInfo = orderinfo;   // 订单信息
        // payV2 blocks until the Alipay flow returns, so it runs on its own thread and passes the
        // result map back through mHandler with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ProjectPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe
    public void event(String event){
        // A WeChat payment closes this screen only through this event, since PayWX itself never
        // calls finish.
        if("pay_succ".equals(event)){
            finish();
        }
    }

    private void pay() {
        // Points are paid by project id alone through pay_coin. Any success reply counts as paid,
        // whatever its body, and closes the screen.
        if(type == 0){
            RetrofitUtils.getInstance();
            HttpHelper.http(RetrofitUtils.mApiUrl.pay_coin(project_id), new MyObserver<Object>(this) {
                @Override
                protected void onSuccess(Object o) {
                    ToastUtils.showSafeToast("支付成功");
                    finish();
                }

                @Override
                protected void onError(String errorMsg) {
                    ToastUtils.showSafeToast(errorMsg);
                }
            });
        }else{
            // The getInstance result is unused; mApiUrl is then read as a static field.
            RetrofitUtils.getInstance();
            final int pay_type = type;
            // For WeChat (1) or Alipay (2), the server returns PayData that drives the client SDK.
            // This reply only starts the payment; it does not confirm it.
            HttpHelper.http(RetrofitUtils.mApiUrl.pay(project_id,type), new MyObserver<PayData>(this) {
                @Override
                protected void onSuccess(PayData payData) {
                    // The SDK follows the type the order was made for, even if the radio changed
                    // between the tap and the reply.
                    if(pay_type == 1){
                        PayWX(payData);
                    }else if(pay_type == 2){
                        PayAlipay(payData.getPayPath());
                    }
                }

                @Override
                protected void onError(String errorMsg) {
                    ToastUtils.showSafeToast(errorMsg);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in init, so the event method stops receiving events
        // once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void PayWX(PayData payData) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {

                    // Each PayReq field is copied from the server's PayData except packageValue,
                    // which is the fixed "Sign=WXPay".
                    PayReq req = new PayReq();
                    req.sign = payData.getSign();
                    req.appId = payData.getAppid();
                    req.partnerId = payData.getPartnerid();
                    req.prepayId = payData.getPrepayid();
                    req.nonceStr = payData.getNoncestr();
                    req.timeStamp = payData.getTimestamp();
                    req.packageValue = "Sign=WXPay";
                    api.sendReq(req);
                } catch (Exception e) {
                    // A failure while building or sending the request is reported as a toast with
                    // the exception message.
                    ToastUtils.showSafeToast("异常："+e.getMessage());
                }
            }
        };
        new Thread(payRunnable).start();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
