/*
 * Supplies the fixed list of emoji that the picker shows, in display order. Each entry is built
 * once, when the object is first used. Supplementary code points go through
 * EmojiBean.fromCodePoint, which makes a two-char surrogate pair, while the few that fit in one
 * UTF-16 unit use fromChar. EmojiTab copies the array into its adapter and maps a tapped position
 * back to an entry, so the order here is the grid order.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.emoticon

/**
 * Kotlin object, so DATA is one shared instance for the whole process; a caller that needs to
 * change the list must copy it, as EmojiTab does with toMutableList.
 */
object EmojiData {

    /**
     * 77 entries, 72 from code points and 5 from single chars, which fill eleven rows of
     * EmojiTab's 7-column grid when each item takes one cell. The array elements stay writable
     * despite val, so replacing one here changes it for every later reader. A code point below
     * U+10000 gives the same one-char string through either factory.
     */
    val DATA: Array<EmojiBean> = arrayOf(
        EmojiBean.fromCodePoint(0x1F600),
        EmojiBean.fromCodePoint(0x1F601),
        EmojiBean.fromCodePoint(0x1F606),
        EmojiBean.fromCodePoint(0x1F60D),
        EmojiBean.fromCodePoint(0x1F929),
        EmojiBean.fromCodePoint(0x1F602),
        EmojiBean.fromCodePoint(0x1F643),
        EmojiBean.fromCodePoint(0x1F618),
        EmojiBean.fromCodePoint(0x1F61A),
        EmojiBean.fromCodePoint(0x1F605),
        EmojiBean.fromCodePoint(0x1F60B),
        EmojiBean.fromCodePoint(0x1F61B),
        EmojiBean.fromCodePoint(0x1F92A),
        EmojiBean.fromCodePoint(0x1F61D),
        EmojiBean.fromCodePoint(0x1F92D),
        EmojiBean.fromCodePoint(0x1F914),
        EmojiBean.fromCodePoint(0x1F928),
        EmojiBean.fromCodePoint(0x1F611),
        EmojiBean.fromCodePoint(0x1F60F),
        EmojiBean.fromCodePoint(0x1F612),
        EmojiBean.fromCodePoint(0x1F644),
        EmojiBean.fromCodePoint(0x1F62C),
        EmojiBean.fromCodePoint(0x1F60C),
        EmojiBean.fromCodePoint(0x1F614),
        EmojiBean.fromCodePoint(0x1F634),
        EmojiBean.fromCodePoint(0x1F637),
        EmojiBean.fromCodePoint(0x1F922),
        EmojiBean.fromCodePoint(0x1F92E),
        EmojiBean.fromCodePoint(0x1F927),
        EmojiBean.fromCodePoint(0x1F92F),
        EmojiBean.fromCodePoint(0x1F973),
        EmojiBean.fromCodePoint(0x1F60E),
        EmojiBean.fromCodePoint(0x1F632),
        EmojiBean.fromCodePoint(0x1F633),
        EmojiBean.fromCodePoint(0x1F97A),
        EmojiBean.fromCodePoint(0x1F622),
        EmojiBean.fromCodePoint(0x1F62D),
        EmojiBean.fromCodePoint(0x1F631),
        EmojiBean.fromCodePoint(0x1F623),
        EmojiBean.fromCodePoint(0x1F624),
        EmojiBean.fromCodePoint(0x1F621),
        EmojiBean.fromCodePoint(0x1F92C),
        EmojiBean.fromCodePoint(0x1F4A9),  //冲便
        EmojiBean.fromCodePoint(0x1F47B),  //幽灵
        EmojiBean.fromCodePoint(0x1F648),
        EmojiBean.fromCodePoint(0x1F494),  //心碎
        EmojiBean.fromChar('\u2764'),
        EmojiBean.fromCodePoint(0x1F4A5),
        EmojiBean.fromCodePoint(0x1F4A3),
        EmojiBean.fromCodePoint(0x1F4A4),
        EmojiBean.fromCodePoint(0x1F44B),  //招手
        EmojiBean.fromCodePoint(0x1F44C),  //好的
        EmojiBean.fromChar('\u270C'),
        EmojiBean.fromCodePoint(0x1F91F),  // 手势
        EmojiBean.fromCodePoint(0x1F919),
        EmojiBean.fromCodePoint(0x1F595),
        EmojiBean.fromCodePoint(0x1F44D),
        EmojiBean.fromCodePoint(0x1F44F),
        EmojiBean.fromCodePoint(0x1F91D),
        EmojiBean.fromCodePoint(0x1F64F),  //双手合十
        EmojiBean.fromCodePoint(0x1F44A),  //拳头
        EmojiBean.fromCodePoint(0x1F440),  //眼睛
        EmojiBean.fromCodePoint(0x1F6CC),
        EmojiBean.fromCodePoint(0x1F436),  // 狗头
        EmojiBean.fromCodePoint(0x1F437),  // 猪头
        EmojiBean.fromCodePoint(0x1F414),  // 鸡
        EmojiBean.fromCodePoint(0x1F339),
        EmojiBean.fromCodePoint(0x1F940),
        EmojiBean.fromCodePoint(0x1F34B),
        EmojiBean.fromCodePoint(0x1F382),
        EmojiBean.fromChar('\u2615'),      // 咖啡
        EmojiBean.fromCodePoint(0x1F37A),  //beer
        EmojiBean.fromCodePoint(0x1F319),  //月亮
        EmojiBean.fromChar('\u2600'),      // 太阳
        EmojiBean.fromChar('\u2B50'),      // 星星
        EmojiBean.fromCodePoint(0x1F389),
        EmojiBean.fromCodePoint(0x1F381))
}
