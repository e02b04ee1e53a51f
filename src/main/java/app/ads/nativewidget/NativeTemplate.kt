/*
 * Describes one native ad layout by its layout resource and the view ids where each part of the ad
 * goes; callers set only the ids that the layout has.
 */
package app.ads.nativewidget

/**
 * A native ad layout and the ids of its slots; a null id means the template has no such slot.
 */
class NativeTemplate(val layoutRes: Int) {
    var groupId: Int? = null
    var titleId: Int? = null
    var advertiserId: Int? = null
    var ratingId: Int? = null
    var descId: Int? = null
    var mediaId: Int? = null
    var logoId: Int? = null
    var ctaId: Int? = null
}
