/*
 * Lists every visit entry as rows of item_visti_allhistory. Each row shows a round photo, the
 * visitor name, the start time, and a status label with a corner marker. Glide loads the
 * Base64-decoded picture id and circle-crops it. The status string picks both the label text and
 * the marker background. The list given to the constructor is kept as is and sized by
 * getItemCount.
 */
package com.fenlenia.lsapp.bitpark.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.data.bean.VisitListData;

import java.util.List;

//访问过的所有历史
public class VisitRecordAdapter extends RecyclerView.Adapter<VisitRecordAdapter.MyViewHolder> {

    private Context context;
    private List<VisitListData.Entrancevisitors> list;
    public VisitRecordAdapter(Context context, List<VisitListData.Entrancevisitors> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while parent still
        // supplies layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_visti_allhistory, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(context)
                .load(Base64.decode(list.get(position).getPictureId(), Base64.DEFAULT))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.img_head);
        holder.tv_name.setText(list.get(position).getVisitorName());//来访者姓名
        holder.tv_time.setText(list.get(position).getStartTime());//来访者开始时间
        // Only "0" and "1" are handled. For any other value neither the text nor the marker
        // background is set, so a recycled holder keeps what its previous row showed.
        if(list.get(position).getStatus().equals("0")){  //0 待访问  1已完成
            holder.tv_status.setText("待访问");
            holder.view_tranglelabel.setBackgroundResource(R.drawable.triangle_shape);
        }else if(list.get(position).getStatus().equals("1")){
            holder.tv_status.setText("已完成");
            holder.view_tranglelabel.setBackgroundResource(R.drawable.trangle_shape_gray);//灰色尖角
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adds a bottom gap of space pixels to every row and a top gap only to row 0. With space 30,
     * the first row has 30 above it and all rows sit 30 apart.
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
     * Finds the row's views once at inflation; view_tranglelabel is a plain View whose background
     * serves as the corner marker.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_head;
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_status;
        public View view_tranglelabel;//尖角标签

        public MyViewHolder(View itemView) {
            super(itemView);

            img_head = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_visitor_name);
            tv_time = itemView.findViewById(R.id.tv_visitor_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            view_tranglelabel = itemView.findViewById(R.id.view_tranglelabel);
        }
    }
}
