package com.galravio.views;

import java.util.List;

/**
 * Callbacks around a selection: start, cells selected or cleared, end.
 */
public interface SelectionListener {
    void onCellsSelected(List<Cell> cells);
    void onCellsCleared(List<Cell> cells);
    void onSelectionStart();
    void onSelectionEnd();
}
