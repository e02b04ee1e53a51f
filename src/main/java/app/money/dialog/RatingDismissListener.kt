/*
 * Dismisses the rating dialog whenever invoked, whatever Boolean it receives.
 */
package app.money.dialog

class RatingDismissListener(private val dialog: RatingDialog) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        dialog.dismiss()
    }
}
