/*
 * Open subclass of BaseActivity that adds no members, leaving all behaviour to its parent.
 */
package com.rallenia.obteto.local.u3d

import com.rallenia.obteto.common.base.BaseActivity

open class U3DActivity : BaseActivity()
