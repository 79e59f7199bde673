/*
 * Set on LockPatternView with setOnPatternListener; each list argument is a copy made at the time
 * of the call.
 */
package com.galravio.views;

import java.util.List;

/**
 * Callbacks around drawing a pattern: start, a cell added, the finished pattern, cleared.
 */
public interface OnPatternListener {
    void onPatternCellAdded(List<Cell> cells);
    void onPatternDetected(List<Cell> cells);
    void onPatternStart();
    void onPatternCleared();
}
