/*
 * A no-argument callback that, when invoked, shows its stored scratch result on its stored widget.
 */
package app.scratch

import com.norroro.money.ui.scratch.ScratchWidget
import app.color.ScratchResult

class BindScratchAction(val widget: ScratchWidget,
                        val scratchData: ScratchResult) : () -> Unit {

    override fun invoke() {
        widget.showResult(scratchData)
    }
}
