// Plain stand-in for U-Share's UMImage (Umeng), written from this app's callers; not the library's
// code. Nothing is shared, so the image is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
