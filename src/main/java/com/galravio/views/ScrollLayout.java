/*
 * Lays its children side by side horizontally, each at its measured width, and uses the horizontal
 * scroll offset to choose which child, or page, is shown. Touch moves drag the scroll by the
 * finger's movement. On release, a fast enough fling moves to the neighbouring page; otherwise the
 * layout settles on the nearest page. A Scroller animates the settling, computeScroll drives it
 * frame by frame, and the listener is told the new page index when settling starts. The blocked
 * flag decides whether the layout takes touches away from its children.
 */
package com.galravio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 带有滚动效果的布局
 */
public class ScrollLayout extends LinearLayout {

    /**
     * Velocity to reach to spring to the next screen
     */
    private static final int MIN_FLING_VELOCITY = 500;

    /*
     * Current page of this view
     */
    private int currentPage;

    /**
     * Starts true: while blocked, onInterceptTouchEvent never takes events from children, and
     * onTouchEvent reports every event it gets as consumed.
     */
    private boolean blocked = true;


    private OnViewChangeListener listener;

    /*
     * Velocity meter
     */
    private VelocityTracker velocityTracker;

    /*
     * Helper for scroll
     */
    private Scroller scroller;

    /**
     * Last moved
     */
    private float lastX, lastY;

    /**
     * 是否为垂直方向滑动,默认不是
     */
    boolean isVerticalScroll;

    /**
     * 移动次数，MOVE事件出现的次数
     */
    int moveCount;

    public ScrollLayout(Context context) {
        super(context);
        initScroller(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    private void initScroller(Context context) {
        currentPage = 0;
        scroller = new Scroller(context);
    }

    /*
     * 是否能够滑动 如果在边界并且继续移动,则不能
     * @return true 如果能移动
     */
    private boolean canScroll(int dx) {
        // Refuses a drag past either edge. For example, with 3 children and width 400 the scroll
        // range is 0 to 800, so at scrollX 800 a drag with dx 5 returns false.
        return (getScrollX() > 0 || dx >= 0) && (
                getScrollX() < (getChildCount() - 1) * getWidth() || dx <= 0);
    }

    /*
     * Snap to the nearest page
     */
    public void snapToNearestPage() {
        final int pageWidth = getWidth();
        // Adding half a page width rounds to the nearest page: at width 400 and scrollX 250, (250
        // + 200) / 400 gives page 1.
        int page = (getScrollX() + pageWidth / 2) / pageWidth;
        snapToPage(page);
    }

    /*
     * Snap to the specified page
     */
    public void snapToPage(int whichPage) {
        // Clamps to 0 through childCount - 1. If the view is already at that offset, neither
        // currentPage nor the listener is updated.
        whichPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
        if (getScrollX() != (getWidth() * whichPage)) {
            final int delta = (getWidth() * whichPage) - getScrollX();

            // Duration is twice the distance in milliseconds, so a 400 px move takes 800 ms.
            scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
            currentPage = whichPage;
            invalidate();

            if (listener != null) {
                // Fires when the settling animation starts, before the page is actually in place.
                listener.onViewChanged(currentPage);
            }
        }
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Requesting another frame keeps computeScroll running until the scroller reports it
            // has finished.
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (blocked) {
            return false;
        }
        // When not blocked, the same handling runs here, so the layout takes over the gesture as
        // soon as a horizontal move has a nonzero dx.
        return onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Only on a layout change are children laid out again, left to right, replacing the
        // parent's placement. GONE children take no space.
        if (changed) {
            int childLeft = 0;
            final int count = getChildCount();

            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    final int childWidth = child.getMeasuredWidth();
                    child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
                    childLeft += childWidth;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            // Every child gets the layout's own measure specs, so with an exact width each page is
            // one full layout width.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Jumps without animation back to the offset of currentPage, so a change in size or a call
        // to setCurrentPage lines the page up again.
        scrollTo(currentPage * width, 0);
    }

    //当前滑动是否允许父View（或者更早的祖先View）即滑动响应
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean allow = false;

        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Start tracking velocity
                if (velocityTracker == null) {
                    // The tracker is made, and the DOWN event added, only when none is left over
                    // from an earlier gesture.
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }

                // Stop scroller onto current position
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // Remember starting position
                lastX = x;
                lastY = y;
                // -1 marks the first move of the gesture, so the drag direction is decided only
                // once per gesture.
                moveCount = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - y);
                int dx = (int) (lastX - x);
                // While blocked, the direction is not decided again and keeps the last gesture's
                // value, which is false at first.
                if (!blocked && moveCount == -1) {
                    // Ties count as vertical: a move with dx 3 and dy 3 is treated as vertical.
                    isVerticalScroll = Math.abs(dy) >= Math.abs(dx);
                }
                moveCount++;
                if (!isVerticalScroll) {
                    // dx is lastX - x, so moving the finger left gives a positive dx and scrolls
                    // towards the next page.
                    allow = dx != 0;
                    if (allow && canScroll(dx))
                    {
                        // Track the velocity
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                        // Scroll view according to motion
                        lastX = x;
                        scrollBy(dx, 0);
                    }
                }
                else {
                    // Vertical scrolling is never consumed here
                    return allow;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Compute velocity
                int velocityX = 0;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // Units of 1000 give pixels per second; a positive X velocity means the finger
                    // moved right, towards the previous page.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityX = (int) velocityTracker.getXVelocity();
                }

                // For example, a velocity of 800 on page 2 goes to page 1; a velocity of 300 falls
                // through to the nearest page.
                if (velocityX > MIN_FLING_VELOCITY && currentPage > 0) {
                    // Fling hard enough to move left
                    snapToPage(currentPage - 1);
                }
                else if (velocityX < -MIN_FLING_VELOCITY && currentPage < getChildCount()
                        - 1) {
                    // Fling hard enough to move right
                    snapToPage(currentPage + 1);
                }
                else {
                    snapToNearestPage();
                }

                // Recycle tracker
                if (velocityTracker != null) {
                    // Recycled and nulled so the next DOWN obtains a fresh tracker.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // Blocked means every event is consumed; otherwise only a horizontal move with nonzero dx
        // is.
        return blocked ? true : allow;
    }

    public void setCurrentPage(int page) {
        // Sets the index without scrolling; the next measure pass scrolls to it, and the listener
        // is not called.
        this.currentPage = page;
    }

    public void setOnViewChangeListener(OnViewChangeListener onViewChangeListener) {
        // Passing null stops page-change notifications.
        this.listener = onViewChangeListener;
    }
}
