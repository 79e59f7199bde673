/*
 * Pairs a success flag with message text in public, reassignable fields.
 */
package com.galravio.event;

public class StatusMessage {

    public boolean success;
    public String message;

    public StatusMessage(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
