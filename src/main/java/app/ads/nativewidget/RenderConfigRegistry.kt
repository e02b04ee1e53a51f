/*
 * Builds native-ad templates on first use and returns one for a placement name. Each template
 * lists the view ids that NativeAdWidget.show looks up, and any id left null makes show skip that
 * view.
 */
package app.ads.nativewidget

object RenderConfigRegistry {
    private val fullConfig by lazy {
        NativeTemplate(2131558606).apply {
            groupId = 2131362763
            titleId = 2131362762
            advertiserId = 2131362758
            ratingId = 2131362765
            descId = 2131362759
            mediaId = 2131362764
            logoId = 2131362753
            ctaId = 2131362757
        }
    }
    /**
     * Sets the same ids as fullConfig except logoId, so the ad-choice logo is skipped.
     */
    private val standardConfig by lazy {
        NativeTemplate(2131558607).apply {
            groupId = 2131362763
            titleId = 2131362762
            advertiserId = 2131362758
            ratingId = 2131362765
            descId = 2131362759
            mediaId = 2131362764
            ctaId = 2131362757
        }
    }
    /**
     * This one is a public Lazy object rather than a delegated property, so callers read it
     * through value; it sets only title, description, media and call-to-action ids.
     */
    val compactConfig = lazy {
        NativeTemplate(2131558443).apply {
            titleId = 2131362762
            descId = 2131362759
            mediaId = 2131362764
            ctaId = 2131362757
        }
    }

    private val configs = HashMap<String, NativeTemplate>()

    // Placements without a template of their own fall back to the full one
    fun getConfig(placement: String): NativeTemplate {
        return configs[placement] ?: fullConfig
    }
}
