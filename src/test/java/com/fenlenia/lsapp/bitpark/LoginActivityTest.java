/*
 * Exercises the login screen against the backend. A good login stores company code, name, address
 * and token in Config, shows the success toast and starts HomeActivity, and a new login screen
 * comes up filled with the saved credentials. Empty fields are reported one at a time in the order
 * company code, account, password, and no token is set. A wrong password shows the server's
 * message, and both a server error page and a stopped server show the login-failure text.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlenia.lsapp.bitpark.configs.Config;
import com.fenlenia.lsapp.bitpark.request.RequestApi;
import com.fenlenia.lsapp.bitpark.ui.activity.LoginActivity;
import com.fenlenia.lsapp.bitpark.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginActivityTest extends AppTestSupport {

    @Test
    public void loginSavesTheSessionAndOpensHome() throws Exception {
        Intent home = login();

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(string(R.string.login_success), latestToast());
        assertEquals("示例科技", Config.companyName);
        assertEquals("示例路1号", Config.adress);
        assertEquals(COMPANY, Config.companyCode);
        // A fresh login screen fills all three fields from the saved login.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(COMPANY, text(again, R.id.edit_company_code));
        assertEquals("admin", text(again, R.id.edit_account));
        assertEquals("123456", text(again, R.id.edit_pwd));
    }

    @Test
    public void eachEmptyFieldHasItsOwnToastAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        assertEquals(string(R.string.login_empty_companyname), latestToast());
        type(login, R.id.edit_company_code, COMPANY);
        click(login, R.id.btn_login);
        assertEquals(string(R.string.login_empty_account), latestToast());
        type(login, R.id.edit_account, "admin");
        click(login, R.id.btn_login);
        assertEquals(string(R.string.login_empty_password), latestToast());
        // No dialog and no token show that the empty-field checks stop before any request.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(Config.token);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        submitLogin("wrong");
        // This text is the message in the backend's reply, not an app string.
        waitFor(() -> "账号或密码错误".equals(latestToast()));
        assertNull(Config.token);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anErrorPageOrUnreachableServerShowsLoginFail() throws Exception {
        // a path the server does not serve answers with its HTML 404 page, which must not crash
        // the request's thread (on a device that ends the app)
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // An exception on a request thread would reach the default handler, so it is swapped for
        // one that collects exceptions and restored in finally so that later tests keep the usual
        // handler.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Replacing the /sdp2000 path segment sends the request to a path the backend does not
            // serve.
            RequestApi.baseURL = backend.baseUrl().replace("/sdp2000", "/other");
            submitLogin("123456");
            waitFor(() -> string(R.string.login_fail).equals(latestToast()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);

        // The next wait looks for the same text, so the old toast is cleared or it would satisfy
        // the wait at once.
        ShadowToast.reset();
        // With the backend stopped the connection fails, the second way to reach the same message.
        backend.stop();
        submitLogin("123456");
        waitFor(() -> string(R.string.login_fail).equals(latestToast()));
    }
}
