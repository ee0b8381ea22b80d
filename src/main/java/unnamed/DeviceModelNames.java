/*
 * Maps each device model constant to a fixed model name string, as a stateless lookup.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

import kotlin.NoWhenBranchMatchedException;

public final class DeviceModelNames {
    /**
     * A null model throws NullPointerException from the enum switch before any case runs, and any
     * unlisted constant reaches the default and throws NoWhenBranchMatchedException. Every listed
     * case assigns a non-null string, so the initial null is never returned.
     */
    public static final String getModelName(ConfigDeviceModel model) {
        String name = null;
        switch (model) {
            case ONCOACH100:
                name = "ONcoach100";
                break;
            case ONCOACH900:
                name = "ONcoach900";
                break;
            case ONCOACH900HR:
                name = "ONcoach900HR";
                break;
            // Some names differ from the constant's own name; for example BC100 returns VRGPS100
            // and IDO_ID205L returns CW700HR.
            case BC100:
                name = "VRGPS100";
                break;
            case SCALE700:
                name = "Scale700";
                break;
            case IDO_ID205L:
                name = "CW700HR";
                break;
            case KIPRUN500:
                name = "KRGPS500";
                break;
            case ONMOVE500:
                name = "ONmove500HR";
                break;
            case ONMOVE220:
                name = "ONmove220";
                break;
            case ONMOVE200:
                name = "ONmove200";
                break;
            case CW900GPS:
                name = "CW900GPS";
                break;
            case CW900GPS2:
                name = "CW900GPS2";
                break;
            case CW500M:
                name = "CW500M";
                break;
            case CW500S:
                name = "CW500S";
                break;
            case BC900:
                name = "BC900";
                break;
            case KIPRUN550:
                name = "KRGPS550";
                break;
            case ONMOVE900:
                name = "KRGPS550";
                break;
            case BC900LEV:
                name = "BC900LEV";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }

}
