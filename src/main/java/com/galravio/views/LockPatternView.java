/*
 * Touch-drawn 3x3 pattern view. Touches add cells to pattern, the ordered list, while selected
 * marks the same cells by position so that repeats are ignored. touchCell finds the cell under a
 * point and starts a drawing, addCell appends cells and notifies the listener, and ACTION_UP
 * reports the finished list. onDraw reads both collections plus displayMode and the last touch
 * point. Saving packs pattern into a digit string, and restoring turns it back into cells through
 * setPattern.
 */
package com.galravio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galravio.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3x3 gesture lock grid drawn by touch. The listener hears onPatternStart when drawing starts,
 * onPatternCellAdded as each cell is added, onPatternDetected once with the finished pattern when
 * the finger lifts, and onPatternCleared when the pattern is cleared.
 */
public class LockPatternView extends View {
    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private static final int COLOR_CORRECT = 0xFF7E57C2;
    private static final int COLOR_WRONG = 0xFFE53935;

    /**
     * Always mirrors pattern: a cell is true exactly when it is in the list, which addCell,
     * setPattern and resetPattern all keep.
     */
    private final boolean[][] selected = new boolean[3][3];
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private OnPatternListener listener;
    private FeedbackState displayMode = FeedbackState.Correct;
    private boolean inputEnabled = true;
    /**
     * True from the first cell hit until the finger lifts or the gesture is cancelled; only then
     * does onDraw run the line on to the finger.
     */
    private boolean inProgress;
    private float touchX;
    private float touchY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /**
     * With input off, onTouchEvent returns false at once, so touches neither change nor clear the
     * shown pattern.
     */
    public void disableInput() {
        inputEnabled = false;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void setDisplayMode(FeedbackState displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Shows the given cells, e.g. in the preview.
     */
    public void setPattern(FeedbackState displayMode, List<Cell> cells) {
        // Resets silently, without onPatternCleared, then marks the given cells in their order;
        // the cells are not checked for repeats or for the middle-cell rule.
        resetPattern();
        for (Cell cell : cells) {
            selected[cell.row][cell.column] = true;
            pattern.add(cell);
        }
        setDisplayMode(displayMode);
    }

    public void clearPattern() {
        resetPattern();
        invalidate();
        // Unlike resetPattern, this is the visible clear: it redraws, announces the clear and
        // tells the listener.
        announceForAccessibility(getContext().getString(R.string.lockscreen_access_pattern_cleared));
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    private void resetPattern() {
        pattern.clear();
        for (boolean[] row : selected) {
            Arrays.fill(row, false);
        }
        displayMode = FeedbackState.Correct;
        inProgress = false;
    }

    private float cellSize() {
        // Side of one cell is a third of the smaller content dimension, so the grid stays square;
        // 900 x 1200 px with no padding gives 300.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        // Content centre plus an offset of -1, 0 or +1 cells; with the 900 px width above, the
        // columns sit at 150, 450 and 750.
        return (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f + (column - 1) * cellSize();
    }

    private float centerY(int row) {
        return (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f + (row - 1) * cellSize();
    }

    private Cell hitCell(float x, float y) {
        // A hit must fall within 0.4 cells of a centre, 120 px for 300 px cells, so points between
        // the circles select nothing.
        float radius = cellSize() * 0.4f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= radius) {
                    return new Cell(row, column);
                }
            }
        }
        return null;
    }

    private void touchCell(float x, float y) {
        Cell cell = hitCell(x, y);
        if (cell == null) {
            return;
        }
        // The first cell hit, not the touch down, starts the drawing, so a drag that begins
        // outside the dots starts once it reaches one.
        if (!inProgress) {
            inProgress = true;
            announceForAccessibility(getContext().getString(R.string.lockscreen_access_pattern_start));
            if (listener != null) {
                listener.onPatternStart();
            }
        }
        addCell(cell);
    }

    private void addCell(Cell cell) {
        // Cells already chosen are skipped, so a pattern never repeats a cell and crossing one
        // again adds nothing.
        if (selected[cell.row][cell.column]) {
            return;
        }
        if (!pattern.isEmpty()) {
            // A straight jump over the middle cell of a row, column or diagonal takes that cell too.
            Cell last = pattern.get(pattern.size() - 1);
            int rows = cell.row - last.row;
            int columns = cell.column - last.column;
            // Both steps are even only for jumps of two rows, two columns or both: from (0,0) to
            // (2,2) the halves give (1,1), and from (0,0) to (0,2) they give (0,1). The recursive
            // call adds the middle cell, with its own listener call, before the target, unless it
            // is already chosen.
            if (rows % 2 == 0 && columns % 2 == 0) {
                addCell(new Cell(last.row + rows / 2, last.column + columns / 2));
            }
        }
        selected[cell.row][cell.column] = true;
        pattern.add(cell);
        announceForAccessibility(getContext().getString(R.string.lockscreen_access_pattern_cell_added));
        if (listener != null) {
            // The listener gets a copy, so later changes to pattern do not show through the list
            // it keeps.
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first clears any earlier pattern, so onPatternCleared comes before
                // onPatternStart.
                if (!pattern.isEmpty()) {
                    clearPattern();
                }
                touchCell(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Historical points batched into this move are checked in order, so a fast swipe
                // still picks up every cell it passed over.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    touchCell(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                touchCell(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Only a drawing that reached a cell is reported; lifting after touching no cell
                // sends nothing.
                if (inProgress) {
                    inProgress = false;
                    announceForAccessibility(getContext().getString(R.string.lockscreen_access_pattern_detected));
                    if (listener != null) {
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    clearPattern();
                }
                break;
        }
        // Stored on every event so that onDraw can run the line on to the finger.
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unbounded side takes the other side's size, otherwise the smaller of the two, so the
        // view aims to be square, while a side given EXACTLY keeps its size. Width EXACTLY 1080
        // with height AT_MOST 1920 gives 1080 x 1080.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? height
                : Math.min(width, height);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : size,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        // Chosen cells and the line use the wrong colour only for FeedbackState.Wrong; every other
        // mode draws them in the correct colour.
        int color = displayMode == FeedbackState.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        if (!pattern.isEmpty()) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.column), centerY(cell.row));
                } else {
                    path.lineTo(centerX(cell.column), centerY(cell.row));
                }
            }
            if (inProgress) {
                path.lineTo(touchX, touchY);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size * 0.05f);
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean on = selected[row][column];
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(size * 0.03f);
                paint.setColor(on ? color : COLOR_NORMAL);
                // Every cell gets an outline ring with a radius of 0.3 cells, and chosen cells
                // also get a filled dot of 0.1 cells.
                canvas.drawCircle(centerX(column), centerY(row), size * 0.3f, paint);
                if (on) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(column), centerY(row), size * 0.1f, paint);
                }
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        StringBuilder cells = new StringBuilder();
        for (Cell cell : pattern) {
            // Each cell becomes one digit from 0 to 8, so (0,0), (1,1), (2,2) is saved as 048.
            cells.append(cell.row * 3 + cell.column);
        }
        return new SavedState(super.onSaveInstanceState(), cells.toString(), displayMode.ordinal());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        List<Cell> cells = new ArrayList<>();
        for (char c : savedState.pattern.toCharArray()) {
            // Reverses the digit code: 7 gives row 7 / 3 = 2 and column 7 % 3 = 1.
            cells.add(new Cell((c - '0') / 3, (c - '0') % 3));
        }
        // The mode is stored by ordinal, so the order of the FeedbackState constants must match
        // between save and restore; the restored view is never in progress.
        setPattern(FeedbackState.values()[savedState.displayMode], cells);
    }

    /**
     * The drawn cells (one digit row * 3 + column each) and the display mode.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        final String pattern;
        final int displayMode;

        SavedState(Parcelable superState, String pattern, int displayMode) {
            super(superState);
            this.pattern = pattern;
            this.displayMode = displayMode;
        }

        /**
         * Reads in the order writeToParcel writes: the super state, the pattern string, then the
         * mode.
         */
        SavedState(Parcel in) {
            super(in);
            pattern = in.readString();
            displayMode = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(pattern);
            out.writeInt(displayMode);
        }
    }
}
