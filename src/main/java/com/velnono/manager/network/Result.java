package com.velnono.manager.network;

/**
 * The envelope of every answer: code 200 means success and data holds the payload; any other
 * code is a refusal and msg is the message to show.
 */
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
