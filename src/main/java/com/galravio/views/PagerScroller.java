/*
 * Runs every scroll with one fixed, configurable duration, 30 ms by default, no matter what
 * duration the caller asks for. Both startScroll overloads pass this field to the base Scroller.
 */
package com.galravio.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class PagerScroller extends Scroller {
    final NoScrollViewPager pager;
    /**
     * In milliseconds; a new value applies only to scrolls started after it is set.
     */
    private int duration = 30;

    public PagerScroller(NoScrollViewPager pager, Context context) {
        super(context);
        this.pager = pager;
    }

    public PagerScroller(NoScrollViewPager pager, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.pager = pager;
    }

    public int getScrollDuration() {
        return duration;
    }

    public void setScrollDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded in favour of the field, so a request for 600 ms still
        // runs for 30 ms by default.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
