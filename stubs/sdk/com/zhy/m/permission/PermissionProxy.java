// Stand-in for the MPermissions library, which no registry serves: what an activity's generated <Activity>$$PermissionProxy class does.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T target, int requestCode);

    void denied(T target, int requestCode);

    boolean needShowRationale(int requestCode);

    void rationale(T target, int requestCode);
}
