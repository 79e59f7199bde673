/*
 * Immutable grid position compared by value; hashCode row * 3 + column gives each of the nine
 * cells its own number from 0 to 8, the same digit that LockPatternView saves.
 */
package com.galravio.views;

/**
 * One cell of the 3x3 pattern grid, by row and column (0 to 2). A pattern is stored and compared
 * as Arrays.toString of its cells, so toString must stay as it is.
 */
public final class Cell {
    public final int row;
    public final int column;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
    }

    @Override
    public int hashCode() {
        return row * 3 + column;
    }

    @Override
    public String toString() {
        return "(row=" + row + ",column=" + column + ")";
    }
}
