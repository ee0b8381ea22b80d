#!/usr/bin/env python3
"""Points old support-library class names in compiled library classes at their androidx names, as
an Android build's Jetifier does for libraries built before androidx. Rewrites the constant pool's
UTF-8 entries of the given .class files in place. Usage: tools/jetify.py CLASS_FILE..."""
import struct
import sys

# the support classes that library classes in the build name, and their androidx classes
MAPPING = {
    b"android/support/v7/app/AppCompatActivity": b"androidx/appcompat/app/AppCompatActivity",
    b"android/support/v7/app/ActionBar": b"androidx/appcompat/app/ActionBar",
    b"android/support/v7/view/ContextThemeWrapper": b"androidx/appcompat/view/ContextThemeWrapper",
}
# constant pool entry sizes after the tag, for the tags other than UTF-8 (1)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in MAPPING.items():
                text = text.replace(old + b";", new + b";").replace(old + b"$", new + b"$")
                if text == old:
                    text = new
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    return bytes(out + data[pos:])


for path in sys.argv[1:]:
    with open(path, "rb") as f:
        data = f.read()
    if any(old in data for old in MAPPING):
        with open(path, "wb") as f:
            f.write(jetify(data))
