package unnamed

/**
 * The Kotlin builders NetCheckerService fills its requests through (`XDsl.create(X.newBuilder()).apply { .. }.build()`),
 * each over the lite builder of its message (mobusd_clients.proto). Written from that caller; the first commit imports
 * them from unnamed.* and holds none.
 */
class InitRequestDsl private constructor(private val builder: InitRequest.Builder) {
    companion object {
        fun create(builder: InitRequest.Builder) = InitRequestDsl(builder)
    }

    var pingSettings: PingSettings
        get() = builder.pingSettings
        set(value) { builder.pingSettings = value }

    fun build(): InitRequest = builder.build()
}

class PingSettingsDsl private constructor(private val builder: PingSettings.Builder) {
    companion object {
        fun create(builder: PingSettings.Builder) = PingSettingsDsl(builder)
    }

    var targetHost: String
        get() = builder.targetHost
        set(value) { builder.targetHost = value }
    var pingCount: Int
        get() = builder.pingCount
        set(value) { builder.pingCount = value }
    var pingInterval: Int
        get() = builder.pingInterval
        set(value) { builder.pingInterval = value }
    var pingTimeout: Int
        get() = builder.pingTimeout
        set(value) { builder.pingTimeout = value }

    fun build(): PingSettings = builder.build()
}

class CheckRequestDsl private constructor(private val builder: CheckRequest.Builder) {
    companion object {
        fun create(builder: CheckRequest.Builder) = CheckRequestDsl(builder)
    }

    var reason: Int
        get() = builder.reason
        set(value) { builder.reason = value }

    fun build(): CheckRequest = builder.build()
}

class QualityRequestDsl private constructor(private val builder: QualityRequest.Builder) {
    companion object {
        fun create(builder: QualityRequest.Builder) = QualityRequestDsl(builder)
    }

    var reason: Int
        get() = builder.reason
        set(value) { builder.reason = value }

    fun build(): QualityRequest = builder.build()
}
