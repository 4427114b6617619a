// Stand-in for the Qupai recorder SDK: brackets an operation that needs a runtime permission. The
// token returned by startPrivilegedOperation is handed back to stopPrivilegedOperation.
package com.duanqu.qupai.android.permission;

public interface PermissionChecker {
    Object startPrivilegedOperation(String permission);

    void stopPrivilegedOperation(Object token);
}
