// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier), which no registry serves.
// This device (an emulated one) is not supported: init answers the unsupported-device code and
// never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdk {
    // 设备不支持获取 OAID
    static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public int InitSdk(Context context, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
