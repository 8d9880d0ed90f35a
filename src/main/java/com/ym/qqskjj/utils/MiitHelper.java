/*
 * Requests the device's OAID from the mdid identifier SDK and passes it to a callback supplied by
 * the caller. getDeviceIds initialises the SDK through MdidSdkHelper with this object as listener;
 * the SDK then calls OnSupport, which forwards the supplier's OAID to the AppIdsUpdater given in
 * the constructor. Five specific init return codes set the application-wide OAID support flag to
 * false.
 */
package com.ym.qqskjj.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.ym.qqskjj.BaseApplication;

public class MiitHelper implements IIdentifierListener {

    /**
     * May be null; OnSupport then reads the OAID but delivers it nowhere.
     */
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback){
        this._listener = callback;
    }

    public void getDeviceIds(Context cxt){

        long timeStart = System.currentTimeMillis();
        // Only the init return code comes back here; the OAID itself reaches the caller through
        // OnSupport.
        int errCode = CallFromReflect(cxt);

        long timeCost = System.currentTimeMillis() - timeStart;
        // SDK init error codes: OAID is not available
        if (errCode == 1008612)
        {
            BaseApplication.Companion.setIsSupportOaid(false);
        } else if (errCode == 1008613){
            BaseApplication.Companion.setIsSupportOaid(false);
        } else if (errCode == 1008611){
            BaseApplication.Companion.setIsSupportOaid(false);
        } else if (errCode == 1008614){
            BaseApplication.Companion.setIsSupportOaid(false);
        } else if (errCode == 1008615){
            BaseApplication.Companion.setIsSupportOaid(false);
        }

        // A code other than the five listed leaves the support flag unchanged and is only logged.
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    private int CallFromReflect(Context cxt){
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt)
    {
        return new MdidSdk().InitSdk(cxt,this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier ends the call without notifying the listener.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }

    /**
     * Receives the OAID exactly as the supplier returned it.
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }

}
