/*
 * Holds the fixed set of nine push title and body pairs that PushScheduler picks from at random.
 */
package app.notify

import ads.listOfElements
import com.belnotix.money.R

/**
 * Each entry sets both ids, so no push built from this catalog has an empty body.
 */
object PushContentCatalog {
    // Pairs of (title, content) string resource ids
    val pushContents: List<PushContent> = listOfElements(
        PushContent(R.string.push_title_1, R.string.push_content_1),
        PushContent(R.string.push_title_2, R.string.push_content_2),
        PushContent(R.string.push_title_3, R.string.push_content_3),
        PushContent(R.string.push_title_4, R.string.push_content_4),
        PushContent(R.string.push_title_5, R.string.push_content_5),
        PushContent(R.string.push_title_6, R.string.push_content_6),
        PushContent(R.string.push_title_7, R.string.push_content_7),
        PushContent(R.string.push_title_8, R.string.push_content_8),
        PushContent(R.string.push_title_9, R.string.push_content_9)
    )
}
