package com.ralvifen.common.u3d

/**
 * u3d 界面标记接口
 */
interface IU3DPage {
}
