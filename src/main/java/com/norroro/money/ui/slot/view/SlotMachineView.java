/*
 * Shows three reel wheels in a ConstraintLayout and spins each to a row whose label matches
 * targetLabel. The constructor inflates the layout, fills every wheel from a freshly shuffled copy
 * of the symbol list and turns off manual scrolling. Listeners on the left and right wheels set
 * spinning when the left wheel starts and clear it when the right one finishes, then notify
 * scrollListener. spinToTarget works out how far each wheel scrolls so it ends on the target.
 */
package com.norroro.money.ui.slot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norroro.money.R;

import slot.SlotWheels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import wheel.ItemWheelAdapter;
import wheel.OnWheelScrollListener;
import wheel.SlotWheel;

public class SlotMachineView extends ConstraintLayout {

    public WheelView leftWheel, centerWheel, rightWheel;
    public String targetLabel = "";
    public boolean spinning;
    public OnScrollListener scrollListener;
    public long stepDelay = 200;
    public int spinDuration = 3000;
    public List<SlotWheel> items = SlotWheels.wheels;
    /**
     * 20 full turns of the list; with 8 symbols this is 160 items.
     */
    public int baseIndex = items.size() * 20;
    public boolean instantSpin = false; // 为true时不加随机项数，直接指向目标项
    public interface OnScrollListener {
        void onScrollFinished();
    }

    public SlotMachineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_slot_machine, this);

        leftWheel = findViewById(R.id.left_wheel);
        centerWheel = findViewById(R.id.center_wheel);
        rightWheel = findViewById(R.id.right_wheel);
        // spinning covers the span from the left wheel starting to the right wheel finishing; the
        // centre wheel's listener does nothing.
        leftWheel.scrollingListeners.add(spinStartListener);
        centerWheel.scrollingListeners.add(idleListener);
        rightWheel.scrollingListeners.add(spinStopListener);

        // 关键配置
        int offset = (int) (Math.random()*10);
        // The list is shuffled before each adapter is created, and each adapter gets its own copy
        // of it.
        Collections.shuffle(items);
        leftWheel.setViewAdapter(new ItemWheelAdapter(getContext(), new ArrayList<>(items)));
        // offset is 0 to 9 and is the same for all three wheels, but because each list is shuffled
        // separately the wheels show different symbols.
        leftWheel.setCurrentItem(offset);
        leftWheel.setCyclic(true);
        leftWheel.setEnabled(false); // 禁止手动滚动
        Collections.shuffle(items);
        centerWheel.setViewAdapter(new ItemWheelAdapter(getContext(), new ArrayList<>(items)));
        centerWheel.setCurrentItem(offset);
        centerWheel.setCyclic(true);
        centerWheel.setEnabled(false); // 禁止手动滚动
        Collections.shuffle(items);
        rightWheel.setViewAdapter(new ItemWheelAdapter(getContext(), new ArrayList<>(items)));
        rightWheel.setCurrentItem(offset);
        rightWheel.setCyclic(true);
        rightWheel.setEnabled(false); // 禁止手动滚动
    }

    // 滚动启动监听（滚轮A）
    public OnWheelScrollListener spinStartListener =  new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            spinning = true;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

        }
    };
    // 空闲监听（滚轮B）
    public OnWheelScrollListener idleListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

        }
    };
    // 滚动停止监听（滚轮C）
    public OnWheelScrollListener spinStopListener =  new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(WheelView wheel) {
            // When no listener is set, only the spinning flag changes.
            spinning = false;
            if(scrollListener != null) {
                // 执行监听器中的回调（由spinStopListener触发）
                scrollListener.onScrollFinished();
            }
        }

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }
    };

    /**
     * 转动方格到指定项
     * @param wheel 要转动的方格
     */
    public static void spinToTarget(SlotMachineView machine, WheelView wheel) {
        // A null wheel is ignored; the cast works because the constructor and setWheelContentList
        // install only ItemWheelAdapter.
        if(null == wheel) return;
        // 指向目标项
        String targetLabel = machine.targetLabel;
        // 获取适配器
        ItemWheelAdapter adapter = (ItemWheelAdapter) wheel.viewAdapter;
        int targetIndex = 0;
        // 寻找目标索引
        for (int j = 0; j < adapter.items.size(); j++) {
            // The first matching label wins; if none matches, targetIndex stays 0 and the wheel
            // stops on its first item.
            if (TextUtils.equals(adapter.items.get(j).label, targetLabel)) {
                targetIndex = j;
                break;
            }
        }
        int currentIndex = wheel.getCurrentItem(); // 当前方格索引
        // fullCircle is always a whole number of turns, so it moves the wheel without changing
        // where it stops. Example: 8 symbols gives baseIndex 160; nextInt(8) = 3 gives 3*8 + 160 =
        // 184; with target 5 and current 2 the wheel scrolls 184 + 5 - 2 = 187 items.
        int fullCircle = machine.instantSpin ? machine.baseIndex : new Random().nextInt(machine.items.size()) * machine.items.size() + machine.baseIndex; // 转动的基础项数
        int scrollItems = fullCircle + targetIndex - currentIndex; // 需滚动的总项数
        wheel.scroll(scrollItems, machine.spinDuration);
    }

    /**
     * 设置滚动监听
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * 设置转盘内容列表
     */
    public void setWheelContentList(List<SlotWheel> items) {
        // As in the constructor, each wheel gets its own shuffled copy of the list, and its current
        // item is kept inside the new list.
        this.items = items;
        // Recomputed so that fullCircle in spinToTarget stays a multiple of the new list size.
        baseIndex = items.size() * 20;
        for (WheelView wheel : new WheelView[] {leftWheel, centerWheel, rightWheel}) {
            // The caller's list is shuffled in place and also becomes items.
            Collections.shuffle(items);
            wheel.setViewAdapter(new ItemWheelAdapter(getContext(), new ArrayList<>(items)));
            wheel.setCurrentItem(wheel.getCurrentItem());
        }
    }

}
