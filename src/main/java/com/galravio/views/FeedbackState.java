/*
 * Lists three feedback states as enum constants: Correct, Animate and Wrong.
 */
package com.galravio.views;

public enum FeedbackState {
    /**
     * 准确
     */
    Correct,
    Animate,
    /**
     * 错误
     */
    Wrong
}
