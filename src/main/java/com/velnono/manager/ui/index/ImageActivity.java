/*
 * Displays one image whose path arrives in the "img" intent extra, loaded through GlideUtils, with
 * a back button that closes the screen.
 */
package com.velnono.manager.ui.index;

import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.BaseActivity;
import com.velnono.manager.ui.base.utils.GlideUtils;

public class ImageActivity extends BaseActivity {
    @Override
    protected int getContentResourseId() {
        return R.layout.activity_img;
    }

    @Override
    protected void init() {
        String path = getIntent().getStringExtra("img");
        ImageView view = findViewById(R.id.image);
        // Without the extra, the image view is left unloaded.
        if (path != null)
            GlideUtils.load(path,view);
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
        }

    }
}
