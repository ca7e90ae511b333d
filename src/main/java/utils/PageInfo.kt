/*
 * Value holder for a page's URL, title, website and image URL.
 */
package utils

data class PageInfo(
    val baseUrl: String,
    val title: String,
    val website: String,
    val imageUrl: String
)
