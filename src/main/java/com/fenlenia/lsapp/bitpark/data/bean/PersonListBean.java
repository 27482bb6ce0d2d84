/*
 * Outer holder for the nested Persons type, which exposes one read-only name.
 */
package com.fenlenia.lsapp.bitpark.data.bean;

public class PersonListBean {

    public static class Persons {

        private String personName;

        public String getPersonName() {
            return personName;
        }
    }
}
