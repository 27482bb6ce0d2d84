/*
 * Fills item_device rows of a device list from BannerBean items, reusing each bean's image
 * resource and title.
 */
package com.fenlenia.lsapp.bitpark.ui.device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlenia.lsapp.bitpark.R;
import com.fenlenia.lsapp.bitpark.ui.home.BannerBean;

import java.util.List;

/**
 * 设备列表：图片和名称
 */
public class DevicesAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public DevicesAdapter(List<BannerBean> data) {
        super(R.layout.item_device, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean item) {
        // imageRes is a local drawable id, so the image is set directly without an image-loading
        // library.
        holder.setImageResource(R.id.img_device, item.imageRes)
                .setText(R.id.tv_device_name, item.title);
    }
}
