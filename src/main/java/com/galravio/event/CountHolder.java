package com.galravio.event;

/**
 * The main screen's tab to show. Any int is accepted, including zero and negative ones.
 */
public class CountHolder {

    public int tab;

    public CountHolder(int tab) {
        this.tab = tab;
    }
}
