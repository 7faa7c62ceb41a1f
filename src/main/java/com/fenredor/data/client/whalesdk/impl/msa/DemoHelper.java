/*
 * Fetches device identifiers from the MSA SDK and hands the OAID to an AppIdsUpdater. getDeviceIds
 * starts the SDK with this object as its listener, and the SDK calls onSupport with a supplier
 * when the device answers. When init does not return INIT_OK, getDeviceIds calls onSupport(null)
 * itself, so the updater is called either way. The three fields keep the last answer for the
 * getters.
 */
package com.fenredor.data.client.whalesdk.impl.msa;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Asks the MSA SDK for the device ids and reports through AppIdsUpdater once the device has
 * answered. A request the SDK refuses is reported as unsupported.
 */
public class DemoHelper implements IIdentifierListener {
    private static final String TAG = "DemoHelper";

    private final AppIdsUpdater appIdsUpdater;
    /**
     * These stay false and empty until onSupport runs.
     */
    private boolean isSupported = false;
    private boolean isLimited = false;
    private String oaid = "";

    /**
     * @param cert the MSA certificate text. The MSA SDK used here takes none, so it is not used.
     */
    public DemoHelper(AppIdsUpdater appIdsUpdater, String cert) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        int code = MdidSdkHelper.InitSdk(context, isGetOAID, isGetVAID, isGetAAID, this);
        Log.i(TAG, "getDeviceIds: InitSdk code " + code);
        if (code != MdidSdkHelper.INIT_OK) {
            // A refused init reports through the same path as an answer, with every value reset.
            onSupport(null);
        }
    }

    /**
     * A null supplier means the device gave no ids.
     */
    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier == null) {
            isSupported = false;
            isLimited = false;
            oaid = "";
        } else {
            isSupported = supplier.isSupported();
            isLimited = supplier.isLimited();
            // A null OAID becomes an empty string, so getOaid and onIdsValid never see null.
            oaid = supplier.getOAID() == null ? "" : supplier.getOAID();
        }
        if (appIdsUpdater != null) {
            // The updater is called even when the OAID is empty or the device is unsupported.
            appIdsUpdater.onIdsValid(oaid);
        }
    }

    public boolean getIsSupported() {
        return isSupported;
    }

    public boolean getIsLimited() {
        return isLimited;
    }

    public String getOaid() {
        return oaid;
    }

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }
}
