/*
 * Holds one optional image in a single tile: the url field decides, through initUi, whether the
 * tile shows the add icon with the delete button hidden, or the image loaded with
 * GlideUtils.loadRound with the delete button shown. Tapping the empty tile calls
 * ClickListener.AddImage, the delete button clears url, and addImage sets it; each of these paths
 * refreshes the tile through initUi.
 */
package com.velnono.manager.ui.base.multyUpLoad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnono.manager.R;
import com.velnono.manager.ui.base.utils.GlideUtils;
import com.velnono.manager.ui.base.view.SquareWidthImageView;

public class UploadSingleImagesView extends LinearLayout {

    private LayoutInflater mInflater;

    private View mView;


    public String getUrl() {
        return url;
    }

    /**
     * Empty means no image; getUrl returns the value as stored.
     */
    private String url = "";
    SquareWidthImageView iv_img;
    ImageView iv_del;

    public UploadSingleImagesView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    public UploadSingleImagesView(Context context) {
        this(context, null);
        initView();
    }

    public UploadSingleImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    /**
     * The whole body sits under the mView check, so repeat calls from the chained constructors do
     * nothing after the first.
     */
    private void initView() {
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            mView = View.inflate(getContext(), R.layout.item_upload_images, this);
            iv_del = mView.findViewById(R.id.iv_del);
            iv_img = mView.findViewById(R.id.iv_img);
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    url = "";
                    initUi();
                }
            });
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tile that already shows an image ignores taps.
                    if (TextUtils.isEmpty(url)) {
                        if (clickListener != null) {
                            clickListener.AddImage();
                        }
                    }
                }
            });

            initUi();
        }
    }

    private void initUi() {
        // TextUtils.isEmpty treats null as empty, so addImage(null) shows the add icon while
        // getUrl returns null.
        if (TextUtils.isEmpty(url) || iv_img == null || iv_del == null) {
            iv_img.setImageResource(R.drawable.ic_add_image);
            iv_del.setVisibility(GONE);
        } else {
            GlideUtils.loadRound(url, iv_img, 10);
            iv_del.setVisibility(VISIBLE);
        }
    }


    /**
     * Replaces any current image; the view keeps only one url.
     */
    public void addImage(String url) {
        this.url = url;
        initUi();
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    ClickListener clickListener;

    public interface ClickListener {
        public void AddImage();
    }
}
