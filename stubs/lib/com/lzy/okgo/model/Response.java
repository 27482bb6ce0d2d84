/*
 * Stand-in for OkGo (no registry serves it): a finished call's converted body and HTTP code.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;

    public Response(T body, int code) {
        this.body = body;
        this.code = code;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }
}
