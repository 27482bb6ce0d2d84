/*
 * Holds an unsent visitor form as one serializable object: photo, name, sex, phone, reason and
 * start and end times, each with a plain getter and setter. Being Serializable lets the whole
 * draft be stored and read back at once; nothing is validated, so a partial draft keeps null
 * strings and zero times for the fields never set.
 */
package com.fenlenia.lsapp.bitpark.data.bean;

import java.io.Serializable;

//访客编辑草稿
public class AddVisitorCacheInfo implements Serializable {

    private String picture;
    private String userName;
    private String sex;
    private String phone;
    private String reason;
    /**
     * Both times stay 0 when never set; no unit is fixed by this class.
     */
    private long startTime;
    private long endTime;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
