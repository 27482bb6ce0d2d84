/*
 * An OkHttp interceptor that reads every response body and checks whether it parses into a
 * LoginInfo with code 401. If so, it shows a toast and opens the login screen. Either way it
 * passes on a rebuilt response carrying the same text.
 */
package com.fenlenia.lsapp.bitpark.request;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenlenia.lsapp.bitpark.AppApplication;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.data.bean.LoginInfo;
import com.fenlenia.lsapp.bitpark.ui.activity.LoginActivity;
import com.wd.baseproject.utils.android.ToastUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {

    //判断登录是否失效：后端返回401时提示并跳转到登录页
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // string() consumes the body, so it cannot be read again. The rebuilt response below wraps
        // the saved text so later readers still get it.
        String bodyString = response.body().string();
        determineToken(bodyString);

        // The new body has a null media type, so the original body's content type is not carried
        // over.
        return response.newBuilder().body(ResponseBody.create(null, bodyString)).code(response.code()).build();
    }

    private void determineToken(String bodyString) {
        Gson gson = new Gson();
        LoginInfo loginInfo;
        try {
            loginInfo = gson.fromJson(bodyString, LoginInfo.class);
        } catch (JsonParseException e) {
            // Not JSON, such as an HTML error page: it holds no code to check.
            return;
        }
        if (loginInfo != null && 401 == (loginInfo.getCode())) {
            // The toast is posted to the UI thread because interceptors can run off the main
            // thread. NEW_TASK is set because the intent is started from the application context.
            AppApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(AppApplication.getInstance().getString(R.string.login_again));
                }
            });
            Intent intent = new Intent(AppApplication.getInstance().getCurrentActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.getInstance().startActivity(intent);

        }
    }

}
