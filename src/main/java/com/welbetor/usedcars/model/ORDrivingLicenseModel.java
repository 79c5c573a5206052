/*
 * Holds the five values read off a driving licence as plain strings with getters and setters.
 * Nothing is validated or parsed, so any of them may be null or empty when the picture gave no
 * value.
 */
package com.welbetor.usedcars.model;

/** Fields read from a driving licence picture (ocr/drivingLicense). */
public class ORDrivingLicenseModel {
    /**
     * AdditionVehicleActivity2 splits this after its first character into a prefix and a number.
     */
    private String plateNo;
    private String vin;
    private String engineNo;
    private String model;
    private String registerDate;

    public String getPlateNo() { return plateNo; }
    public void setPlateNo(String plateNo) { this.plateNo = plateNo; }
    public String getVin() { return vin; }
    public void setVin(String vin) { this.vin = vin; }
    public String getEngineNo() { return engineNo; }
    public void setEngineNo(String engineNo) { this.engineNo = engineNo; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getRegisterDate() { return registerDate; }
    public void setRegisterDate(String registerDate) { this.registerDate = registerDate; }
}
