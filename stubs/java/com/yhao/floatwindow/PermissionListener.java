// Stand-in for the FloatWindow library's PermissionListener.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
