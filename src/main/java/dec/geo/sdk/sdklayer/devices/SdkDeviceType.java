package dec.geo.sdk.sdklayer.devices;

import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;

import java.util.Arrays;

/**
 * Known device models, each with a descriptor file, a family and the advertised name prefixes that
 * identify it during a scan.
 */
public enum SdkDeviceType {
    BC100("devices/BC100.json", SdkFamilyDeviceType.BC, "BC100", "Rider15", "GPS100"),
    BC900("devices/BC900.json", SdkFamilyDeviceType.BC, "BC900-V102", "BC900-PAR"),
    BC900LEV("devices/BC900.json", SdkFamilyDeviceType.BC,"BC900LEV" ,"BC900LEV-PAR"),
    ONMOVE200("devices/OnMove200.json", SdkFamilyDeviceType.ONMOVE, "ONmove 200"),
    ONMOVE220("devices/OnMove200.json", SdkFamilyDeviceType.ONMOVE, "ONmove 220"),
    ONMOVE500("devices/OnMove200.json", SdkFamilyDeviceType.ONMOVE, "ONmove 500"),
    ONCOACH100("devices/OnCoach100.json", SdkFamilyDeviceType.ONCOACH100, "GW-100-PAR", "GW-100-OTA", "GW-100-PAR-RPI"),
    /**
     * Both ONCOACH500 entries belong to the ONCOACH900 family and share one descriptor file.
     */
    ONCOACH500("devices/ONCoach500.json", SdkFamilyDeviceType.ONCOACH900, "OC900-PAR", "OnCoach 900", "OC300", "OnCoach900-RPI"),
    ONCOACH500HR("devices/ONCoach500.json", SdkFamilyDeviceType.ONCOACH900, "OC900HR-PAR", "OnCoach 900HR", "OC500", "OnCoach900HR-RPI"),
    KIPRUN500("devices/ONmove900.json", SdkFamilyDeviceType.KIPRUN, "OM850-PAR", "KIPRUN 500-PAR", "KIPRUN 500-PAR-RPI"),
    KIPRUN550("devices/ONmove900.json", SdkFamilyDeviceType.KIPRUN, "ONMOVE900", "OM900-PAR", "KIPRUN 550-PAR", "KIPRUN 550-PAR-RPI"),
    /**
     * The IDO-family entries have no descriptor file, so getFile returns null for them.
     */
    IDO(null,SdkFamilyDeviceType.IDO,"ID205L", "ID205L OTA", "CW 700 HR"),
    CW900(null,SdkFamilyDeviceType.IDO,"CW 900 HR"),
    CW500M(null,SdkFamilyDeviceType.IDO,"ID207","CW500 M"),
    CW500S(null,SdkFamilyDeviceType.IDO,"ID207 mini", "CW500 S"),
    CW900B(null,SdkFamilyDeviceType.IDO,"CW900 HR 2"),
    SCALE700("devices/OnScale700.json", SdkFamilyDeviceType.SCALE700, "1Scale 700","0Scale 700","Scale 700"),
    UNKNOWN("devices/fake.json", SdkFamilyDeviceType.OTHER, "UNKNOWN"),
    ;
    private final String[] scanName;

    private final String fileDescriptorName;
    private final SdkFamilyDeviceType family;

    /**
     * Scan names are matched as prefixes by isOfSameTypeAs; the longest matching one decides the type.
     */
    SdkDeviceType(String file, SdkFamilyDeviceType family, String... scanName) {
        this.scanName = scanName;
        this.fileDescriptorName = file;
        this.family = family;
    }

    /**
     * Returns the first scan name, or an empty string when none was declared.
     */
    public String getScanName() {
        if(this.scanName.length > 0)
            return scanName[0];
        else
            return "";
    }

    /**
     * True when the device name starts with any scan name and no longer scan name of another type;
     * a null device name throws NullPointerException.
     */
    public boolean isOfSameTypeAs(SdkPhysicalDevice physicalDevice){
        String name = physicalDevice.getName();

        if(this.getAllScanName() == null)
            return false;

        for(String current : getAllScanName()){
            // A longer scan name of another type that the name also starts with wins, so "ID207 mini"
            // is a CW500S and not a CW500M.
            if(name.startsWith(current) && Arrays.stream(values()).noneMatch(other -> other != this
                    && Arrays.stream(other.scanName).anyMatch(longer -> longer.length() > current.length() && name.startsWith(longer))))
                return true;
        }

        return false;
    }

    /**
     * Returns the internal array itself, so callers can modify the enum's scan names.
     */
    public String[] getAllScanName(){
        return this.scanName;
    }

    public SdkFamilyDeviceType getFamily() {
        return family;
    }

    public String getFile(){
        return this.fileDescriptorName;
    }
}
