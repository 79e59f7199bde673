/*
 * Hosts an inflated numeric keypad. After inflation it finds the tip text, ten digit buttons, the
 * point, hide and delete keys, and a separate hide view, and points them all at one shared
 * KeyClickListener. That listener forwards key codes to the KeyActionListener the caller
 * registers. The inputType attribute, and later setInputType, decide whether the point key or the
 * hide key is shown. The background present at construction is kept so it can be cleared and
 * restored, and show and hide toggle the whole keypad.
 */
package com.galravio.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravio.app.R;

public class NumberKeyboardView extends LinearLayout {

    public static final int KEY_0 = 0;
    public static final int KEY_1 = 1;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;
    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int KEY_8 = 8;
    public static final int KEY_9 = 9;

    //删除
    public static final int KEY_DELETE = -1;
    //隐藏
    public static final int KEY_HIDE = -2;
    //小数点
    public static final int KEY_POINT = -3;

    /**
     * Only these two values are accepted by setInputType; 1 shows the hide key and 2 shows the
     * point key.
     */
    public static final int INPUT_TYPE_HIDE = 1;
    public static final int INPUT_TYPE_POINT = 2;

    private TextView tipView;

    /**
     * Indexed by digit, so numberButtons[3] holds the button with id bt_key_num_3.
     */
    private Button[] numberButtons = new Button[10];
    private ImageButton pointButton;
    private ImageButton hideButton;
    private ImageButton deleteButton;

    private View hideView;

    /**
     * Shared by every key. Only the four-argument constructor creates it early; otherwise
     * onFinishInflate creates it.
     */
    private OnClickListener clickListener;

    /**
     * Package-private so KeyClickListener can read it directly; while it is null, key clicks do
     * nothing.
     */
    KeyActionListener keyActionListener;
    private int inputType;
    private Paint linePaint;
    private Drawable background;

    public NumberKeyboardView(Context context) {
        super(context);
        initAttributes(context, null);
    }


    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        clickListener = new KeyClickListener(this);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // A LinearLayout skips its own drawing by default; clearing this flag lets the drawing
        // callbacks run.
        setWillNotDraw(false);

        // getInt(0, ...) reads the first attribute of the KeyNumberView styleable and falls back
        // to INPUT_TYPE_HIDE when it is not set. After recycle, the array must not be read again.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KeyNumberView);
        inputType = array.getInt(0, INPUT_TYPE_HIDE);
        array.recycle();

