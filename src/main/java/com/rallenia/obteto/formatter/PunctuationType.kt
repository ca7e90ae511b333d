/*
 * Each constant pairs the symbol key that PunctuationRules looks up in its JSON map with a default
 * punctuation string; entries containing %s wrap content.
 */
package com.rallenia.obteto.formatter

enum class PunctuationType(val symbol: String, private val punctuation: String) {
    //逗号
    COMMA("comma", "，"),
    //句号
    PERIOD("period", "。"),
    //感叹号
    EXCLAMATION("exclamation", "！"),
    //问号
    QUESTION("question", "？"),
    //顿号
    ENUMERATION("enumeration", "、"),
    //冒号
    COLON("colon", ": "),
    //分号
    SEMICOLON("semicolon", "；"),
    //强调号
    EMPHASIS("emphasis", "「%s」"),
    /**
     * Split halves let callers place the opening and closing marks separately instead of using the
     * %s form.
     */
    LEFT_EMPHASIS("leftEmphasis", "「"),
    RIGHT_EMPHASIS("rightEmphasis", "」"),
    //书名号
    BOOK_TITLE("bookTitle", "《%s》"),
    LEFT_BOOK_TITLE("leftBookTitle", "《"),
    RIGHT_BOOK_TITLE("rightBookTitle", "》"),
    //双引号
    DOUBLE_QUOTE("doubleQuote", "“%s”"),
    LEFT_DOUBLE_QUOTE("leftDoubleQuote", "“"),
    RIGHT_DOUBLE_QUOTE("rightDoubleQuote", "”"),
    //省略号
    ELLIPSIS("ellipsis", "……"),
    //圆括号
    ROUND_BRACKETS("roundBrackets", "(%s)")
}
