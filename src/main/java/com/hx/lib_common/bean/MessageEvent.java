package com.hx.lib_common.bean;

/**
 * EventBus message; codes are in EventConstant.
 */
public class MessageEvent {
    private final int code;

    public MessageEvent(int code, String message) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
