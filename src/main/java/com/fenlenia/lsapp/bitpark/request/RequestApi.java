/*
 * Builds the app's HTTP calls with OkGo against one base address and reports each reply to an
 * OnOkGoListener as a raw string. Login posts a JSON body, the two list fetches send GET query
 * parameters, and the visitor save posts a multipart form with a file. Every call except login
 * reads the shared Config.token, and the list fetches also read Config.companyCode, so those calls
 * should run only after login has set these values. Replies are not parsed here; callers decode
 * the body text themselves.
 */
package com.fenlenia.lsapp.bitpark.request;

import com.google.gson.Gson;
import com.fenlenia.lsapp.bitpark.configs.Config;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestApi {

    /**
     * Not final, so it can be reassigned at runtime. Each request joins it with an endpoint path
     * at the moment the call is made.
     */
    public static String baseURL = "http://parking.example:8887/sdp2000";
    //登录
    public static final String SYSTEM_LOGIN = "/app/login";
    //获取报表列表
    public static final String GET_OUTSIDERRECORD_LIST = "/outsiderRecord/list";
    //获取报表历史详情
    public static final String GET_OUTSIDERRECORD_HISTORY = "/outsiderRecord/historyList";
    //保存
    public static final String POST_OUTSIDERRECORD_SAVE = "/outsiderRecord/save";

    /**
     * Sends account, password and companyCode as one JSON object, e.g.
     * {"account":"a","password":"p","companyCode":"c"}, though HashMap order may differ. The body
     * text goes to the listener on both success and error.
     */
    public static void login(String username, String pwd, String companyCode, final OnOkGoListener onOkGoListener) {
        Map<String, String> admin = new HashMap<>();
        admin.put("account", username);
        admin.put("password", pwd);
        admin.put("companyCode", companyCode);

        String data = new Gson().toJson(admin);

        OkGo.<String>post(baseURL + SYSTEM_LOGIN)
                .upJson(data)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        onOkGoListener.onError(response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        onOkGoListener.onSuccess(response.body());
                    }
                });
    }


    /**
     * Routes by pageType: 1 fetches the list and 2 fetches the history list. Any other value sends
     * no request and never calls the listener.
     */
    public static void getVisitor(int pageType, int pageNum, int pageSize, final OnOkGoListener listener) {
        if (pageType == 1) {
            getVisitorList(pageNum, pageSize, listener);
        } else if (pageType == 2) {
            getRecordList(pageNum, pageSize, listener);
        }
    }

    /**
     * 获取报表列表
     */
    public static void getVisitorList(int pageNum, int pageSize, final OnOkGoListener onOkGoListener) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("token", Config.token);
        // The status filter goes out as the single literal string 10,30, not as two separate
        // values.
        params.put("status", "10,30");
        params.put("companyId", Config.companyCode);

        OkGo.<String>get(baseURL + GET_OUTSIDERRECORD_LIST)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        onOkGoListener.onError(response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        onOkGoListener.onSuccess(response.body());
                    }
                });
    }


    /**
     * 获取报表历史详情
     */
    public static void getRecordList(int pageNum, int pageSize, final OnOkGoListener onOkGoListener) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("token", Config.token);
        params.put("companyId", Config.companyCode);
        // Sends the same paging and identity parameters as getVisitorList, but with no status
        // filter.
        OkGo.<String>get(baseURL + GET_OUTSIDERRECORD_HISTORY)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        onOkGoListener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        onOkGoListener.onError(response.body());
                    }
                });
    }

    /**
     * 访客登记
     */

    public static void addVisitor(String filePath, String userName, String sex, String phone, String reason, long startTime, long endTime, String companyId, final OnOkGoListener onOkGoListener) {
        // The path is not checked for existence before the request is sent.
        File file = new File(filePath);
        HttpParams params = new HttpParams();
        params.put("token", Config.token);
        params.put("userName", userName);
        params.put("sex", sex);
        params.put("phone", phone);
        params.put("reason", reason);
        // The source and status values are fixed at 1 and 10 on every save, whatever the caller
        // passes.
        params.put("source", 1);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("companyId", companyId);
        params.put("multipartFile", file);
        params.put("status", 10);

        PostRequest<String> post = OkGo.<String>post(baseURL + POST_OUTSIDERRECORD_SAVE);
        // isMultipart(true) sends all params as form parts, so the file can travel alongside the
        // text fields.
        post.isMultipart(true).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                onOkGoListener.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                onOkGoListener.onError(response.body());
            }
        });
    }

    /**
     * Both methods receive the raw response body text, unparsed, and callers decide what it means.
     */
    public interface OnOkGoListener {
        void onSuccess(String result);

        void onError(String errorInfo);
    }

}
