/*
 * Dialog that lists people by name and reports which row was tapped. It is built by chaining
 * newInstance, setTitle, setData and setOnlcik. intLayoutId names dialog_personlist, and
 * convertView finds the list there and calls initRecyclerView to set a vertical layout, spacing,
 * the tap handler and a PersonListAdapter; convertView then applies the optional title. Because
 * the adapter reads listData whenever it binds, data must be set before the list is drawn. On a
 * tap the listener receives the row index and the dialog closes.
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
import com.fenlenia.lsapp.bitpark.data.bean.PersonListBean;
import com.wd.baseproject.view.dialog.BaseFragmentDialog;
import com.wd.baseproject.view.dialog.ViewHolder;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PersonListDialog extends BaseFragmentDialog {

    private String title, content;
    public OnClickOkListener listener;
    /**
     * Empty by default, so the dialog has zero rows if setData is never called. setData needs a
     * non-null list, since getItemCount calls size on it.
     */
    private List<PersonListBean.Persons> listData=new ArrayList<>();

    public static PersonListDialog newInstance() {
        return new PersonListDialog();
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
        mRecyclerview.addItemDecoration(new SpacesItemDecoration(30));//分割线
        mRecyclerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Needs a listener set through setOnlcik beforehand, as it is called unchecked.
                // The index follows listData order; the dialog is dismissed after the callback
                // returns.
                listener.onClick(position);
                dialog.dismiss();
            }
        });
        mRecyclerview.setAdapter(new PersonListAdapter());
    }

    @Override
    public void convertView(ViewHolder holder, BaseFragmentDialog dialog) {
        // Assigned first because initRecyclerView relies on mRecyclerview.
        mRecyclerview = holder.getConvertView().findViewById(R.id.rlv_personlist);
        initRecyclerView(dialog);
        //自定义标题
        if (!TextUtils.isEmpty(title)) {
            holder.setText(R.id.title, title);
        }
    }

    public PersonListDialog setOnlcik(OnClickOkListener listener) {
        this.listener = listener;
        return this;
    }

    public PersonListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PersonListDialog setData(List<PersonListBean.Persons> data) {
        this.listData = data;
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
     * With space 30, row 0 gets 30 above and below it and every later row only 30 below, so the
     * spacing between rows stays even.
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
     * A non-static inner class, so it always binds from the dialog's current listData and inflates
     * through getActivity().
     */
    public class PersonListAdapter extends RecyclerView.Adapter<MyViewHolder> {


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_personlist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.tv_name.setText(listData.get(position).getPersonName());
        }
        @Override
        public int getItemCount() {
            return listData.size();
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
