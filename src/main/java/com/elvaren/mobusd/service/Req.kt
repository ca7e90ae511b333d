package com.elvaren.mobusd.service

import com.google.protobuf.ByteString

/**
 * One call on the bus: its head (category and command) and its params (the request message's bytes). Written
 * from its callers (the first commit has no copy): the services read `req.head.command` and `req.params.params`.
 */
class Req(val head: Head, val params: Params)

/** A call's payload, as the services read it: `req.params.params`. */
class Params(val params: ByteString)
