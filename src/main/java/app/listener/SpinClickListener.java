/*
 * Runs one of three click actions chosen by kind. Kind 0 confirms a RewardQuitDialog by reporting
 * true, kind 1 shows the cash tip for a CashOutActivity, and any other kind starts a lucky spin on
 * a SpinWidget. The spin path sorts the shared spin rules, picks one with a random roll and builds
 * a Reward from it. If that reward is not valid, up to two fallbacks are tried. The reward is then
 * passed to the widget's wheel together with a SpinRewardAction for the widget.
 */
package app.listener;

import app.binding.LuckySpinBinding;

import android.view.View;

import com.norroro.money.data.model.Reward;
import com.norroro.money.ui.money.CashOutActivity;
import com.norroro.money.ui.spin.LuckySpinRule;
import com.norroro.money.ui.spin.SpinWidget;

import app.money.dialog.CashTipDialog;
import app.reward.RewardService;
import spin.LuckySpinRuleComparator;
import spin.NoOpAction;
import spin.SpinRewardAction;
import spin.SpinRules;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import app.analytics.Analytics;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class SpinClickListener implements View.OnClickListener{

    public final int kind;

    public final Object target;

    public SpinClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                RewardQuitDialog dialog = (RewardQuitDialog) target;
                RewardQuitDialog.Callback callback = dialog.callback;
                if (callback != null) {
                    // Reports true, where closing the dialog any other way reports false.
                    callback.onResult(true);
                }
                // detach so dismissing does not report a second result
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                return;
            }
            case 1: {
                CashOutActivity activity = (CashOutActivity) target;
                CashTipDialog.showCashTip(activity);
                return;
            }
            default: {
                SpinWidget widget = (SpinWidget) target;
                // A click while the wheel is still spinning does nothing, so a second reward
                // cannot be drawn mid-spin.
                if (!((LuckySpinBinding) widget.getBinding()).spin.isSpinning()) {
                    Iterable<LuckySpinRule> rules = CollectionsKt.sortedWith(
                            SpinRules.INSTANCE.getRules(), new LuckySpinRuleComparator<>());
                    // Math.random is always below 1, so the roll is an integer from 0 to 99.
                    int roll = (int) (Math.random() * 100);
                    // pick the first rule whose range contains the roll
                    LuckySpinRule rule = null;
                    for (LuckySpinRule candidate : rules) {
                        // Both ends of a range are inclusive, and the first match in sorted order
                        // wins: with ranges 0 to 49 and 50 to 99, a roll of 50 takes the second.
                        if (candidate.getStartRange() <= roll && roll <= candidate.getEndRange()) {
                            rule = candidate;
                            break;
                        }
                    }
                    // If the rules' ranges leave gaps in 0 to 99, a roll that falls in a gap makes
                    // this throw.
                    if (rule == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    // The rule's type label is turned into a Reward.Type, and the spin counts as a
                    // win only when the award is positive.
                    Reward.Type type = Reward.Type.Companion.fromLabel(rule.getType());
                    float award = rule.getAward();
                    boolean win = rule.getAward() > 0.0F;
                    // 224 and null are the Kotlin default-argument mask and marker
                    Reward reward = new Reward(Reward.Source.SPIN, type, award, 1, win, 0, false, false, 224, null);
                    if (reward.isValid()) {
                        RewardService.log.log("generateSpinReward: return randomReward = " + reward);
                    } else {
                        // fall back to the rule with the highest index
                        Iterator<LuckySpinRule> iterator = rules.iterator();
                        LuckySpinRule lastRule = null;
                        if (iterator.hasNext()) {
                            lastRule = iterator.next();
                            // A rule was already matched above, so the list is not empty and
                            // lastRule gets set. On equal indices the strict comparison keeps the
                            // earlier rule.
                            int maxIndex = lastRule.getIndex();
                            while (iterator.hasNext()) {
                                LuckySpinRule next = iterator.next();
                                int index = next.getIndex();
                                if (maxIndex < index) {
                                    lastRule = next;
                                    maxIndex = index;
                                }
                            }
                        }
                        Reward.Type lastType = Reward.Type.Companion.fromLabel(lastRule.getType());
                        float lastAward = lastRule.getAward();
                        // This fallback is marked as a win whatever its award.
                        reward = new Reward(Reward.Source.SPIN, lastType, lastAward, 1, true, 0, false, false, 224, null);
                        if (!reward.isValid()) {
                            LuckySpinRule noWinRule = null;
                            for (LuckySpinRule candidate : rules) {
                                // The last resort is the first rule with a zero award and the cash
                                // type label, built with win set to false.
                                if (candidate.getAward() == 0.0F
                                        && Objects.equals(candidate.getType(), Reward.Type.CASH.getLabel())) {
                                    noWinRule = candidate;
                                    break;
                                }
                            }
                            Reward.Type noWinType = Reward.Type.Companion.fromLabel(noWinRule.getType());
                            float noWinAward = noWinRule.getAward();
                            reward = new Reward(Reward.Source.SPIN, noWinType, noWinAward, 1, false, 0, false, false, 224, null);
                            RewardService.log.log("generateSpinReward: return noWinReward = " + reward);
                        } else {
                            RewardService.log.log("generateSpinReward: return lastReward = " + reward);
                        }
                    }
                    // The analytics event is logged before the wheel starts. spinToReward then
                    // receives the chosen reward, NoOpAction and a SpinRewardAction for this
                    // widget and reward.
                    Analytics.logEvent("spin_start", "type", "consume_time");
                    ((LuckySpinBinding) widget.getBinding()).spin.spinToReward(reward, NoOpAction.INSTANCE, new SpinRewardAction(widget, reward));
                }
                return;
            }
        }
    }

}
