/*
 * Copies model, serial number and firmware id between DatabaseDevice and DeviceXML in both
 * directions; nothing else is carried over.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.DeviceXML;

/**
 * Mapper for [DeviceXML] and [DatabaseDevice]: model, serial number and firmware id.
 */
public final class DeviceMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final DeviceXML toXml(DatabaseDevice device) {
            return new DeviceXML(device.getModel(), device.getSn(), device.getFirmwareId());
        }

        public final DatabaseDevice fromXml(DeviceXML xml) {
            // A new DatabaseDevice with only these three fields set; its other fields keep their
            // defaults.
            DatabaseDevice device = new DatabaseDevice();
            device.setModel(xml.getModel());
            device.setSn(xml.getSn());
            device.setFirmwareId(xml.getFirmwareId());
            return device;
        }
    }
}
