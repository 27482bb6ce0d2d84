/*
 * Dialog that lists equipment entries by company name and reports which row was tapped. A caller
 * chains newInstance with setTitle, setData and setOnlcik. intLayoutId names the layout, and
 * convertView finds the list in it and calls initRecyclerView to add a vertical layout, spacing,
 * tap handling and an EquipmentListAdapter; convertView then applies the title if one is set. The
 * adapter reads equipmentsList when binding, so the data must be set before the list is drawn. A
 * tap passes only the row index to the listener, then dismisses the dialog.
 */
package com.fenlenia.lsapp.bitpark.custom;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.data.bean.EquipmentListBean;
import com.wd.baseproject.view.dialog.BaseFragmentDialog;
import com.wd.baseproject.view.dialog.ViewHolder;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

//选择企业编码的设备
public class EquipmentListDialog extends BaseFragmentDialog {

    private String title, content;
    public OnClickOkListener listener;
    /**
     * Starts empty, so a dialog shown without setData has no rows. setData swaps in the caller's
     * list, which must be non-null because getItemCount calls size on it.
     */
    private List<EquipmentListBean.EntranceEquipments> equipmentsList=new ArrayList<>();

    public static EquipmentListDialog newInstance() {
        return new EquipmentListDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMargin(60);
        setOutCancel(true);
    }

    private SwipeRecyclerView mRecyclerview;

    private void initRecyclerView(BaseFragmentDialog dialog) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.addItemDecoration(new EquipmentListDialog.SpacesItemDecoration(30));
        mRecyclerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is called without a null check, so setOnlcik must run before any
                // row can be tapped. The position indexes equipmentsList, and the caller maps it
                // back to its own data.
                listener.onClick(position);
                dialog.dismiss();
            }
        });
        mRecyclerview.setAdapter(new EquipmentListAdapter());
    }

    @Override
    public void convertView(ViewHolder holder, BaseFragmentDialog dialog) {
        // Must come before initRecyclerView, which works on mRecyclerview.
        mRecyclerview = holder.getConvertView().findViewById(R.id.rlv_personlist);
        initRecyclerView(dialog);
        //自定义标题
        if (!TextUtils.isEmpty(title)) {
            holder.setText(R.id.title, title);
        }
    }

    public EquipmentListDialog setOnlcik(OnClickOkListener listener) {
        this.listener = listener;
        return this;
    }

    public EquipmentListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EquipmentListDialog setData(List<EquipmentListBean.EntranceEquipments> data) {
        this.equipmentsList = data;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_personlist;
    }


    public interface OnClickOkListener {
        void onClick(int position);
    }

    /**
     * Adds a bottom gap to every row and a top gap only to row 0. With the 30 passed in
     * initRecyclerView, each row sits 30 below the previous one and the first sits 30 from the
     * top.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            //每项底部都留间距，第一项顶部也留间距
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }




    /**
     * A non-static inner class, so it reads the dialog's current equipmentsList and inflates rows
     * through getActivity().
     */
    public class EquipmentListAdapter extends RecyclerView.Adapter<MyViewHolder> {


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_personlist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.tv_name.setText(equipmentsList.get(position).getCompanyName());
        }
        @Override
        public int getItemCount() {
            return equipmentsList.size();
        }
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);

        }
    }


}
