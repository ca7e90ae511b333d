package zap.record

/**
 * Mutable holder of a server, action and key names, defaulting empty.
 */
data class TraceFilterConfig(
        var server: String = "",
        var action: String = "",
        var keynames: List<String> = emptyList()
)
