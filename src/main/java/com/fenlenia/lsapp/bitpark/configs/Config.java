/*
 * Process-wide mutable static settings: an app id, the server base URL, a transaction id created
 * once at class load, a token and company fields that start null, and two string keys.
 */
package com.fenlenia.lsapp.bitpark.configs;

import java.util.UUID;

public class Config {

    public static String TAG="Config";
    public static String app_id ="YOUR_APP_ID";
    public static String baseURL="http://203.0.113.10:8008/";
    public static String transaction_id =UUID.randomUUID().toString();//流水号
    public static String token =null;


    //用户信息
    public static String companyName =null;
    public static String companyCode =null;
    public static String adress =null;

    public static String SHARE_VISITOREDIT ="visitorEdit";//进入到访者编辑界面
    public static String LIVEEVENT_ADDVISITOR="addVisitor";//进入到添加来访者界面
}
