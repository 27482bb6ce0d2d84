/*
 * Plain holder for list-item data in public fields, with three constructors that each fill a
 * different subset of those fields. Fields that a constructor does not set keep Java defaults: 0
 * for the ints and null for the references. Static factories build fixed sample lists for device,
 * access-record, abnormal-record and home-menu screens. Two helpers make random "#RRGGBB" colour
 * strings.
 */
package com.fenlenia.lsapp.bitpark.ui.home;

import android.graphics.Color;

import com.fenlenia.lsapp.bitpark.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerBean {
    public String title;
    /**
     * Boxed Integer holding a drawable resource id, so it can be null, although every shown
     * factory passes one.
     */
    public Integer imageRes;
    public String imageUrl;
    /**
     * Set by every constructor, and each factory picks the value its screen expects, for example 1
     * for every access record and 2 for every abnormal record.
     */
    public int viewType;
    /**
     * A packed ARGB int set only by the four-argument constructor, so entries built another way
     * have 0 here.
     */
    public int colors;
    /**
     * The sample lists use only the values 1 and 2.
     */
    public int gender;
    /**
     * Temperature kept as text, for example "36.5", so no number parsing happens here.
     */
    public String temp;

    public BannerBean(Integer imageRes, String title,int type) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = type;
    }

    public BannerBean(Integer imageRes, String title, int color,int type) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType  = type;
        this.colors = color;
    }

    public BannerBean(Integer imageRes, String title, int gender, String temp,int type) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType  = type;
        this.gender = gender;
        this.temp = temp;
    }
    /**
     * Returns a new mutable list of five device entries with viewType values 1, 3, 2, 3 and 1.
     * Callers may change it without affecting later calls.
     */
    public static List<BannerBean> getTestData2() {
        List<BannerBean> list = new ArrayList<>();
        list.add(new BannerBean(R.drawable.image1, "人脸识别1号机",1));
        list.add(new BannerBean(R.drawable.image1, "人脸识别2号机",3));
        list.add(new BannerBean(R.drawable.image1, "人脸识别3号机",2));
        list.add(new BannerBean(R.drawable.image1, "人脸识别4号机",3));
        list.add(new BannerBean(R.drawable.image1, "人脸识别5号机",1));
        return list;
    }
    public static List<BannerBean> getAccessRecordData() {
        List<BannerBean> list = new ArrayList<>();
        // The shared string is reused for three of the nine entries, and the others get their own
        // values.
        String temp  = "36.5";
        list.add(new BannerBean(R.drawable.image1, "张飞",1,temp,1));
        list.add(new BannerBean(R.drawable.image1, "貂蝉",2,"37.5",1));
        list.add(new BannerBean(R.drawable.image1, "刘备",1,"38.6",1));
        list.add(new BannerBean(R.drawable.image1, "西斯",2,"36.2",1));
        list.add(new BannerBean(R.drawable.image1, "孙权",1,temp,1));
        list.add(new BannerBean(R.drawable.image1, "王昭君",2,"39.5",1));
        list.add(new BannerBean(R.drawable.image1, "诸葛亮",1,"37.3",1));
        list.add(new BannerBean(R.drawable.image1, "鲁肃",1,"38.5",1));
        list.add(new BannerBean(R.drawable.image1, "夏侯惇",1,temp,1));
        return list;
    }
    /**
     * Nine entries, all with viewType 2 and temperatures from "37.5" to "40.3".
     */
    public static List<BannerBean> getAnormalyRecordData() {
        List<BannerBean> list = new ArrayList<>();
        String     temp  = "37.5";
        list.add(new BannerBean(R.drawable.image1, "蒙华灿",1,temp,2));
        list.add(new BannerBean(R.drawable.image1, "武安然",2,temp,2));
        list.add(new BannerBean(R.drawable.image1, "甘文昌",1,"38.6",2));
        list.add(new BannerBean(R.drawable.image1, "景涵畅",2,"39.2",2));
        list.add(new BannerBean(R.drawable.image1, "扶泰宁",1,"38.5",2));
        list.add(new BannerBean(R.drawable.image1, "詹飞舟",2,"39.5",2));
        list.add(new BannerBean(R.drawable.image1, "连华池",1,"40.3",2));
        list.add(new BannerBean(R.drawable.image1, "许良骏",1,"38.5",2));
        list.add(new BannerBean(R.drawable.image1, "钱鸿卓",1,"37.9",2));
        return list;
    }

    public static List<BannerBean> getTestData4() {
        List<BannerBean> list = new ArrayList<>();
        // Color.parseColor turns "#9fc5ff" into the opaque int 0xFF9FC5FF. It would throw
        // IllegalArgumentException on a malformed string, so these literals must keep the #RRGGBB
        // form.
        list.add(new BannerBean(R.drawable.icon_device, "设备", Color.parseColor("#9fc5ff"),1));
        list.add(new BannerBean(R.drawable.icon_user, "人事", Color.parseColor("#b2b2ff"),1));
        list.add(new BannerBean(R.drawable.icon_visitor, "访客", Color.parseColor("#9fb29f"),3));
        list.add(new BannerBean(R.drawable.icon_report, "报表", Color.parseColor("#d9b2b2"),2));

        return list;
    }


    /**
     * Builds num independent random colours. A num of zero or less skips the loop and returns an
     * empty list.
     */
    public static List<String> getColors(int num) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            list.add(getRandColor());
        }
        return list;
    }
    /**
     * 随机生成一个16进制的颜色字符串
     */
    public static String getRandColor() {
        // The local R shadows the resource class R inside this method only, so no R.drawable
        // reference can be written here.
        String R,G,B;
        // A new Random is created on each call, so getColors creates one for every colour.
        Random random = new Random();
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();
        // toHexString gives one digit for values below 16, for example 10 becomes "A", and the
        // padding makes it "0A". The result is therefore always seven characters, such as
        // "#0AFF3C".
        R = R.length() ==1 ? "0" + R : R ;
        G = G.length() ==1 ? "0" + G : G ;
        B = B.length() ==1 ? "0" + B : B ;
        return "#"+R+G+B;
    }

}
