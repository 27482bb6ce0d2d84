package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenlenia.lsapp.bitpark.ui.visitors.activity.AddVisitorsActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.activity.VisitorActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VisitorActivityTest extends AppTestSupport {

    @Test
    public void showsThreeVisitorTabsAndOpensTheAddScreen() throws Exception {
        login();
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        TabLayout tabs = visitors.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("已到访", tabs.getTabAt(2).getText().toString());

        click(visitors, R.id.fabtn_add);
        assertEquals(AddVisitorsActivity.class.getName(),
                shadowOf(visitors).getNextStartedActivity().getComponent().getClassName());
    }
}
