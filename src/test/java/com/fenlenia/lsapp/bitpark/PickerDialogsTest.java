/*
 * Shows the person and equipment picker dialogs in a plain FragmentActivity with data parsed by
 * Gson. The checks cover the title and row names, and that a tap on a person row passes the row's
 * position to the listener and removes the dialog from the fragment manager.
 */
package com.fenlenia.lsapp.bitpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitpark.custom.EquipmentListDialog;
import com.fenlenia.lsapp.bitpark.custom.PersonListDialog;
import com.fenlenia.lsapp.bitpark.data.bean.EquipmentListBean;
import com.fenlenia.lsapp.bitpark.data.bean.PersonListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    @Test
    public void aTapHandsThePositionOnAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only personName is set, and the other fields keep Gson's defaults.
        PersonListBean.Persons[] persons = new Gson().fromJson("[{personName:'张三'},{personName:'李四'}]", PersonListBean.Persons[].class);
        List<Integer> picked = new ArrayList<>();
        // The setters return the dialog so they chain, and the listener receives the tapped row's
        // position.
        PersonListDialog dialog = PersonListDialog.newInstance().setTitle("选择人员")
                .setData(java.util.Arrays.asList(persons)).setOnlcik(picked::add);
        dialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("选择人员", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
        RecyclerView list = dialog.getView().findViewById(R.id.rlv_personlist);
        assertEquals("李四", AppTestSupport.rowText(list, 1, R.id.tv_name));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping row 1 delivers position 1.
        assertEquals(1, (int) picked.get(0));
        // The dialog's tag no longer finds a fragment, so the tap dismissed it.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(dialog.getTag()));
    }

    @Test
    public void equipmentDialogListsTheCompanies() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The bean wraps the list in entranceEquipments, and the dialog shows each entry's company
        // name.
        EquipmentListBean bean = new Gson().fromJson("{entranceEquipments:[{companyName:'甲公司'},{companyName:'乙公司'}]}", EquipmentListBean.class);
        EquipmentListDialog dialog = EquipmentListDialog.newInstance().setTitle("选择设备").setData(bean.getEntranceEquipments());
        dialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // The equipment dialog uses the same list id, rlv_personlist, as the person dialog.
        RecyclerView list = dialog.getView().findViewById(R.id.rlv_personlist);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("甲公司", AppTestSupport.rowText(list, 0, R.id.tv_name));
    }
}
