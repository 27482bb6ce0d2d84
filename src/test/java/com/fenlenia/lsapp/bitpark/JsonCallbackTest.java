/*
 * Sends the login request straight through OkGo, without the login screen, and checks that
 * JsonCallback parses the JSON body into the LoginInfo type given as its type argument, with code
 * 0 and the company name.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;

import com.fenlenia.lsapp.bitpark.data.bean.LoginInfo;
import com.fenlenia.lsapp.bitpark.data.response.JsonCallback;
import com.fenlenia.lsapp.bitpark.request.RequestApi;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

public class JsonCallbackTest extends AppTestSupport {

    @Test
    public void deliversTheBodyParsedIntoItsType() throws Exception {
        // The reply reaches the callback outside the test's own flow, so the result is handed over
        // through an AtomicReference while waitFor runs the looper.
        AtomicReference<LoginInfo> delivered = new AtomicReference<>();
        OkGo.<LoginInfo>post(RequestApi.baseURL + RequestApi.SYSTEM_LOGIN)
                .upJson("{\"account\":\"admin\",\"password\":\"123456\",\"companyCode\":\"" + COMPANY + "\"}")
                .execute(new JsonCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(Response<LoginInfo> response) {
                        delivered.set(response.body());
                    }
                });
        waitFor(() -> delivered.get() != null);
        assertEquals(0, delivered.get().getCode());
        assertEquals("示例科技", delivered.get().getCompanyName());
    }
}
