/*
 * Holds default SUOTA settings as mutable public ints: memory type, image bank, SPI and I2C pin
 * numbers and a 240-byte block size.
 */
package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

public class ConfigSuota
{
    public int defMemType = 3;
    public int defImageBanck = 0;
    public int defMISO = 5;
    public int defMOSI = 6;
    public int defCS = 3;
    public int defSCK = 0;
    public int defBlockSize = 240;
    public int memoryType = 3;
    public int I2CDeviceAddress = 80;
    public int defSCLGPIO = 2;
    public int defSDAGPIO = 3;
}
