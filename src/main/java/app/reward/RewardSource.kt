/*
 * Lists where a reward came from, each with a fixed lowercase string key; RewardDialog passes it
 * to RewardReceivedView as position.
 */
package app.reward

enum class RewardSource(val key : String) {
    LUCKY_CARD("lucky_card"),
    LUCKY_BOX("lucky_box"),
    LUCKY_BAG("lucky_bag"),
    SCRATCH("scratch"),
    SPIN("spin"),
    LOTTO("lotto"),
    PAINT_FINISH_COLOR("paint_finish_color"),
    PAINT_FINISH_DOCUMENT("paint_finish_document"),
    CHECK_IN("check_in"),
    MAIN_GIF("main_gif"),
}
