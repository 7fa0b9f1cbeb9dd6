// Small working replacement for XXPermissions (getActivity), written from this app's callers; not
// the library's code. Reports at once when everything is already granted; otherwise asks through
// PermissionFragment, a headless fragment that receives the runtime-permission result.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment.request((FragmentActivity) mActivity, mPermissions, callback);
                return;
            }
        }
        callback.hasPermission(new ArrayList<>(mPermissions), true);
    }
}
