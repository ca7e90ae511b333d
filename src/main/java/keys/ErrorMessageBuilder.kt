package keys

/**
 * Joins the pieces of a database error message in order; a Throwable contributes its message.
 */
object ErrorMessageBuilder {
    @JvmStatic
    fun build(vararg parts: Any?): String {
        val sb = StringBuilder()
        for (part in parts) {
            sb.append(if (part is Throwable) part.message ?: part.toString() else part.toString())
        }
        return sb.toString()
    }
}
