// Stand-in for the MSA OAID SDK (com.bun.miitmdid, miit_mdid), not served on any registry:
// the identifiers a supporting device hands back.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
