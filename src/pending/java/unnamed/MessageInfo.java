/*
 * Holds a descriptor, an info string and an object array, and decodes an int of flags from the
 * leading chars of info. Bit 0 of the flags picks format version 1 when set and 2 otherwise; bit 1
 * marks the alternate format.
 */
package unnamed;

public final class MessageInfo implements MessageInfoProvider {
    public final SyncService descriptor;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(SyncService descriptor, String info, Object[] objects) {
        this.descriptor = descriptor;
        this.info = info;
        this.objects = objects;
        char charAt;
        // Falls back to fresh copies of the string when reading its first char fails.
        firstChar: {
            try {
                charAt = info.charAt(0);
            } catch (StringIndexOutOfBoundsException e) {
                char[] chars = info.toCharArray();
                String copy = new String(chars);
                try {
                    charAt = copy.charAt(0);
                    info = copy;
                } catch (StringIndexOutOfBoundsException e1) {
                    IndexOutOfBoundsException failure;
                    copyFailed: {
                        try {
                            char[] copiedChars = new char[copy.length()];
                            copy.getChars(0, copy.length(), copiedChars, 0);
                            copy = new String(copiedChars);
                        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                            failure = e2;
                            break copyFailed;
                        }
                        try {
                            charAt = copy.charAt(0);
                            info = copy;
                            break firstChar;
                        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                            failure = e2;
                        }
                    }
                    // Reached only when reading the first char also fails on two fresh copies, as
                    // with an empty info; a null info instead throws NullPointerException from the
                    // first charAt.
                    throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d", copy,
                            Integer.valueOf(chars.length)), failure);
                }
            }
        }
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // Chars at or above 0xD800 carry 13 bits each of a longer value.
        int result = 8191 & charAt;
        int shift = 13;
        int pos = 1;
        while (true) {
            int next = pos + 1;
            // info must eventually reach a char below 0xD800, or charAt runs past the end and
            // throws.
            charAt = info.charAt(pos);
            if (charAt < '\ud800') {
                break;
            }
            result |= (charAt & 8191) << shift;
            shift += 13;
            pos = next;
        }
        // The closing char fills the bits above the collected groups. Example: chars 0xD805 then
        // 0x0002 give 0x1805 | (2 << 13) = 0x5805, so bit 0 is set (version 1) and bit 1 is clear.
        this.flags = result | (charAt << shift);
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final SyncService getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int getFormatVersion() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean usesAlternateFormat() {
        return (this.flags & 2) == 2;
    }
}
