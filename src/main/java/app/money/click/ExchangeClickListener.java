/*
 * Starts ExchangeActivity when the view is clicked, using the context of the MoneyWidget given at
 * construction.
 */
package app.money.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norroro.money.ui.money.ExchangeActivity;
import com.norroro.money.ui.money.MoneyWidget;

public final class ExchangeClickListener implements View.OnClickListener {
   public final MoneyWidget widget;

   public ExchangeClickListener(MoneyWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void onClick(View view) {
      // The widget's context is read when the click happens, not when the listener is constructed.
      Context context = this.widget.context;
      context.startActivity(new Intent(context, ExchangeActivity.class));
   }
}
