// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier), which no registry serves.
// Same answer as MdidSdk: the device is not supported, the listener is never called.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isSDKLogOn, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(context, listener);
    }
}
