// Plain stand-in for U-Share's UMWeb (Umeng), written from this app's callers; not the library's
// code. Nothing is shared, so the link's details are not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
