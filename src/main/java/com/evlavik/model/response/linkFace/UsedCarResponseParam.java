/*
 * Holds ten recognized fields of a vehicle licence as plain strings, set one by one from a reply;
 * the class does no parsing, trimming or checks, so each value reads back exactly as set.
 */
package com.evlavik.model.response.linkFace;

import java.io.Serializable;

/**
 * Vehicle licence recognition result.
 */
public class UsedCarResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String plateNo;
    private String vehicleType;
    /**
     * owner and address are free text; no length or format limit is enforced here.
     */
    private String owner;
    private String address;
    private String useCharacter;
    private String model;
    /**
     * vin and engineNo are text, so any letters and leading zeros in them are kept.
     */
    private String vin;
    private String engineNo;
    /**
     * registerDate and issueDate are separate strings and neither is derived from the other;
     * comparing them needs parsing, since string order matches date order only for fixed-width
     * year-month-day text.
     */
    private String registerDate;
    private String issueDate;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }
}
