package cn.fenvobex.library.core

/**
 * How [cn.fenvobex.library.view.FreestyleLayoutView] paints behind its text: NONE paints nothing,
 * FILL paints a rounded box of the background color behind each line.
 */
enum class BackgroundStyle {
    NONE,
    FILL
}
