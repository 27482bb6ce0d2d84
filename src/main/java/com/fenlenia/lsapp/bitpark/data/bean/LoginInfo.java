/*
 * Login reply with a code, message, token and company name and address. There are no setters, so
 * values come from a reflective parser such as Gson or stay at defaults.
 */
package com.fenlenia.lsapp.bitpark.data.bean;

public class LoginInfo {

    private int code;
    private String msg;
    private String token;
    private String companyName;
    private String address;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }
}
