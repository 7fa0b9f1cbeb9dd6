/*
 * Composes a reminder message for a chosen set of people and posts it to the server, scoped to a
 * project id read from the launching intent. Recipients come from a separate list screen. Tapping
 * the picker's add slot opens that screen with the current selection as JSON. The chosen entries
 * come back through an EventBus event that adds them to the picker. On send, the picker's entries
 * are joined into a comma-separated id string, and both that string and the typed text must be
 * non-empty before the request goes out.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyUserView;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.event.EventChoseFriend;
import com.velnono.manager.ui.mine.model.FriendMineItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageSendActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.upload)
    UploadMultyUserView upload;

    /**
     * Read from the "data_id" extra and 0 when absent. A value above 0 makes getIDS use user ids
     * instead of friend ids, and the value is sent as-is in either case.
     */
    int project_id;


    @Override
    protected int getContentResourseId() {
        return R.layout.activity_send_mesage;
    }

    @Override
    protected void init() {
        project_id = getIntent().getIntExtra("data_id", 0);


        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        tv_title.setText("消息提醒");

        upload.setMax(9);
        upload.setClickListener(new UploadMultyUserView.ClickListener() {
            @Override
            public void AddImage() {
                Intent intent = new Intent(getBaseContext(), FriendListActivity.class);
                // The list screen receives the current selection as a JSON string, along with the
                // same "data_id" this screen was opened with.
                intent.putExtra("data_content", JSON.toJSONString(upload.getImages()));
                intent.putExtra("data_id", getIntent().getIntExtra("data_id", 0));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_apply})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_apply:
                send();

                break;

        }
    }

    @Subscribe
    public void event(EventChoseFriend event) {
        // Handles the selection posted back from the friend list screen by adding its entries to
        // the picker.
        upload.addImages(event.getList());
    }

    /**
     * A field rather than a local, so every getIDS call must empty it first.
     */
    StringBuffer sb_ids = new StringBuffer();

    // Comma-separated ids: user ids when tied to a project, friend ids otherwise
    private String getIDS() {
        // send calls getIDS twice. Take entries with user ids 5 and 8 and project_id 3: the first
        // call gives "5,8". Without this clear, the buffer is already non-empty on the second
        // call, so it gets ",5,8" appended and becomes "5,8,5,8".
        sb_ids.delete(0, sb_ids.length());


        for (FriendMineItem item : upload.getImages()) {
            // The first id goes in bare and each later one gets a leading comma, so the result has
            // no trailing separator.
            if (sb_ids.length() == 0) {
                if (project_id > 0)
                    sb_ids.append(item.getUserId());
                else
                    sb_ids.append(item.getFriendId());

            } else {
                if (project_id > 0)
                    sb_ids.append("," + item.getUserId());
                else
                    sb_ids.append("," + item.getFriendId());
            }
        }
        return sb_ids.toString();
    }

    public void send() {
        // An empty picker yields "", which stops the send with a toast.
        if (TextUtils.isEmpty(getIDS())) {
            ToastUtils.showSafeToast("还未添加提醒好友");
            return;
        }

        // TextUtils.isEmpty only rejects zero-length text, so content made of spaces still passes.
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            ToastUtils.showSafeToast("提醒内容不能为空");
            return;
        }

        // The id string is rebuilt here from the picker's current entries, and project_id is
        // passed even when it is 0.
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.message_send(project_id,
                getIDS(), et_content.getText().toString()), new MyObserver<Object>(this, true) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showSafeToast("发送成功");
                // Only the typed text is cleared after success, so the recipients stay in the
                // picker for another message.
                et_content.setText("");
            }

            @Override
            protected void onError(String errMsg) {
                ToastUtils.showSafeToast(errMsg);
            }
        });
    }


}
