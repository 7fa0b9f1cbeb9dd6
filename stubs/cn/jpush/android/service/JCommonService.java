// Plain stand-in for the JPush push service's JCommonService, written from this app's callers; not
// the library's code. The push service is not rebuilt: the service does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
