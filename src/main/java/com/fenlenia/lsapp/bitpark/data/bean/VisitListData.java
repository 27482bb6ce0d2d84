/*
 * Outer holder for the nested Entrancevisitors record, whose read-only fields are all strings,
 * times and status included.
 */
package com.fenlenia.lsapp.bitpark.data.bean;

public class VisitListData {

    //来访记录，pictureId 为 Base64 图片，status 0 待访问 1 已完成
    public static class Entrancevisitors {

        private String visitorName;
        private String pictureId;
        private String startTime;
        private String endTime;
        /**
         * Kept as text, so callers compare it against strings such as "0" rather than numbers.
         */
        private String status;

        public String getVisitorName() {
            return visitorName;
        }

        public String getPictureId() {
            return pictureId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
