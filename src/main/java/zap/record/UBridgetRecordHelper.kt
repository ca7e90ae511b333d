package zap.record

object UBridgetRecordHelper {
    private var bridgeRecord: IRecord? = null

    /**
     * The result is computed once and cached for the life of the process.
     */
    private val openRecord by lazy {
        try {
            // Recording is only enabled when the Pandora library is on the classpath
            Class.forName("tech.linjiang.pandora.cache.Content")
            return@lazy true
        } catch (t: Throwable) {
            return@lazy false
        }
    }

    fun getRecord(): IRecord {
        // Not synchronized, so concurrent first calls may each build an instance, and the last
        // assignment wins.
        if (bridgeRecord == null) {
            bridgeRecord = if (openRecord) UBridgeRecord() else UBridgeEmptyRecord()
        }
        return bridgeRecord!!
    }
}
