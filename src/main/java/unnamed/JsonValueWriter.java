package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every value whether or not enabled is set. byte, short and int widen to writeLong;
 * double, float and boolean go out through writeName as their string form.
 */
public class JsonValueWriter {
  public JsonValueWriter(ValueWriter w) {
    Intrinsics.checkNotNullParameter(w, "writer");
    this.writer = w;
    // A new writer starts enabled.
    enabled = true;
  }

  public final ValueWriter writer;

  /**
   * State used to toggle writing state.
   */
  public boolean enabled;

  /**
   * Check enabled state.
   * @return Enabled state.
   */
  public final boolean isEnabled() {
    return enabled;
  }

  /**
   * Enable write state.
   */
  public void enable() {
    enabled = true;
  }

  /**
   * Disable write state.
   */
  public void disable() {
    enabled = false;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void onStart() {
  }

  public void onEnd() {
  }

  /**
   * Write a byte type value.
   */
  public void writeByte(byte b) {
    writer.writeLong(b);
  }

  /**
   * Write a char type value.
   */
  public final void writeChar(char c) {
    writer.writeChar(c);
  }

  public void writeDouble(double d) {
    // For example, 1.5 is written as "1.5", and NaN as "NaN".
    writer.writeName(String.valueOf(d));
  }

  /**
   * Write a float type value.
   */
  public void writeFloat(float f) {
    writer.writeName(String.valueOf(f));
  }

  /**
   * Write a int type value.
   */
  public void writeInt(int i) {
    writer.writeLong(i);
  }

  /**
   * Write a long type value.
   */
  public void writeLong(long l) {
    writer.writeLong(l);
  }

  /**
   * Write a short type value.
   */
  public void writeShort(short s) {
    writer.writeLong(s);
  }

  public void writeBoolean(boolean b) {
    writer.writeName(String.valueOf(b));
  }

  /**
   * Write a string type value.
   */
  public void writeString(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    writer.writeString(value);
  }

  /**
   * Write a raw value.
   */
  public final void writeRaw(String v) {
    Intrinsics.checkNotNullParameter(v, "v");
    writer.writeName(v);
  }
}
