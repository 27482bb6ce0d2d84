/*
 * Checks the sample data that BannerBean builds: the sizes and a few entries of its fixed lists,
 * and that getColors returns the requested number of colour strings in upper-case hex, with none
 * for 0.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.fenlenia.lsapp.bitpark.ui.home.BannerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerBeanTest {

    @Test
    public void sampleListsAndColours() {
        List<BannerBean> devices = BannerBean.getTestData2();
        assertEquals(5, devices.size());
        assertEquals("人脸识别5号机", devices.get(4).title);
        assertEquals(R.drawable.image1, (int) devices.get(0).imageRes);
        assertEquals(9, BannerBean.getAccessRecordData().size());
        assertEquals(2, BannerBean.getAnormalyRecordData().get(0).viewType);
        assertEquals(Color.parseColor("#9fc5ff"), BannerBean.getTestData4().get(0).colors);

        // Each colour must be # and six upper-case hex digits; 200 samples make a rare malformed
        // value likely to show up.
        List<String> colors = BannerBean.getColors(200);
        assertEquals(200, colors.size());
        for (String color : colors) {
            assertTrue(color, color.matches("#[0-9A-F]{6}"));
        }
        assertTrue(BannerBean.getColors(0).isEmpty());
    }
}
