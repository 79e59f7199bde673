package com.galravio.event;

/**
 * Any int is accepted, including zero and negative counts.
 */
public class CountHolder {

    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
