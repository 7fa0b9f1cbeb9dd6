/*
 * Static helpers wrap Glide to load images into ImageViews or targets with preset placeholders,
 * crops and cache strategies, binding every request to the application-level context from
 * EnjoyApplication. setDefault records a default avatar URL in default_header once its bitmap
 * loads. adjustBannerHeight sizes a banner to a fixed aspect ratio. Two lookups return an image's
 * file: getImgPathFromCache does a blocking download, and getCacheFile rebuilds a cache entry name
 * through DataCacheKey and SafeKeyGenerator.
 */
package com.velnono.manager.ui.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.EmptySignature;
import com.velnono.manager.EnjoyApplication;
import com.velnono.manager.R;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

public class GlideUtils {

    /**
     * Starts as an empty string and changes only when setDefault's bitmap load succeeds.
     */
    public static  String default_header = "";
    /**
     * Placeholder and error drawable for most loaders; loadHeader and loadNoOption never set one.
     */
    static int default_place_holder = R.drawable.ic_place_holder;

    /**
     * 加载普通网络图片
     *
     * @param context     上下文
     * @param url         图片url
     * @param imageView   用于加载图片的imageview
     */
    public static void load(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.NONE writes nothing to Glide's disk cache, so each load that misses
        // the memory cache fetches the URL again.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);//缓存

        // Because the request uses the application context, it follows the application's lifecycle
        // rather than that of the calling screen.
        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void load(String url, ImageView imageView) {
        // Unlike the overload that takes a context, this one caches both source and transformed
        // images on disk and sets no fitCenter, so scaling follows Glide's defaults for the
        // ImageView.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadHeader(String url, ImageView imageView) {
        // No placeholder or error drawable is set, so nothing from default_place_holder shows
        // while loading or after a failure.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void load(String url, ImageView imageView, int res) {
        // Same options as the context overload, except that the caller picks the resource used for
        // both placeholder and error.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(res)
                .error(res)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);//缓存

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadNoOption(String url,ImageView imageView){
        // Uses Glide's default options, including its default disk cache strategy.
        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .into(imageView);
    }

    /**
     * 加载普通网络图片
     */
    public static void load(Context context, String url, ImageView imageView, RequestListener requestListener) {
        // The listener gets Glide's success and failure callbacks for this request. It is passed
        // as a raw RequestListener type.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);//缓存

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .listener(requestListener)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void load(String url, SimpleTarget target){
        // The result goes to the caller's SimpleTarget instead of a view, and the target also
        // receives the placeholder and error drawables through its callbacks.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);//缓存
        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url).apply(requestOptions)
                .into(target);
    }

    /**
     * 加载圆角图片
     *
     * @param url       图片url
     * @param imageView imageView
     * @param radius    加载圆角大小（单位px）
     */
    public static void loadRound(String url, ImageView imageView, int radius) {
        // The size comes from the view's last measure pass, so calling this before layout passes 0
        // for both width and height. The radius is in bitmap pixels.
        RequestOptions transformOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());

        // The rounded-corner options are applied after fitCenter. Their transformation and
        // override size therefore go into the same request.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .fitCenter()
                .apply(transformOptions)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载高斯模糊图片
     *
     * @param url       图片url
     * @param imageView imageView
     */
    public static void loadBlur(String url, ImageView imageView) {

        // The blurred result is not cached on disk, so the blur runs again on every load that
        // misses the memory cache. The value 15 is passed to BlurTransformation as it stands.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .fitCenter()
                .transform(new BlurTransformation(
                        EnjoyApplication.getInstance().getApplicationContext(), 15))    //高斯模糊处理
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context   上下文
     * @param url       图片url
     * @param imageView imageView
     */
    public static void loadRound(Context context, String url, ImageView imageView) {
        // Fixed corner radius of 5 bitmap pixels. Otherwise this works the same as loadRound with
        // an explicit radius.
        int radius = 5;

        RequestOptions transformOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .fitCenter()
                .apply(transformOptions)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadRoundSequare(Context context, String url, ImageView imageView) {
        int radius = 5;

        // Both override dimensions use the measured height, so a view 120 px tall requests a
        // 120×120 image whatever its width. No fitCenter is applied here.
        RequestOptions transformOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .override(imageView.getMeasuredHeight(), imageView.getMeasuredHeight());

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .apply(transformOptions)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context   上下文
     * @param url       图片url
     * @param imageView imageView
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {

        // Glide does not transform placeholder or error drawables, so those show uncropped while
        // the loaded image is circle-cropped.
        RequestOptions transformOptions = RequestOptions.circleCropTransform();

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(default_place_holder)
                .error(default_place_holder)
                .dontAnimate()
                .fitCenter()
                .apply(transformOptions)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);

    }

    public static void loadHeader(Context context, String url, ImageView imageView) {

        RequestOptions transformOptions = RequestOptions.circleCropTransform();

        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .fitCenter()
                .apply(transformOptions)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // TextUtils.isEmpty is true for both null and "", and either one loads the bundled
        // default_head drawable, still circle-cropped.
        if(TextUtils.isEmpty(url)){
            Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                    .load(R.drawable.default_head)
                    .apply(requestOptions)
                    .into(imageView);
        }else {
            Glide.with(EnjoyApplication.getInstance().getApplicationContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }


    }


    /**
     * Cache key made of a source key and a signature. Equality, hashing and the disk digest all
     * depend on both parts, so two keys match only when both parts match.
     */
    public static class DataCacheKey implements Key {
        private final Key sourceKey;
        private final Key signature;

        public DataCacheKey(Key sourceKey, Key signature) {
            this.sourceKey = sourceKey;
            this.signature = signature;
        }

        public Key getSourceKey() {
            return sourceKey;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof DataCacheKey) {
                DataCacheKey other = (DataCacheKey) o;
                // Neither part is null-checked in the constructor, so a null part throws here and
                // in hashCode.
                return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a source hash of 2 and a signature hash of 3 give 2*31+3 = 65.
            return sourceKey.hashCode() * 31 + signature.hashCode();
        }

        @Override
        public String toString() {
            return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature +
                    '}';
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The source key is digested before the signature. Swapping the order gives a
            // different digest and so a different file name from SafeKeyGenerator.
            sourceKey.updateDiskCacheKey(messageDigest);
            signature.updateDiskCacheKey(messageDigest);
        }
    }

    public static void setDefault(final String url) {
        // The load runs asynchronously and this returns at once. default_header and the stored
        // header change only when the bitmap arrives; the bitmap itself is discarded.
        Glide.with(EnjoyApplication.getApplication())
                .asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                GlideUtils.default_header = url;
                UserLocalData.putHeader(Utils.getContext(), url);
            }
        });

    }

    public static void adjustBannerHeight(View banner){
        int measuredWidth = banner.getMeasuredWidth();
        // Integer math keeps a 351:190 ratio. A width of 351 gives 190, and a width of 1080 gives
        // 205200/351 = 584. An unmeasured banner of width 0 gets height 0. The new height takes
        // effect at the next layout pass.
        int n = measuredWidth * 190 / 351;
        banner.getLayoutParams().height = n;
    }



    public static String getImgPathFromCache(final String url) {
        // downloadOnly asks Glide for the source file and returns a future rather than a decoded
        // image.
        FutureTarget<File> future = Glide.with(EnjoyApplication.getInstance())
                .load(url)
                .downloadOnly(100, 100);
        try {
            // get() blocks the calling thread until the download ends. Any failure, including
            // interruption, is caught, and the method then returns null.
            File cacheFile = future.get();
            return cacheFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File getCacheFile(Context context,String imageUrl) {
        // The key is built from the raw URL string, so two URLs that differ in any character map
        // to different entries.
        Key sourceKey = new GlideUrl(imageUrl);

        DataCacheKey dataCacheKey = new DataCacheKey( sourceKey, EmptySignature.obtain());
        // The key's digest becomes the file name that the lookup below uses as its DiskLruCache
        // entry key.
        String safeKey = new SafeKeyGenerator().getSafeKey(dataCacheKey);

        // The cache is opened in the app cache directory with app version 1, one value per entry
        // and a 100000000-byte limit. Try-with-resources closes it after the lookup, even when the
        // method returns early.
        try (DiskLruCache diskLruCache = DiskLruCache.open(new File(context.getCacheDir(),
                "image_manager_disk_cache"),
                1,
                1,
                100000000)) {

            // A missing entry yields null, and so does an IOException from opening or reading the
            // cache.
            DiskLruCache.Value value = diskLruCache.get(safeKey);
            if (value != null) {

                // Index 0 is the only value, because the cache was opened with one value per
                // entry.
                return value.getFile(0);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }



}
