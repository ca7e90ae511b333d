package com.elvaren.mobusd.service

/**
 * A service on the bus: Mgr hands it each call posted to the category it is registered on (Mgr.on), and it
 * answers through the Rsp. Written from its callers (the first commit has no copy): NativeService, NotFoundService
 * and the receivers of MoMarsService, NetCheckerService and NAServiceService override onCall.
 */
abstract class Svc {
    abstract fun onCall(req: Req, rsp: Rsp)
}
