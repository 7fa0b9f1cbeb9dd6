// Small working replacement for Banner 1.4's ImageLoaderInterface (youth5201314), written from this
// app's callers; not the library's code. Banner asks it for each page's view and fills it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
