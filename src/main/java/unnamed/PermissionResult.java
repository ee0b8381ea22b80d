/*
 * Pairs a measure type with the status and kind of permission reported for it, as an immutable
 * value. equals, hashCode and toString all use the three fields, and any of them may be null.
 */
package unnamed;

import com.torrodex.library.healthsdk.interfaces.PermissionStatus;
import com.torrodex.library.healthsdk.interfaces.PermissionType;
import com.torrodex.library.healthsdk.models.UserMeasureType;

import java.util.Objects;

public final class PermissionResult {

    public final UserMeasureType type;
    public final PermissionStatus permissionStatus;
    public final PermissionType permissionType;

    public PermissionResult(UserMeasureType type, PermissionStatus permissionStatus, PermissionType permissionType) {
        this.type = type;
        this.permissionStatus = permissionStatus;
        this.permissionType = permissionType;
    }

    public final PermissionStatus getPermissionStatus() {
        return permissionStatus;
    }

    public final PermissionType getPermissionType() {
        return permissionType;
    }

    public final UserMeasureType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionResult)) {
            return false;
        }
        PermissionResult other = (PermissionResult) o;
        // Objects.equals lets a null field match only another null field.
        return Objects.equals(type, other.type) && Objects.equals(permissionStatus, other.permissionStatus)
                && Objects.equals(permissionType, other.permissionType);
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0, and the hash is (h(type) * 31 + h(permissionStatus)) * 31 +
        // h(permissionType).
        int result = (type != null ? type.hashCode() : 0) * 31;
        result = (result + (permissionStatus != null ? permissionStatus.hashCode() : 0)) * 31;
        return result + (permissionType != null ? permissionType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PermissionResult(type=" + type + ", permissionStatus=" + permissionStatus + ", permissionType="
                + permissionType + ")";
    }

}
