/*
 * Turns visitor records into rows for a BaseQuickAdapter with load-more support. convert sets the
 * name and reason and loads a circular photo from the server given at construction. It then picks
 * the time label and the visibility of the clock icon from the record's status and the current
 * time.
 */
package com.fenlenia.lsapp.bitpark.ui.visitors.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.data.bean.VisitorListInfo;
import com.fenlenia.lsapp.bitpark.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class VisitorAdapter extends BaseQuickAdapter<VisitorListInfo.OutsiderRecordVos, BaseViewHolder> implements LoadMoreModule {


    /**
     * Fixed at construction and used to build every photo URL.
     */
    private String serverIp;
    private String serverPort;

    public VisitorAdapter(List<VisitorListInfo.OutsiderRecordVos> data, String serverIp, String serverPort) {
        super(R.layout.item_visitor_list, data);
        this.serverIp = serverIp;
        this.serverPort = serverPort;
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitorListInfo.OutsiderRecordVos item) {


        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        long starttime = item.getStartTime();
        long endtime = item.getEndTime();
        // Seconds, the same unit as startTime and endTime, so the comparisons below need no
        // scaling.
        long time = System.currentTimeMillis() / 1000;

        // Rows are recycled and later branches hide this icon, so it is reset to visible on every
        // bind.
        holder.getView(R.id.img_time).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_visitor_name, item.getUserName())
                .setText(R.id.tv_reason, item.getReason());

        //显示访客放回去的图片就好了（item.getPicture()）
        Glide.with(getContext()).load("http://" + serverIp + ":" + serverPort + item.getPicture())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_default_head)
                .into((ImageView) holder.getView(R.id.img_head));
        // Status 10 compares now against the visit window. For example, with start 1000 and end
        // 2000: now 500 shows the start date with the icon, now 1500 shows "in progress", and now
        // 2000 or later shows "invalid".
        if (item.getStatus() == 10) {


            if (time < starttime) {
                // Passes the raw seconds value to DateUtil, unlike the status-20 branch, which
                // formats it here.
                holder.setText(R.id.tv_time, DateUtil.timestampToDate(starttime));
            } else if (time >= starttime && time < endtime) {

                holder.getView(R.id.img_time).setVisibility(View.GONE);
                holder.setText(R.id.tv_time, getContext().getString(R.string.visit_doing));
            } else {

                holder.getView(R.id.img_time).setVisibility(View.GONE);
                holder.setText(R.id.tv_time, getContext().getString(R.string.visit_invalid));
            }

        } else if (item.getStatus() == 20) {

            holder.getView(R.id.img_time).setVisibility(View.GONE);

            // Start time in seconds is turned into milliseconds for the formatter, e.g. 90 becomes
            // 90000.
            holder.setText(R.id.tv_time, simpleDate.format(item.getStartTime() * 1000l));

        } else if (item.getStatus() == 30) {

            // Status 30 hides the icon and shows the invalid text regardless of the time window.
            holder.getView(R.id.img_time).setVisibility(View.GONE);
            holder.setText(R.id.tv_time, getContext().getString(R.string.visit_invalid));
        }
    }
}
