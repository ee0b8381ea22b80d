/*
 * Integer, string and UUID constants used by the firmware-update code: command codes, memory
 * types, signal values and transfer sizes, all public static final so callers read them without
 * creating an instance.
 */
package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

import java.util.UUID;

public class Statics {

    //firmware command
    public final static int FW_CMD_BOOTLOADER = 1;
    public final static int FW_CMD_DFU = 2;
    public final static int FW_CMD_FIRMWARE = 3;

    //memory type
    public final static int MEMORY_TYPE_SPI  = 3;
    public final static int MEMORY_TYPE_I2C  = 4;
    public final static int MEMORY_TYPE_EXTERNAL_I2C  = 18;
    public final static int MEMORY_TYPE_EXTERNAL_SPI  = 19;

    //SPOTA
    public final static String REBOOT_SIGNAL = "000000fd";
    public final static int REBOOT_SIGNAL_HEX = 0xFD000000;
    public final static String END_SIGNAL = "000000fe";
    public final static int END_SIGNAL_HEX = 0xFE000000;
    public final static int SPOTA_MEM_DEV_HEX = 0x13000000;
    public final static UUID SPOTA_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final static int FILECHUNKSIZE = 20;
    public final static int CHUNKS_PER_BLOCK = 12;
    /**
     * Derived from the two sizes above, so changing either one changes the number of bytes in a
     * block.
     */
    public final static int NB_OF_BYTES_IN_BLOCKS = FILECHUNKSIZE * CHUNKS_PER_BLOCK; // 240


    /**
     * OnCoach 500 OTA constant
     */
    public final static int OTA_CMD = 5198913;
    public static final int FILECHUNKSIZE_OT500 = 16;
    public static final int FILECHUNKSIZE_OC500 = 16;

}
