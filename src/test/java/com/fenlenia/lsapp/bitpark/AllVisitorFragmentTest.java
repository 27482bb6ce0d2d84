/*
 * Drives the home screen's two visitor lists end to end against the local backend that
 * AppTestSupport starts. Each test seeds records with addRecord, logs in through the login screen,
 * builds HomeActivity and then runs the main looper until the lists fill. The tests cover paging
 * of the to-visit list, reloading by pull and by an add-visitor event, the time label a record row
 * gets from its status and times, opening a row's detail screen, and the return to login when the
 * token is rejected. Fragment 0 is the record tab and fragment 1 the to-visit tab.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlenia.lsapp.bitpark.configs.Config;
import com.fenlenia.lsapp.bitpark.ui.activity.LoginActivity;
import com.fenlenia.lsapp.bitpark.ui.home.HomeActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.activity.VisitorDetailActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.adapter.VisitorAdapter;
import com.fenlenia.lsapp.bitpark.utils.DateUtil;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


public class AllVisitorFragmentTest extends AppTestSupport {

    /**
     * Current time in whole seconds, the unit addRecord sends, so records can sit an hour or two
     * before, around or after now.
     */
    private final long now = System.currentTimeMillis() / 1000;

    /**
     * Reads the RecyclerView from the tab fragment's view, so it needs the activity set up and the
     * fragment created first.
     */
    private RecyclerView list(HomeActivity home, int tab) {
        return home.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.mRecyclerview);
    }

    @Test
    public void toVisitListPagesRefreshesAndReloadsOnANewVisitor() throws Exception {
        // Fifteen upcoming records with status 10 make one full page of 10 and a second page of 5.
        for (int i = 0; i < 15; i++) {
            addRecord("访客" + i, 10, now + 3600, now + 7200);
        }
        // The test expects exactly 15 rows, so this past record with status 20 must stay out of
        // the to-visit list.
        addRecord("已到访", 20, now - 7200, now - 3600);
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = list(home, 1);
        VisitorAdapter adapter = (VisitorAdapter) list.getAdapter();
        // The first page holds 10 rows.
        waitFor(() -> adapter.getData().size() == 10);
        // scrolling to the end loads page 2, which is short and ends the paging
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 15);
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the end again waits until the load-more footer reports End, so no further
        // page is asked for.
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The last added record heads the list and the first added closes it.
        assertEquals("访客14", adapter.getData().get(0).getUserName());
        assertEquals("访客0", adapter.getData().get(14).getUserName());

        // A record added after the first load shows only once the list reloads.
        addRecord("新访客", 10, now + 3600, now + 7200);
        SwipeRefreshLayout refresh = home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.refresh_layout);
        // pullDown calls the refresh listener directly, and the list must reload from the start
        // for the new record to reach row 0.
        pullDown(refresh);
        waitFor(() -> "新访客".equals(adapter.getData().get(0).getUserName()));

        addRecord("再来访客", 10, now + 3600, now + 7200);
        // A post on the add-visitor LiveEventBus channel is the other reload path, and it must
        // also bring the newest record to row 0.
        LiveEventBus.get(Config.LIVEEVENT_ADDVISITOR).post("success");
        waitFor(() -> "再来访客".equals(adapter.getData().get(0).getUserName()));
    }

    @Test
    public void recordRowsLabelTheTimeByStatus() throws Exception {
        // The list shows these in reverse order of adding, so the row checks below read this block
        // from bottom to top.
        addRecord("已失效", 30, now + 3600, now + 7200);
        addRecord("已到访", 20, now - 7200, now - 3600);
        addRecord("已过期", 10, now - 7200, now - 3600);
        addRecord("访问中", 10, now - 3600, now + 3600);
        addRecord("未开始", 10, now + 3600, now + 7200);
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The record tab is hidden at start, and clicking its radio button shows it.
        click(home, R.id.rb_visitors_record);
        RecyclerView list = list(home, 0);
        waitFor(() -> list.getAdapter().getItemCount() >= 5);

        // Not started: the start time with the clock icon.
        assertEquals(DateUtil.timestampToDate(now + 3600), rowText(list, 0, R.id.tv_time));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_time).getVisibility());
        // In progress: a label replaces the time, and the icon is hidden.
        assertEquals(string(R.string.visit_doing), rowText(list, 1, R.id.tv_time));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.img_time).getVisibility());
        // Status 10 with its end passed shows the invalid label, as status 30 does at row 4, while
        // status 20 shows its start time.
        assertEquals(string(R.string.visit_invalid), rowText(list, 2, R.id.tv_time));
        assertEquals(DateUtil.timestampToDate(now - 7200), rowText(list, 3, R.id.tv_time));
        assertEquals(string(R.string.visit_invalid), rowText(list, 4, R.id.tv_time));
        // The reason is the fixed value addRecord sends with every record.
        assertEquals("送货", rowText(list, 0, R.id.tv_reason));
    }

    @Test
    public void tappingARowShowsItsDetails() throws Exception {
        addRecord("张三", 10, now + 3600, now + 7200);
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = list(home, 1);
        // Waits until row 0 is bound to a view holder, not just present in the adapter, so it can
        // be clicked.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("127.0.0.1", intent.getStringExtra("serverIp"));

        // The detail screen is built from the intent the click started, as the system would launch
        // it.
        VisitorDetailActivity detail = Robolectric.buildActivity(VisitorDetailActivity.class, intent).setup().get();
        assertEquals("张三", text(detail, R.id.tv_visitor_name));
        // addRecord always sends sex "1", which the detail screen shows with the male label.
        assertEquals(string(R.string.male), text(detail, R.id.tv_sex));
        assertEquals("13800000000", text(detail, R.id.tv_visitor_phone));
        assertEquals("送货", text(detail, R.id.tv_reason));
        assertEquals(DateUtil.timestampToDate(now + 7200), text(detail, R.id.tv_endtime));
    }

    @Test
    public void anExpiredTokenSendsBackToLogin() throws Exception {
        login();
        // Overwriting the saved token after login makes the backend reject the home screen's list
        // requests.
        Config.token = "expired";
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> string(R.string.login_again).equals(latestToast()));
        // The login screen is looked up among activities started from the application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
