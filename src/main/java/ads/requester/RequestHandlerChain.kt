/*
 * A singly linked list of requesters that ends where next is null.
 */
package ads.requester

import app.timesync.TagLogBuffer

/**
 * One link of the refill chain: a requester and the link tried when it fails.
 */
class RequestHandlerChain(val requester: AdRequester, val next: RequestHandlerChain?) {
    /**
     * Each link logs under its requester's name, so chain traces show which link spoke.
     */
    val logger = TagLogBuffer("LiteAdsTAG").apply {
        addMessages("RequestHandlerChain", requester.name)
    }

    override fun toString(): String = "RequestHandlerChain(requester=$requester, next=$next)"
}
