/*
 * Client for a network-quality checker that sends init, check and quality requests through Mgr to
 * service 7 and tracks the quality score reported back. Scores arrive either as the reply to
 * getQuality or as command 0 messages handled by CheckerReceiver on service 8. Both paths go
 * through updateQuality, which caches the value and notifies the registered listeners. Both
 * services are registered in the init block on first access to the object, so calling any method
 * triggers that registration.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Mgr
import com.elvaren.mobusd.service.Req
import com.elvaren.mobusd.service.Ret
import com.elvaren.mobusd.service.Rsp
import com.elvaren.mobusd.service.Svc
import com.elvaren.mobusd.service.buidin.NativeService
import unnamed.CheckRequest
import unnamed.CheckRequestDsl
import unnamed.InitRequest
import unnamed.InitRequestDsl
import unnamed.PingSettings
import unnamed.PingSettingsDsl
import unnamed.QualityReport
import unnamed.QualityRequest
import unnamed.QualityRequestDsl

object NetCheckerService {
    private var quality_ = 0
    private val listeners_: MutableList<(Int) -> Unit> = ArrayList()

    private fun updateQuality(newVal:Int){
        // Listeners fire only on a change. With quality_ at 3, a report of 3 is ignored, while a
        // report of 5 stores 5 and calls each listener with 5. Because quality_ starts at 0, a
        // first report of 0 is never announced.
        if(newVal!=quality_){
            quality_ = newVal
            listeners_.forEach {
                it(newVal)
            }
        }
    }

    fun init(target_host:String = "ping-target.example", ping_timeout:Int = 10, ping_count:Int = 10, ping_interval:Int = 1){
        val init = InitRequestDsl.create(InitRequest.newBuilder()).apply {
            pingSettings = PingSettingsDsl.create(PingSettings.newBuilder()).apply {
                targetHost = target_host
                pingCount = ping_count
                pingInterval = ping_interval
                pingTimeout = ping_timeout
            }.build()
        }.build().toByteString()
        Mgr.ticket(7, 0).withParams(init).post()
    }

    class CheckerReceiver():Svc(){
        override fun onCall(req: Req, rsp: Rsp) {
            when(req.head.command){
                0->{
                    updateQuality(QualityReport.parseFrom(req.params.params).qualityValue)
                }
            }
            rsp.resolve(Ret())
        }
    }

    fun doCheck(reason: Int = 0){
        val req = CheckRequestDsl.create(CheckRequest.newBuilder()).apply {
            this.reason = reason
        }.build().toByteString()
        Mgr.ticket(7, 2).withParams(req).post()
    }

    // Returns the last known quality; the refreshed value arrives asynchronously through the listeners.
    fun getQuality(): Int {
        val req = QualityRequestDsl.create(QualityRequest.newBuilder()).apply {
            reason = 0
        }.build().toByteString()
        Mgr.ticket(7, 1).withParams(req).onResolved {
            updateQuality(QualityReport.parseFrom(it.result).qualityValue)
        }.post()
        return quality_
    }

    fun listen(onchange: (Int)->Unit){
        listeners_.add(onchange)
    }

    init {
        Mgr.on(7, NativeService())
        Mgr.on(8, CheckerReceiver())
    }
}
