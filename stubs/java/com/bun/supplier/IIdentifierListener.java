// Stand-in for the MSA OAID SDK (com.bun.miitmdid / com.bun.supplier), which no registry serves:
// called with the ids once the SDK has them (never on an unsupported device).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
