// Small working replacement for Banner 1.4's OnBannerListener (youth5201314), written from this
// app's callers; not the library's code.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
