// Plain stand-in for the JPush push service's CustomMessage, written from this app's callers; not
// the library's code. The app reads none of its contents.
package cn.jpush.android.api;

public class CustomMessage {
}
