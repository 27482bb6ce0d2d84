/*
 * Logs in against the backend, builds HomeActivity and checks what it shows after login. The
 * checks cover the company name and address that login saved, the switch between the two list tabs
 * by hiding one fragment and showing the other, and that recreating the activity restores the
 * chosen tab without adding the tab fragments twice. They also cover the add button opening
 * AddVisitorsActivity and the two dialog steps that back asks for before the activity finishes.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.fenlenia.lsapp.bitpark.ui.home.HomeActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.activity.AddVisitorsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HomeActivityTest extends AppTestSupport {

    @Test
    public void homeShowsTheCompanyAndSwitchesTabs() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("示例科技", text(home, R.id.tv_companyName));
        assertEquals("示例路1号", text(home, R.id.tv_adress));

        // added record tab first, then the to-visit tab, which shows at start
        List<Fragment> tabs = home.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        click(home, R.id.rb_visitors_record);
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        click(home, R.id.rb_goingto_visit);
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());

        click(home, R.id.fabtn_add);
        assertEquals(AddVisitorsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedHomeKeepsOneListPerTab() throws Exception {
        login();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        click(controller.get(), R.id.rb_visitors_record);
        // recreate() runs the save and restore path; the record tab chosen before must still be
        // shown, and the fragment manager must hold just the two tabs.
        HomeActivity home = controller.recreate().get();
        List<Fragment> tabs = home.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        click(home, R.id.rb_goingto_visit);
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
    }

    @Test
    public void backAsksBeforeLoggingOut() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Back is sent as a key-down event, and the screen stays open and shows a dialog.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        // Clicking the logout text leaves the activity open; only the confirm button in the latest
        // dialog then finishes it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.sure_want_logout));
        assertFalse(home.isFinishing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.confirm));
        assertTrue(home.isFinishing());
    }
}
