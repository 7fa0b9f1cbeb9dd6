/*
 * Base for the app's fragments. It inflates the layout named by getContentResourseId, binds
 * ButterKnife views to it, and then calls init on every onCreateView. It keeps the attached
 * context and disposes the Rx subscription held in disposable when the view is destroyed. It also
 * offers a login check that sends the user to the mobile login screen.
 */
package com.velnono.manager.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.ui.main.MobileLoginActivity;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
    protected Disposable disposable;

    protected Bundle savedInstanceState;

    public Context mContext;

    private View mView;

    Unbinder unbinder;

    protected LayoutInflater mInflater;
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.mContext = context;
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is cached, so a later onCreateView returns the same layout without reinflating
        // or rebinding. init still runs again each time and must tolerate repeat calls.
        if (this.mView == null) {
            this.mInflater = inflater;
            this.savedInstanceState = savedInstanceState;
            // Inflating with a null parent means the root element's layout attributes are not
            // applied against a container.
            this.mView = this.mInflater.inflate(getContentResourseId(), null);
            unbinder = ButterKnife.bind(this, mView);
        }
        init();
        return this.mView;
    }

    /**
     * Fragment对应的布局资源id
     * @return
     */
    protected abstract @LayoutRes
    int getContentResourseId();

    /**
     * 初始化Fragment数据
     */
    protected abstract void init();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the Disposable last stored in this field is disposed, so subclasses must put their
        // subscription here to have it cancelled.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private MaterialDialog.Builder dialog_login;
    /**
     * Returns false and opens MobileLoginActivity when the token is null or empty. Callers should
     * stop their action on false.
     */
    protected boolean hasLogin(){

        if (TextUtils.isEmpty(EnjoyApplication.getInstance().getToken())){
            startActivity(new Intent(getContext(), MobileLoginActivity.class));
            return false;
        }

        return true;
    }



}
