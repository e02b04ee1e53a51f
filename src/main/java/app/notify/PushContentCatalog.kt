package app.notify

import ads.listOfElements

/**
 * Must stay non-empty, because schedulePush picks an entry with random(), which throws on an empty
 * list.
 */
object PushContentCatalog {
    // Pairs of (title, content) string resource ids
    val pushContents: List<PushContent> = listOfElements(
        PushContent(2131886476, 2131886467),
        PushContent(2131886477, 2131886468),
        PushContent(2131886478, 2131886469),
        PushContent(2131886479, 2131886470),
        PushContent(2131886480, 2131886471),
        PushContent(2131886481, 2131886472),
        PushContent(2131886482, 2131886473),
        PushContent(2131886483, 2131886474),
        PushContent(2131886484, 2131886475)
    )
}
