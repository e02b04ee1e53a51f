package ui.loader

import android.content.Context
import spinboard.SpinBoard

/**
 * Can be passed wherever a () -> SpinBoard is expected; each call creates a new view.
 */
class SpinBoardFactory(val context: Context) : Function0<SpinBoard> {
    override fun invoke(): SpinBoard {
        return SpinBoard(context)
    }
}
