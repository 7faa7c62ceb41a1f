// Stand-in for the MSA (carrier alliance) OAID SDK (com.bun.miitmdid), a device service that no
// registry serves: receives the device's answer.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
