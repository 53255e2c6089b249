/*
 * Holds ten text details about an app and the device it runs on, each with a plain getter and
 * setter. No setter checks, trims or converts its argument, so every field starts null and keeps
 * exactly what was last set.
 */
package com.dravetra.dravetra.track.bean;

public class DeviceInfoBean {
    private String appName;
    private String appVersion;
    private String brand;
    private String carrier;
    /**
     * Height and width are kept as strings, so a value such as "1080" must be parsed before any
     * arithmetic.
     */
    private String deviceHeight;
    /**
     * Nothing here generates or validates the id; it holds only what a caller set.
     */
    private String deviceId;
    private String deviceLanguage;
    private String deviceWidth;
    private String model;
    /**
     * Stored as free text; no format is enforced.
     */
    private String timezone;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDeviceHeight() {
        return deviceHeight;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public String getDeviceWidth() {
        return deviceWidth;
    }

    public String getModel() {
        return model;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDeviceHeight(String deviceHeight) {
        this.deviceHeight = deviceHeight;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public void setDeviceWidth(String deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
