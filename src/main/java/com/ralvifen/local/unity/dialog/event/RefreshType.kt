/*
 * Three refresh kinds, All, Title and Content, with no attached values.
 */
package com.ralvifen.local.unity.dialog.event

enum class RefreshType {
    All,
    Title,
    Content
}
