package app.money.dialog

class RatingDismissListener(dialog: RatingDialog) : (Boolean) -> Unit {
    private val dialog: RatingDialog

    init {
        this.dialog = dialog
    }

    /**
     * The Boolean argument is ignored, and the dialog is always dismissed.
     */
    override fun invoke(p1: Boolean) {
        dialog.dismiss()
    }
}
