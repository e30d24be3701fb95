/*
 * Captures fifteen values for VipMainKt.horizontalStage and replays them on each invoke, adding
 * only the j_2 and Integer flags supplied at call time. Every field is final and set once in the
 * constructor, so each invoke passes the same stored values in constructor order.
 */
package com.renrinor.mymed.Vip.view;

import A6.p_2;

import N0.H_2;

import T.j_2;

import com.renrinor.mymed.Vip.model.StagesStates;

public final class VipMainContentInvoker implements p_2 {
    public final int id;
    public final boolean isCompact;
    public final boolean isExpanded;
    public final StagesStates states;
    public final int width;
    public final int height;
    public final int padding;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final long delay;
    public final H_2 textStyle;
    public final int count;
    public final int index;
    public final int total;

    /**
     * Parameter order matches the call in invoke one to one. The compiler catches a swap only
     * between differing types, such as int width and long startTime, but not width and height.
     */
    public VipMainContentInvoker(int id, boolean isCompact, boolean isExpanded, StagesStates states, int width, int height, int padding, long startTime, long endTime, long duration, long delay, H_2 textStyle, int count, int index, int total) {
        this.id = id;
        this.isCompact = isCompact;
        this.isExpanded = isExpanded;
        this.states = states;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.delay = delay;
        this.textStyle = textStyle;
        this.count = count;
        this.index = index;
        this.total = total;
    }

    @Override
    public final Object invoke(Object composerScope, Object changedFlags) {
        j_2 composer = (j_2) composerScope;
        // The second argument must be an Integer; a null or any other type throws when it is cast
        // or unboxed.
        int changed = (Integer) changedFlags;
        return VipMainKt.horizontalStage(this.id, this.isCompact, this.isExpanded, this.states, this.width, this.height, this.padding, this.startTime, this.endTime, this.duration, this.delay, this.textStyle, this.count, this.index, this.total, composer, changed);
    }
}
