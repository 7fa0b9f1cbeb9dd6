// Small working replacement for base-rvadapter 3.x's CommonAdapter (zhy), written from this app's
// callers; not the library's code. One layout for every row; subclasses implement convert.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
