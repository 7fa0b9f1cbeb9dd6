/*
 * Banner image loader that loads a BannerItem through the URL from its getSlider value, and any
 * other object through its toString text, using GlideUtils.load with full disk caching in both
 * cases.
 */
package com.velnono.manager.ui.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.velnono.manager.ui.base.model.BannerItem;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if(BannerItem.class.isInstance(path)){
            BannerItem item = (BannerItem)path;
            GlideUtils.load(item.getSlider(),imageView);
        }else {
            GlideUtils.load(path.toString(), imageView);
        }
    }
}
