package com.rallenia.obteto.common.base

/**
 * 标记页面带有底部进出动画
 */
interface IPageBottomAnimator {
}
