package cn.fenvobex.library.entity

/**
 * Effects of a text: an optional stroke and any number of shadows; both null draws plain text.
 */
data class TextRuleEntity(
    val stroke: StrokeEntity? = null,
    val shadows: List<ShadowEntity>? = null
)
