/*
 * Profile tab that shows the signed-in user's details from the application-wide user model and
 * routes each tapped row or icon to its screen. Most destinations require a login check first.
 * showUser refreshes the display at init and whenever an EventUpdateUserinfo event arrives.
 * onResume asks the application for fresh user info each time the tab returns. A share icon opens
 * a share board, and the chosen platform is handled by a separate listener that builds and posts a
 * web link.
 */
package com.velnono.manager.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.BaseFragment;
import com.velnono.manager.ui.base.WebViewActivity;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.CircleImageView;
import com.velnono.manager.ui.index.CaseListActivity;
import com.velnono.manager.ui.index.DesignerInfoActivity;
import com.velnono.manager.ui.mine.event.EventUpdateUserinfo;
import com.velnono.manager.ui.mine.model.UserModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.linear_gone1)
    LinearLayout linear_gone1;
    /**
     * A dot shown only when the user model's getIsMessage() returns 1.
     */
    @BindView(R.id.point)
    View point;
    /**
     * An indicator whose visibility follows the boolean returned by the user_friend request.
     */
    @BindView(R.id.is_request_friend)
    View is_request_friend;


    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_hm_mine;
    }

    @Override
    protected void init() {
        // The check prevents the exception EventBus raises when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        showUser();
    }

    @Subscribe
    public void event(EventUpdateUserinfo event) {
        showUser();
    }

    private Intent intent_case;

    @OnClick({R.id.iv_head, R.id.iv_msg, R.id.iv_settings, R.id.ll_info, R.id.ll_fav, R.id.ll_contact_us,
            R.id.ll_score, R.id.ll_order, R.id.ll_note, R.id.ll_about_us, R.id.ll_question, R.id.ll_apply, R.id.tv_friend_request, R.id.tv_friend_add,
            R.id.iv_share, R.id.ll_privacy_us
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.ll_info:
                // When hasLogin() is false the handler returns without opening anything. The same
                // gate guards message, settings, favourites, order, score, friend and apply
                // entries.
                if (!hasLogin())
                    return;
                else {
                    // Users with a designer id above 0 open their designer page with that id.
                    // Everyone else goes to settings, including a logged-in user whose model is
                    // null.
                    if (null != EnjoyApplication.getInstance().getUserModel() && EnjoyApplication.getInstance().getUserModel().getDesignerId() > 0) {
                        Intent intent = new Intent(getContext(), DesignerInfoActivity.class);
                        intent.putExtra("data_id", EnjoyApplication.getInstance().getUserModel().getDesignerId());
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(getContext(), SettingsActivity.class));

                    }
                }

                break;
            case R.id.iv_msg:
                if (!hasLogin())
                    return;
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;

            case R.id.iv_settings:
                if (!hasLogin())
                    return;
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;

            case R.id.ll_fav:
                if (!hasLogin())
                    return;
                // The case list screen is reused here with "data_type" set to 2.
                Intent intent = new Intent(getContext(), CaseListActivity.class);
                intent.putExtra("data_type", 2);
                startActivity(intent);


                break;


            case R.id.ll_order:
                if (!hasLogin())
                    return;
                intent = new Intent(getContext(), MineOrderActivity.class);
                startActivity(intent);
                break;


            case R.id.ll_score:
                if (!hasLogin())
                    return;
                intent = new Intent(getContext(), MineScoreActivity.class);

                startActivity(intent);
                break;



            // The contact, about, question, note, share and privacy entries run without the login
            // check.
            case R.id.ll_contact_us:
                intent = new Intent(getContext(), ContactUsActivity.class);
                startActivity(intent);
                break;


            case R.id.ll_about_us:
                WebViewActivity.jumpHTMLUserAgreement(getContext(), "关于我们");
                break;



            case R.id.ll_question:
                intent = new Intent(getContext(), QuestionListActivity.class);
                startActivity(intent);
                break;


            case R.id.ll_note:
                WebViewActivity.jumpHTMLUserAgreement(getContext(), "用户须知");
                break;

            case R.id.tv_friend_request:
                if (!hasLogin())
                    return;
                intent = new Intent(getContext(), RequestUserActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_friend_add:
                if (!hasLogin())
                    return;
                intent = new Intent(getContext(), FriendActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_apply:
                if (!hasLogin())
                    return;
                startActivity(new Intent(getContext(), ApplyActivity.class));
                break;


            case R.id.iv_share:
                share();

                break;

            case R.id.ll_privacy_us:
                WebViewActivity.jumpInnerWeb(getContext(), "隐私政策", "https://docs.qq.com/doc/DU2dzaGZ4cVppU2ds");
                break;
        }
    }

    private void share() {
        // The board lists only the two platforms passed to setDisplayList. The share callbacks are
        // empty, so the outcome of a share is not reported. A platform tap goes to
        // shareBoardlistener, which performs the actual share.
        new ShareAction(getActivity()).withText("分享到")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override

                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override

                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override

                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override

                    public void onCancel(SHARE_MEDIA share_media) {
                    }

                })
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh user info on every resume, not only at init.
        EnjoyApplication.getInstance().RequestNewUserinfo();
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override

        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Nothing is shared when no platform is passed.
            if (share_media != null) {
                UMWeb umWeb = new UMWeb("http://helper.example");
                umWeb.setTitle(getString(R.string.app_name));

                umWeb.setThumb(new UMImage(getContext(), R.drawable.ic_logo));
                umWeb.setDescription("装修帮手分享内容");
                // This second ShareAction sends the titled web link, with its thumbnail and
                // description, to the platform chosen on the board.
                new ShareAction(getActivity()).withMedia(umWeb).setPlatform(share_media).share();

            }

        }

    };


    private void showUser() {
        UserModel userModel = EnjoyApplication.getInstance().getUserModel();

        // The filled-in view needs both a model and a non-empty token. A model left behind without
        // a token still shows the logged-out state.
        if (userModel != null && !TextUtils.isEmpty(EnjoyApplication.getInstance().getToken())) {

            // The head image and name are replaced only by non-empty values, so a blank field
            // keeps whatever was shown before.
            if (!TextUtils.isEmpty(userModel.getHeadImg()))
                GlideUtils.loadHeader(userModel.getHeadImg(), iv_head);

            if (!TextUtils.isEmpty(userModel.getUserName()))
                tv_name.setText(userModel.getUserName());

            tv_id.setText("账号:" + userModel.getAccount());

            point.setVisibility(userModel.getIsMessage() == 1 ? View.VISIBLE : View.GONE);

            boolean canShow = userModel.isOpen();
            // When isOpen() is false, linear_gone1 becomes INVISIBLE and keeps its space, while
            // the score and order rows become GONE and collapse.
            linear_gone1.setVisibility(canShow ? View.VISIBLE : View.INVISIBLE);
            ll_score.setVisibility(canShow ? View.VISIBLE : View.GONE);
            ll_order.setVisibility(canShow ? View.VISIBLE : View.GONE);

            // The pending-request check is issued on each refresh of a logged-in user.
            userFriendApply(userModel);
        } else {

            // The logged-out branch resets only the name, id text and message dot.
            tv_name.setText("立即登录");
            tv_id.setText("");
            point.setVisibility(View.GONE);
        }

    }


    private void userFriendApply(UserModel userModel) {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.user_friend(),
                new MyObserver<Object>(getActivity()) {
                    @Override
                    protected void onSuccess(Object data) {

                        // The response is cast to boolean, so the request must return a Boolean.
                        // true shows the indicator and false hides it.
                        if ((boolean) data)
                            is_request_friend.setVisibility(View.VISIBLE);
                        else
                            is_request_friend.setVisibility(View.GONE);

                    }

                    @Override
                    protected void onError(String errMsg) {
                        // Failures only show the error text and leave the indicator as it was.
                        ToastUtils.showSafeToast(errMsg);
                    }
                });
    }

}
