/*
 * Base class for the Robolectric tests that need the server. Before each test it starts a
 * VisitorBackend with one account for company C001, points RequestApi.baseURL at it and clears the
 * session fields in Config, and after each test it stops the backend. The helpers drive the UI as
 * a user would; click, clickText, pullDown and row run the main looper afterwards so that posted
 * work reaches the views. waitFor repeats the looper until network replies land, submitLogin and
 * login chain these steps into a logged-in state, and addRecord seeds the visitor records the
 * lists show.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlenia.lsapp.bitpark.configs.Config;
import com.fenlenia.lsapp.bitpark.request.RequestApi;
import com.fenlenia.lsapp.bitpark.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import visitorbackend.VisitorBackend;

/** Starts the backend stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Company code of the single backend account, also the company addRecord files records under.
     */
    protected static final String COMPANY = "C001";
    protected VisitorBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Each row holds company code, account, password, company name and address, and the login
        // and home tests expect these values back in Config and on screen.
        backend = new VisitorBackend(Arrays.asList(new String[][]{{COMPANY, "admin", "123456", "示例科技", "示例路1号"}}));
        RequestApi.baseURL = backend.baseUrl();
        // Config keeps the session in static fields that outlive a test, so they are reset here;
        // login() waits for the token to become non-null, which only works if it starts null.
        Config.token = null;
        Config.companyCode = null;
        Config.companyName = null;
        Config.adress = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock, 10000 ms from now, because replies come from other threads
        // and not from looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            // The condition is checked once more after each looper run, and the test fails only
            // when it is still false past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        // A view holder exists only for a row that is laid out, so the list scrolls first and the
        // looper runs the layout; a position past the adapter's end gives a null holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the views under root that show exactly the text. */
    protected static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText also matches substrings regardless of case, so only views whose
            // text equals the given text are clicked; each match is cast to TextView.
            if (text.contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a pull on the list ends in: the layout calls its refresh listener. */
    protected static void pullDown(SwipeRefreshLayout view) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection and calling onRefresh skips the touch gesture, and a layout with no listener
        // gives a NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the login screen and submits the company's account with the password. */
    protected static LoginActivity submitLogin(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_company_code, COMPANY);
        type(login, R.id.edit_account, "admin");
        type(login, R.id.edit_pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Logs in through the login screen as a user does; returns the intent of the screen it opened. */
    protected Intent login() throws Exception {
        submitLogin("123456");
        // Login counts as done once the app stores a token; the screen it then opened is read from
        // the application's started activities.
        waitFor(() -> Config.token != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Adds a record for the company to the backend, times in seconds. */
    protected void addRecord(String name, int status, long startTime, long endTime) {
        // Sex, phone and reason are the same for every record, and the list and detail tests check
        // these values; times go as decimal strings.
        Map<String, String> fields = new HashMap<>();
        fields.put("userName", name);
        fields.put("sex", "1");
        fields.put("phone", "13800000000");
        fields.put("reason", "送货");
        fields.put("companyId", COMPANY);
        fields.put("startTime", String.valueOf(startTime));
        fields.put("endTime", String.valueOf(endTime));
        fields.put("status", String.valueOf(status));
        backend.addRecord(fields, new byte[]{1, 2, 3});
    }
}
