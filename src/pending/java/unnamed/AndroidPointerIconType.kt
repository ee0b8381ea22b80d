/*
 * Represents a pointer icon by its Android type number alone; equality, hash and text all come
 * from that number, so equal types make equal icons.
 */
package unnamed

class AndroidPointerIconType(
    val type: Int
) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as AndroidPointerIconType

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
