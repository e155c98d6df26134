/*
 * Dispatches MPermissions results for SettingActivity. Request code 5 maps a grant to
 * requestSdcardSuccess and a denial to requestSdcardFailed, and every other code is ignored.
 * needShowRationale returns false for every code and rationale does nothing, so the system prompt
 * appears without any explanation first.
 */
package com.dravidor.dianrui.module.mine.ui;

import com.zhy.m.permission.PermissionProxy;

public class SettingActivity$$PermissionProxy implements PermissionProxy<SettingActivity> {
    @Override
    public void grant(SettingActivity target, int requestCode) {
        // The literal 5 must match WRITE_SDK_PERMISSION in SettingActivity, or results for that
        // request are silently dropped.
        switch (requestCode) {
            case 5:
                target.requestSdcardSuccess();
                break;
        }
    }

    @Override
    public void denied(SettingActivity target, int requestCode) {
        switch (requestCode) {
            case 5:
                target.requestSdcardFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 5:
                return false;
        }
        return false;
    }

    @Override
    public void rationale(SettingActivity target, int requestCode) {
        switch (requestCode) {
            case 5:
                break;
        }
    }
}
