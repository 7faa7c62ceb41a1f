/*
 * Callback contract through which the asynchronous OAID lookup reports support, limit state and
 * the OAID.
 */
package com.fenredor.data.client.whalesdk.impl.msa;

/**
 * The answer of IOAIDSdkAdapter.getOAIDAsync.
 */
public interface IOAIDCallback {

    void onResult(boolean isSupported, boolean isLimited, String oaid);
}
