/*
 * Declares an empty marker interface with no members to implement.
 */
package com.rallenia.obteto.common.u3d

interface IU3DPage {
}
