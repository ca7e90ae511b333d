// Stands in for Firebase Performance Monitoring's FirebasePerfUrlConnection (not served):
// no monitoring here, the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
