/*
 * Reply reduced to its numeric code, which is 0 when absent.
 */
package com.fenlenia.lsapp.bitpark.data.bean;

public class Result {

    private int code;

    public int getCode() {
        return code;
    }
}
