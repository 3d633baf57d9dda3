package com.hx.lib_common.bean;

/**
 * EventBus message; codes are in EventConstant.
 */
public class MessageEvent {
    private final int code;
    private final String message;

    public MessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
