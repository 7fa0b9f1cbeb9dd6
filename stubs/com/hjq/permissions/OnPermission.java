// Small working replacement for XXPermissions' OnPermission (getActivity), written from this app's
// callers; not the library's code.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions held; all: every requested permission is held. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: at least one was refused for good. */
    void noPermission(List<String> denied, boolean never);
}
