/*
 * Serializable holder for one value record: an integer id plus a date, an update time and the
 * value itself, all stored as text. The two-argument constructor sets only id and value and leaves
 * date and updatedTime null. The no-argument constructor leaves every field at its default, to be
 * filled by the setters.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import java.io.Serializable;

public class Value implements Serializable {

    private String updatedTime;
    private String value;

    /**
     * This reads id and date, which are declared further down; in Java, where a field sits in the
     * class does not limit which methods can use it.
     */
    @Override
    public String toString() {
        return "Value{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", updatedTime='" + updatedTime + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    private int id;
    private String date;


    /**
     * Leaves date and updatedTime null, so toString prints them as 'null' until they are set.
     */
    public Value(int id,String value){
        this.id=id;
        this.value=value;
    }
    public  Value(){

    }
    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getValue() {
        return value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