        // Captures the background set at construction, for example from XML. restoreBackground
        // puts back this drawable, not any background set afterwards.
        background = getBackground();
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }

    private void drawGrid(Canvas canvas) {
        int cellWidth = deleteButton.getWidth();
        int cellHeight = deleteButton.getHeight();
        int gridHeight = getHeight();
        int gridWidth = getWidth();
        //KeyTips高度
        int y = tipView.getBottom();
        canvas.drawLine(0, y, gridWidth, y, linePaint);

        y += cellHeight;
        canvas.drawLine(0, y, gridWidth, y, linePaint);
        y += cellHeight;
        canvas.drawLine(0, y, gridWidth, y, linePaint);
        y += cellHeight;
        canvas.drawLine(0, y, gridWidth, y, linePaint);

        int x = deleteButton.getWidth();
        int startY = tipView.getBottom();
        canvas.drawLine(x, startY, x, gridHeight, linePaint);
        x += cellWidth;
        canvas.drawLine(x, startY, x, gridHeight, linePaint);
    }

    /**
     * Values other than the two known types leave both keys as they are. The hidden key keeps any
     * listener it already had, but being GONE it cannot be clicked.
     */
    private void updateButtons() {
        if (inputType == INPUT_TYPE_HIDE) {
            hideButton.setVisibility(View.VISIBLE);
            pointButton.setVisibility(View.GONE);
            hideButton.setOnClickListener(clickListener);
        }
        else if (inputType == INPUT_TYPE_POINT) {
            pointButton.setVisibility(View.VISIBLE);
            hideButton.setVisibility(View.GONE);
            pointButton.setOnClickListener(clickListener);
        }
    }

    public void clearBackground() {
        // Platforms below API 17 take the older setBackgroundDrawable; newer ones use
        // setBackground.
        if (android.os.Build.VERSION.SDK_INT < 17) {
            setBackgroundDrawable(null);
        }
        else {
            setBackground(null);
        }
    }

    public void restoreBackground() {
        if (android.os.Build.VERSION.SDK_INT < 17) {
            setBackgroundDrawable(background);
        }
        else {
            setBackground(background);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE, not INVISIBLE, so the keypad also gives up its space in the layout.
        setVisibility(GONE);
    }

    public boolean isKeyboardShowing() {
        // INVISIBLE or GONE both count as not showing.
        return getVisibility() == VISIBLE;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Keeps a listener already made by the four-argument constructor, so every key shares one
        // instance.
        if (clickListener == null) {
            clickListener = new KeyClickListener(this);
        }

        // Each id must exist among the inflated children. A missing one makes findViewById return
        // null, and the later setOnClickListener calls throw NullPointerException.
        tipView = (TextView) findViewById(R.id.tv_keyboard_tip);

        numberButtons[0] = (Button) findViewById(R.id.bt_key_num_0);
        numberButtons[1] = (Button) findViewById(R.id.bt_key_num_1);
        numberButtons[2] = (Button) findViewById(R.id.bt_key_num_2);
        numberButtons[3] = (Button) findViewById(R.id.bt_key_num_3);
        numberButtons[4] = (Button) findViewById(R.id.bt_key_num_4);
        numberButtons[5] = (Button) findViewById(R.id.bt_key_num_5);
        numberButtons[6] = (Button) findViewById(R.id.bt_key_num_6);
        numberButtons[7] = (Button) findViewById(R.id.bt_key_num_7);
        numberButtons[8] = (Button) findViewById(R.id.bt_key_num_8);
        numberButtons[9] = (Button) findViewById(R.id.bt_key_num_9);

        pointButton = (ImageButton) findViewById(R.id.bt_key_point);
        hideButton = (ImageButton) findViewById(R.id.bt_key_hide);
        deleteButton = (ImageButton) findViewById(R.id.bt_key_delete);

        for (int i = 0, length = numberButtons.length; i < length; i++) {
            numberButtons[i].setOnClickListener(clickListener);
        }

        // Mirrors updateButtons: only the key matching inputType is made visible and given the
        // listener.
        if (inputType == INPUT_TYPE_HIDE) {
            hideButton.setVisibility(View.VISIBLE);
            pointButton.setVisibility(View.GONE);
            hideButton.setOnClickListener(clickListener);
        }
        else if (inputType == INPUT_TYPE_POINT) {
            pointButton.setVisibility(View.VISIBLE);
            hideButton.setVisibility(View.GONE);
            pointButton.setOnClickListener(clickListener);
        }

        deleteButton.setOnClickListener(clickListener);

        hideView = findViewById(R.id.bt_hide);
        // This separate hide view is handled in KeyClickListener by hiding the keyboard directly.
        hideView.setOnClickListener(clickListener);
    }

    public void setInputType(int type) {
        // Any other value is ignored silently, so the current type stays in force.
        if (type == INPUT_TYPE_HIDE || type == INPUT_TYPE_POINT) {
            inputType = type;
            updateButtons();
            requestLayout();
        }
    }

    public void setKeyboardTopText(CharSequence tip) {
        // tipView is found only in onFinishInflate, so calling this before inflation finishes
        // throws.
        tipView.setText(tip);
    }

    public void setOnKeyActionListener(KeyActionListener listener) {
        // Passing null turns off all key callbacks; the bt_hide view then stops hiding the
        // keyboard too.
        this.keyActionListener = listener;
    }
}
