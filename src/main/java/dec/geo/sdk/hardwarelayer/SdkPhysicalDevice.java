package dec.geo.sdk.hardwarelayer;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class SdkPhysicalDevice implements Serializable {

    private SdkDeviceType deviceType;
    private String name;
    private ConnectivityType connectivityType;
    private transient int rssi;
    private String macAddress;
    private String password;

    private String profileName;
    private int profileNumber;
    /**
     * Boxed so they can be set to null, which makes isProfileComplete return false; they start at
     * 1, 10 and 100.
     */
    private Integer gender = 1;
    private Integer age = 10;
    private Integer height = 100;
    /**
     * Created lazily by addWeight or getWeights, so it may be null until one of them runs;
     * clearWeights leaves a null list as it is.
     */
    private ArrayList<String> weights;
    private Calendar fakeDate;

    public SdkPhysicalDevice(SdkDeviceType deviceType, String name,String macAddress,ConnectivityType connectivityType){
        this.name = name;
        this.macAddress = macAddress;
        this.connectivityType = connectivityType;
        this.deviceType = deviceType;
    }

    /**
     * Only this constructor sets rssi; with the other one it stays 0.
     */
    public SdkPhysicalDevice(SdkDeviceType deviceType, String name,String macAddress,ConnectivityType connectivityType,int rssi){
        this(deviceType, name,macAddress,connectivityType);
        this.rssi = rssi;
    }

    public Integer getAge() {
        return age;
    }

    public ConnectivityType getConnectivityType() {
        return connectivityType;
    }

    public SdkDeviceType getDeviceType() {
        return deviceType;
    }

    public Calendar getFakeDate() {
        return fakeDate;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getProfileName() {
        return profileName;
    }

    public int getProfileNumber() {
        return profileNumber;
    }

    public int getRssi() {
        return rssi;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setConnectivityType(ConnectivityType connectivityType) {
        this.connectivityType = connectivityType;
    }

    public void setFakeDate(Calendar fakeDate) {
        this.fakeDate = fakeDate;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setProfileNumber(int profileNumber) {
        this.profileNumber = profileNumber;
    }

    /**
     * Checks only gender, age and height; profile name and number are not part of completeness.
     */
    public boolean isProfileComplete(){
        return this.getGender() != null && this.getAge() != null && this.getHeight() != null;
    }


    /**
     * After this call getFakeDate returns null, the same as on a new instance.
     */
    public void unsetFakeDate(){
        this.fakeDate = null;
    }

    public void addWeight(String weight){
        if(weights == null){
            weights = new ArrayList<>();
        }
        weights.add(weight);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change this device's
     * weights.
     */
    public ArrayList<String> getWeights() {
        if (weights == null){
            weights = new ArrayList<>();
        }
        return weights;
    }

    public void clearWeights() {
        if (this.weights != null) {
            this.weights.clear();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both MAC addresses are non-null and match as case-sensitive strings;
        // devices with MAC "AA" and "AA" are equal whatever their names, but "aa" and "AA" are
        // not. If either address is null, Object.equals decides by identity.
        if (o instanceof SdkPhysicalDevice && this.getMacAddress() != null){
            SdkPhysicalDevice sdkPhysicalDeviceToCompare = (SdkPhysicalDevice)o;
            if (sdkPhysicalDeviceToCompare.getMacAddress() != null){
                return this.getMacAddress().equals(sdkPhysicalDeviceToCompare.getMacAddress());
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Because the hash follows macAddress, changing it with setMacAddress while the object
        // sits in a hash set or is a map key breaks lookup.
        return this.getMacAddress() != null ? this.getMacAddress().hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        // A null name prints as "name null", so a device with no name and MAC M gives "name null -
        // M"; a null MAC prints as "null".
        return (this.name != null ? ""+this.name : ""+ "name null") + " - " + this.macAddress;
    }

}
