/*
 * Exposes the SlotMachineView and its background image as public final fields, set once after
 * ViewDataBinding gets the component, root and local field count, with slotBg stored as slotImage
 * and the LinearLayout argument not kept.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norroro.money.ui.slot.view.SlotMachineView;

public abstract class SlotMachineBaseBinding extends ViewDataBinding {
  @NonNull
  public final SlotMachineView slotMachine;

  @NonNull
  public final AppCompatImageView slotImage;

  public SlotMachineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlotMachineView slotMachine, AppCompatImageView slotBg, LinearLayout slotLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slotMachine = slotMachine;
    this.slotImage = slotBg;
  }
}
