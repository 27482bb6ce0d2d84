/*
 * Builds VisitRecordAdapter and VisitListAdapter over two rows parsed from JSON with Gson, shows
 * each in a plain RecyclerView, and checks the text and drawables that the rows bind. The record
 * adapter shows the start time and maps status "0" and "1" to a label and a corner shape. The list
 * adapter shows the end time and keeps the photo view visible.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitpark.adapter.VisitListAdapter;
import com.fenlenia.lsapp.bitpark.adapter.VisitRecordAdapter;
import com.fenlenia.lsapp.bitpark.data.bean.VisitListData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdaptersTest {

    // a 1x1 PNG in Base64, as the server sends pictureId
    private static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC";
    /**
     * Gson's lenient parsing accepts the unquoted keys and single quotes; the two rows differ in
     * name, times and status, "0" then "1".
     */
    private static final List<VisitListData.Entrancevisitors> ROWS = new Gson().fromJson(
            "[{visitorName:'张三',pictureId:'" + PHOTO + "',startTime:'2026-01-02 09:00',endTime:'2026-01-02 10:00',status:'0'},"
                    + "{visitorName:'李四',pictureId:'" + PHOTO + "',startTime:'2026-01-03 09:00',endTime:'2026-01-03 10:00',status:'1'}]",
            new TypeToken<List<VisitListData.Entrancevisitors>>() { }.getType());

    /**
     * Without a layout manager the list lays out no rows; the idle lets the first layout run
     * before rows are looked up.
     */
    private static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void recordRowsShowTheStatusLabelAndCorner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(activity, new VisitRecordAdapter(activity, ROWS));
        assertEquals("张三", AppTestSupport.rowText(list, 0, R.id.tv_visitor_name));
        // The record adapter shows the start time.
        assertEquals("2026-01-02 09:00", AppTestSupport.rowText(list, 0, R.id.tv_visitor_time));
        assertEquals("待访问", AppTestSupport.rowText(list, 0, R.id.tv_status));
        assertEquals("已完成", AppTestSupport.rowText(list, 1, R.id.tv_status));
        // Robolectric records the resource a drawable was inflated from, which tells the two
        // corner shapes apart.
        Drawable pending = AppTestSupport.row(list, 0).findViewById(R.id.view_tranglelabel).getBackground();
        Drawable done = AppTestSupport.row(list, 1).findViewById(R.id.view_tranglelabel).getBackground();
        assertEquals(R.drawable.triangle_shape, shadowOf(pending).getCreatedFromResId());
        assertEquals(R.drawable.trangle_shape_gray, shadowOf(done).getCreatedFromResId());
    }

    @Test
    public void listRowsShowNameAndEndTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(activity, new VisitListAdapter(activity, ROWS));
        assertEquals("李四", AppTestSupport.rowText(list, 1, R.id.tv_visitor_name));
        // The list adapter shows the end time, not the start time.
        assertEquals("2026-01-03 10:00", AppTestSupport.rowText(list, 1, R.id.tv_visitor_time));
        // Only the photo view's visibility is checked, not the picture decoded into it.
        assertNotEquals(View.GONE, AppTestSupport.row(list, 1).findViewById(R.id.img_head).getVisibility());
    }
}
