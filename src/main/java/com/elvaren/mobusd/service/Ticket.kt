package com.elvaren.mobusd.service

import com.google.protobuf.ByteString

/**
 * One call being made: Mgr.ticket(category, command), its params and handlers, then post(). Written from its callers
 * (the first commit has no copy). Each on* call adds a handler (MoMarsService.MessageSender registers two pending
 * handlers on one ticket, one for the attached message and one for the progress), and returns the ticket.
 */
class Ticket(private val category: Int, private val command: Int) {
    private var params: ByteString = ByteString.EMPTY
    private val resolved = mutableListOf<(Ret) -> Unit>()
    private val rejected = mutableListOf<(Ret) -> Unit>()
    private val pending = mutableListOf<(Ret) -> Unit>()

    fun withParams(params: ByteString): Ticket {
        this.params = params
        return this
    }

    fun onResolved(handler: (Ret) -> Unit): Ticket {
        resolved.add(handler)
        return this
    }

    fun onRejected(handler: (Ret) -> Unit): Ticket {
        rejected.add(handler)
        return this
    }

    fun onPending(handler: (Ret) -> Unit): Ticket {
        pending.add(handler)
        return this
    }

    fun post() {
        val rsp = Rsp(
            if (resolved.isEmpty()) null else { ret -> resolved.toList().forEach { it(ret) } },
            if (rejected.isEmpty()) null else { ret -> rejected.toList().forEach { it(ret) } },
            if (pending.isEmpty()) null else { ret -> pending.toList().forEach { it(ret) } }
        )
        Mgr.call(Req(Head(category, command), Params(params)), rsp)
    }
}
