package typeface

/**
 * Lock object of the font setup; CashApplication creates the single instance.
 */
class FontConfigurator {
    companion object {
        @Volatile
        var instance: FontConfigurator? = null
    }
}
