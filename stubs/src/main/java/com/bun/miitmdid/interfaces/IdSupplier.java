// Stand-in for the MSA (carrier alliance) OAID SDK (com.bun.miitmdid), a device service that no
// registry serves: the ids the device reports.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
