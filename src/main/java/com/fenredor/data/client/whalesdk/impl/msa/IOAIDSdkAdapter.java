/*
 * Contract for an OAID provider: getOAIDAsync starts the lookup, and its one answer arrives
 * through IOAIDCallback.
 */
package com.fenredor.data.client.whalesdk.impl.msa;

import android.content.Context;

/**
 * Gets the device's OAID for the whale data SDK.
 */
public interface IOAIDSdkAdapter {

    /**
     * Answers once through the callback, on the main thread.
     */
    void getOAIDAsync(Context context, IOAIDCallback callback);

    String getVersion();
}
