/*
 * Parsed visitor list reply: the outer object holds a list of OutsiderRecordVos records that stays
 * null when the field is absent, which is why AllVisitorFragment replaces a null list with an
 * empty one. Each record is Serializable so it can travel as an Intent extra to the detail screen;
 * its times are longs and its status an int, and it has only getters.
 */
package com.fenlenia.lsapp.bitpark.data.bean;

import java.io.Serializable;
import java.util.List;

public class VisitorListInfo {

    /**
     * Null rather than empty when the reply lacks this field.
     */
    private List<OutsiderRecordVos> outsiderRecordVos;

    public List<OutsiderRecordVos> getOutsiderRecordVos() {
        return outsiderRecordVos;
    }

    //访客记录，status 10 待访问 20 已到访 30 已失效，时间单位为秒
    public static class OutsiderRecordVos implements Serializable {

        private String userName;
        private String reason;
        private String sex;
        private String phone;
        private long startTime;
        private long endTime;
        private String picture;
        private int status;

        public String getUserName() {
            return userName;
        }

        public String getReason() {
            return reason;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getPicture() {
            return picture;
        }

        public int getStatus() {
            return status;
        }
    }
}
