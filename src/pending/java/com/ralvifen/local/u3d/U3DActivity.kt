/*
 * An open, empty BaseActivity subclass that other activities can extend.
 */
package com.ralvifen.local.u3d

import com.ralvifen.common.base.BaseActivity

open class U3DActivity : BaseActivity() {

}
