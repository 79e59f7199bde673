/*
 * Swaps single-line text views inside a TextSwitcher using FlipAnimation. Two animation pairs are
 * built once at construction. The default pair has zero angles, so it only slides. The next pair
 * rotates through 90 degrees while sliding the opposite way. Callers choose a pair with
 * setDefaultAnimations or setNextAnimations before switching text, and the choice holds until
 * changed.
 */
package com.galravio.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class NoticeTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Applied to every child in makeView; TextView.setTextSize with one float argument reads the
     * value in sp.
     */
    private float textSize = 12f;
    private Animation defaultInAnimation;
    private Animation defaultOutAnimation;
    private Animation nextInAnimation;
    private Animation nextOutAnimation;

    private Context context;

    public NoticeTextView(Context context) {
        this(context, null);
    }

    public NoticeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // context must be stored before initAnimations, because setFactory builds the switcher's
        // two children through makeView immediately, and makeView uses this field.
        this.context = context;

        initAnimations();
    }

    /**
     * The pivot and slide distance are read from this switcher's size when each animation starts,
     * not when it is created here.
     */
    private Animation createAnimation(float start, float end, boolean isIn,
                                      boolean isDefault) {
        final Animation flipAnimation = new FlipAnimation(this,
                start, end, isIn, isDefault);

        // Each switch lasts 1000 ms. AccelerateInterpolator starts slowly and speeds up, and the
        // transform is not kept after the animation ends.
        flipAnimation.setDuration(1000);
        flipAnimation.setFillAfter(false);
        flipAnimation.setInterpolator(new AccelerateInterpolator());
        return flipAnimation;
    }

    private void initAnimations() {
        // 设置ViewFactory实例用于根据需要生成子View
        setFactory(this);

        // Equal start and end angles of 0 mean no rotation, only the vertical slide in the default
        // direction.
        defaultInAnimation = createAnimation(0, 0, true, true);
        defaultOutAnimation = createAnimation(0, 0, false, true);

        // The last argument becomes FlipAnimation's isDefault, which flips the slide direction. The
        // incoming view turns 90 to 0 degrees; the outgoing one turns 0 to -90.
        nextInAnimation = createAnimation(90, 0, true, false);
        nextOutAnimation = createAnimation(0, -90, false, false);

        setInAnimation(defaultInAnimation);
        setOutAnimation(defaultOutAnimation);
    }

    //第二个(next)动画
    public void setNextAnimations() {
        // Comparing identity skips resetting an animation that is already installed.
        if (getInAnimation() != nextInAnimation) {
            setInAnimation(nextInAnimation);
        }

        if (getOutAnimation() != nextOutAnimation) {
            setOutAnimation(nextOutAnimation);
        }
    }

    //默认的动画
    public void setDefaultAnimations() {
        if (getOutAnimation() != defaultOutAnimation) {
            setOutAnimation(defaultOutAnimation);
        }

        if (getInAnimation() != defaultInAnimation) {
            setInAnimation(defaultInAnimation);
        }
    }

    @Override
    public View makeView() {
        // Each child is vertically centred and kept to one line, with overflowing text cut off at
        // the end with an ellipsis.
        TextView textView = new TextView(context);

        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(textSize);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);

        return textView;
    }
}
