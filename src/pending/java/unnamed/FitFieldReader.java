/*
 * Reads one field's value, scale and component count from a bound FieldMessage, returning fixed
 * fallbacks until both a message and a field definition are set. setMessage also copies the
 * message's raw type and size, so those follow the last message set.
 */
package unnamed;

import com.garmin.fit.Fit;

public class FitFieldReader extends FitFieldBase {

  public FieldDefinition fieldDefinition;
  public FieldMessage message = null;
  public int index;
  /**
   * Size stays 2 until setMessage replaces it with the message's size.
   */
  public int size = 2;
  public short rawType;

  public short getShortValue() {
    Short value = this.isBound() ? this.message.getShortValue() : null;
    if (value == null) {
     return Fit.n;
    }
    return value.shortValue();
  }

  public String getStringValue() {
    String value = this.isBound() ? this.message.getStringValue(0) : null;
    return value;
  }

  public short getRawType() {
  return this.rawType;
}

  public short getScale() {
    // Uses the message's scale as a byte unless it is null or equals Fit.k; otherwise the scale is
    // 0.
    if (this.isBound() && this.message.getScale() != null && !this.message.getScale().equals(Fit.k)) {
      return (short) this.message.getScale().byteValue();
    }

    return 0;
  }

  public short getComponentCount() {
    if (this.isBound() && this.message.getComponentCount() != null && !this.message.getComponentCount().equals(Fit.n)) {
      return this.message.getComponentCount().shortValue();
    }

    // Falls back to one component when unbound or when the count is null or equals Fit.n.
    return 1;
  }

  public int getIndex() {
    return this.index;
  }

  public int getSize() {
    return this.size;
  }

  public boolean isBound() {
    return this.message != null && this.fieldDefinition != null;
  }

  public void setFieldDefinition(FieldDefinition fieldDefinition) {
  this.fieldDefinition = fieldDefinition;
}

  public void setMessage(FieldMessage message) {
    this.message = message;
    // The message is used at once here, so a null argument throws NullPointerException.
    this.rawType = message.getRawType();
    this.size = this.message.getSize().shortValue();
  }

  public void setRawType(short rawType) {
  this.rawType = rawType;
}

  public void setIndex(int index) {
  this.index = index;
}
}
