/*
 * Holds one page of equipment entries together with four int counters, as a plain mutable bean
 * with a getter and setter per field and no logic of its own. Each entry is an EntranceEquipments
 * that holds only String settings for one device, including network addresses and identification
 * options. Nothing is checked or converted: values are stored and returned exactly as set, so any
 * parsing or validation falls to the caller.
 */
package com.fenlenia.lsapp.bitpark.data.bean;

import java.util.List;

public class EquipmentListBean {

    /**
     * The four counters below are plain ints, so each reads 0 until its setter runs. Nothing
     * checks them against each other or against the size of the entry list.
     */
    private int page;
    private int records;
    private int rows;
    private int total;
    /**
     * Null until setEntranceEquipments is called. The getter hands back this same list object, so
     * edits made through it change the bean's contents.
     */
    private List<EntranceEquipments> entranceEquipments;

    public List<EntranceEquipments> getEntranceEquipments() {
        return entranceEquipments;
    }

    /**
     * Stores the reference it is given, not a copy, and passing null clears the entries.
     */
    public void setEntranceEquipments(List<EntranceEquipments> entranceEquipments) {
        this.entranceEquipments = entranceEquipments;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Declared without static, so each instance is tied to an enclosing EquipmentListBean. Plain
     * Java code must create one as outerBean.new EntranceEquipments().
     */
    public class EntranceEquipments {

        /**
         * Every field here is a String and starts as null. Numbers and flags are kept as text too,
         * so a caller that needs a number or a boolean must null-check and parse the value itself.
         */
        private String comType;
        private String companyName;
        private String dhcp;
        private String displayType;
        private String dns;
        private String equipmentId;
        private String gateway;
        private String identifyDistance;
        private String identifyScores;
        private String identifyTime;
        /**
         * The ip, gateway, subnet and dns values are stored as raw text with no format check, so
         * an empty or malformed address is kept exactly as given.
         */
        private String ip;
        private String multiPlayer;
        /**
         * getPassword returns exactly the string last passed to setPassword, or null if none was
         * set.
         */
        private String password;
        private String recRank;
        private String strangerTimeLevel;
        private String strangerType;
        private String subnet;
        private String ttsStrangerType;
        private String ttsType;

        public String getComType() {
            return comType;
        }

        public void setComType(String comType) {
            this.comType = comType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDhcp() {
            return dhcp;
        }

        public void setDhcp(String dhcp) {
            this.dhcp = dhcp;
        }

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public String getDns() {
            return dns;
        }

        public void setDns(String dns) {
            this.dns = dns;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getIdentifyDistance() {
            return identifyDistance;
        }

        public void setIdentifyDistance(String identifyDistance) {
            this.identifyDistance = identifyDistance;
        }

        public String getIdentifyScores() {
            return identifyScores;
        }

        public void setIdentifyScores(String identifyScores) {
            this.identifyScores = identifyScores;
        }

        public String getIdentifyTime() {
            return identifyTime;
        }

        public void setIdentifyTime(String identifyTime) {
            this.identifyTime = identifyTime;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getMultiPlayer() {
            return multiPlayer;
        }

        public void setMultiPlayer(String multiPlayer) {
            this.multiPlayer = multiPlayer;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getRecRank() {
            return recRank;
        }

        public void setRecRank(String recRank) {
            this.recRank = recRank;
        }

        public String getStrangerTimeLevel() {
            return strangerTimeLevel;
        }

        public void setStrangerTimeLevel(String strangerTimeLevel) {
            this.strangerTimeLevel = strangerTimeLevel;
        }

        public String getStrangerType() {
            return strangerType;
        }

        public void setStrangerType(String strangerType) {
            this.strangerType = strangerType;
        }

        public String getSubnet() {
            return subnet;
        }

        public void setSubnet(String subnet) {
            this.subnet = subnet;
        }

        public String getTtsStrangerType() {
            return ttsStrangerType;
        }

        public void setTtsStrangerType(String ttsStrangerType) {
            this.ttsStrangerType = ttsStrangerType;
        }

        public String getTtsType() {
            return ttsType;
        }

        public void setTtsType(String ttsType) {
            this.ttsType = ttsType;
        }
    }
}
