// Stand-in for the MSA OAID SDK (com.bun.miitmdid, miit_mdid), not served on any registry:
// the callback that receives the identifier supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
