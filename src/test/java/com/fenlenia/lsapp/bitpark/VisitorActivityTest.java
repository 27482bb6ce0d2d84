package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlenia.lsapp.bitpark.ui.visitors.activity.AddVisitorsActivity;
import com.fenlenia.lsapp.bitpark.ui.visitors.activity.VisitorActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VisitorActivityTest extends AppTestSupport {

    @Test
    public void showsThreeVisitorTabsAndOpensTheAddScreen() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        addRecord("已来访", 20, now - 7200, now - 3600);
        login();
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        // the visited tab lists the visit records, which hold the past visit
        ViewPager pager = visitors.findViewById(R.id.viewPager);
        RecyclerView visited = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.mRecyclerview);
        waitFor(() -> visited.getAdapter().getItemCount() > 0);
        assertEquals("已来访", rowText(visited, 0, R.id.tv_visitor_name));
        TabLayout tabs = visitors.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("已到访", tabs.getTabAt(2).getText().toString());

        click(visitors, R.id.fabtn_add);
        assertEquals(AddVisitorsActivity.class.getName(),
                shadowOf(visitors).getNextStartedActivity().getComponent().getClassName());
    }
}
