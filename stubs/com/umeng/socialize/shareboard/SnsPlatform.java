// Plain stand-in for U-Share's SnsPlatform (Umeng), written from this app's callers; not the
// library's code. The app reads nothing from it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
