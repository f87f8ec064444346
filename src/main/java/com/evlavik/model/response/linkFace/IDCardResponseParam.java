/*
 * Holds the recognized fields of an ID card as ten strings, each set on its own; no field depends
 * on another and none is checked.
 */
package com.evlavik.model.response.linkFace;

import java.io.Serializable;

/**
 * ID card recognition result; the back side fills authority and timelimit.
 */
public class IDCardResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String sex;
    private String nation;
    /**
     * The birth date comes split into year, month and day strings, so a full date is built from
     * all three; "1990", "1", "2" read as 1990-01-02 only once month and day are padded to two
     * digits.
     */
    private String year;
    private String month;
    private String day;
    private String address;
    /**
     * number is kept as text, so any letters or leading zeros in it stay as given.
     */
    private String number;
    private String authority;
    /**
     * timelimit is a single string; nothing here splits it into a start and an end.
     */
    private String timelimit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }
}
