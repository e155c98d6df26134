package com.dravidor.dianrui.model.response.base;

/**
 * The envelope of every reply: {"status":int,"message":string,"data":T}; status 1 is success.
 */
public class BaseResponse<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
