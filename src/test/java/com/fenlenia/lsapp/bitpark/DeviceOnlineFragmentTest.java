/*
 * Hosts DeviceOnlineFragment in a plain FragmentActivity, with no login or backend, and checks
 * that it lists five sample devices, that a pull ends the refresh indicator, and that tapping a
 * row opens DeviceDetailActivity showing a DeviceDetailFragment.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlenia.lsapp.bitpark.ui.device.acitivity.DeviceDetailActivity;
import com.fenlenia.lsapp.bitpark.ui.device.fragment.DeviceDetailFragment;
import com.fenlenia.lsapp.bitpark.ui.device.fragment.DeviceOnlineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceOnlineFragmentTest {

    @Test
    public void listsTheSampleDevicesAndOpensTheDetail() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceOnlineFragment fragment = new DeviceOnlineFragment();
        // commitNow adds the fragment at once, so its view exists right after, and the idle lets
        // the list lay out its rows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerview);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("人脸识别1号机", AppTestSupport.rowText(list, 0, R.id.tv_device_name));

        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh_layout);
        // The indicator is turned on by hand first, so the assert below shows that the refresh
        // listener itself turns it off.
        refresh.setRefreshing(true);
        AppTestSupport.pullDown(refresh);
        assertFalse(refresh.isRefreshing());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the intent the tap started, and its first fragment must
        // be the detail fragment.
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, next).setup().get();
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof DeviceDetailFragment);
    }
}
