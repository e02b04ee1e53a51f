/*
 * Abstract binding that takes six views and keeps four of them as final fields: a
 * ConstraintLayout, two AppCompatTextViews and a ProgressBar.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final AppCompatTextView cashOutButton;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final ProgressBar progressBar;

    public ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout progressLayout, AppCompatTextView cashOutButton, AppCompatTextView appCompatTextView2, AppCompatTextView valueText, ProgressBar progressBar) {
        // Fields come from the second, third, fifth and sixth arguments. The order in which a
        // subclass passes views therefore decides which text view is cashOutButton and which is
        // valueText.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = progressLayout;
        this.cashOutButton = cashOutButton;
        this.valueText = valueText;
        this.progressBar = progressBar;
    }
}
