/*
 * Screen for adding a project member or, when data_type is 1, replacing one. The name and phone
 * can be typed, or filled from a friend picked in SearchFriendDialog. add_man sends them together
 * with parent_id. In replace mode it first deletes member origin_id and adds the new one only
 * after that delete succeeds. Each success posts EventUpdateMember and closes the screen.
 */
package com.velnono.manager.ui.project;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.project.model.EventUpdateMember;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加你相关负责人
 * */
public class ProjectAddManActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ck_apply)
    CheckBox ck_apply;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;


    @BindView(R.id.tv_chose)
    TextView tv_chose;
    @BindView(R.id.tv_chose_friend)
    TextView tv_chose_friend;


    /**
     * Read from the data_id extra and sent with every add; it is 0 if the extra is absent.
     */
    int parent_id;
    int type;
    /**
     * Member to delete before adding, read from data_content; used only when type is 1.
     */
    int origin_id;
    /**
     * Role label from data_title, used to build the heading and the chooser text; if the extra is
     * missing, the concatenated text shows "null".
     */
    String title;

    @Override
    protected void init() {
        title = getIntent().getStringExtra("data_title");
        parent_id = getIntent().getIntExtra("data_id", 0);
        type = getIntent().getIntExtra("data_type", 0);
        origin_id = getIntent().getIntExtra("data_content", 0);

        if(type == 1){  // type == 1 代表变更负责人
            tv_title.setText("更换转让" + title);
            ck_apply.setText("更换转让");
        } else {
            tv_title.setText("添加" + title);
        }
        tv_chose.setText("指定" + title);
    }

    @OnClick({R.id.iv_back, R.id.ll_apply, R.id.tv_chose_friend})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_apply:  // 确认添加负责人
                add_man();
                break;
            case R.id.tv_chose_friend:  // 从好友列表中选择
                showDialog();
                break;
        }
    }

    /**
     * Created once and reused, so the callback is attached a single time and later taps show the
     * same dialog.
     */
    SearchFriendDialog dialog;
    private void showDialog() {
        if(dialog == null){
            dialog = new SearchFriendDialog(this);
            dialog.setClickListener(new SearchFriendDialog.CallBack() {
                @Override
                public void clickOK(FriendMineItem item) {
                    // Picking a friend only fills the two fields; nothing is sent until the apply
                    // row is clicked.
                    et_name.setText(item.getNickName());
                    et_phone.setText(item.getPhone());
                }
            });
        }
        dialog.show();
    }

    private void add_man() {
        // Both fields must be non-empty; their text is not checked any further before sending.
        if(TextUtils.isEmpty(et_name.getText().toString()) || TextUtils.isEmpty(et_phone.getText().toString())){
            ToastUtils.showSafeToast("还未选择好友");
            return;
        }
        if(type == 1){
            // 如果要更改项目的负责人 需要先删除原责任人
            HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_members_delete(origin_id), new MyObserver<Object>(this) {
                // The add runs only inside this success callback, so a failed delete never sends
                // the add.
                @Override
                protected void onSuccess(Object o) {
                    // 删除原项目负责人成功，添加新转让人
                    HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_members_add(et_name.getText().toString(), parent_id, et_phone.getText().toString()), new MyObserver<Object>(getBaseContext()) {
                        // Name and phone are read again here, after the delete reply, not at the
                        // moment the button was pressed.
                        @Override
                        protected void onSuccess(Object o) {
                            ToastUtils.showSafeToast("更换转让成功");
                            EventBus.getDefault().post(new EventUpdateMember());
                            finish();
                        }

                        // Only a toast is shown and the screen stays open; the delete has already
                        // completed by this point.
                        @Override
                        protected void onError(String msg) {
                            ToastUtils.showSafeToast(msg);
                        }
                    });
                }

                @Override
                protected void onError(String msg) {
                    ToastUtils.showSafeToast(msg);
                }
            });
        } else {
            // Add mode sends the new member directly with parent_id, with no delete first.
            HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_members_add(et_name.getText().toString(), parent_id, et_phone.getText().toString()), new MyObserver<Object>(this) {
                @Override
                protected void onSuccess(Object o) {
                    ToastUtils.showSafeToast("添加成功");
                    // Posted before finish so that subscribers to EventUpdateMember learn of the
                    // change.
                    EventBus.getDefault().post(new EventUpdateMember());
                    finish();
                }

                @Override
                protected void onError(String msg) {
                    ToastUtils.showSafeToast(msg);
                }
            });
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_add_member;
    }
}
