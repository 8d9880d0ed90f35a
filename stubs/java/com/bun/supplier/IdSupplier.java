// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier), which no registry serves:
// the device ids handed to IIdentifierListener.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
