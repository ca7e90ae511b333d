package unnamed

/**
 * An item of the friend feed list; its type picks the provider (view type) that shows it.
 */
interface FeedItem {
    fun getItemType(): Int
}
