/*
 * A mutable name/value pair that compares by content.
 */
package unnamed;

public class StringPair {
  public String name;
  public String value;

  public String getName() {
    return this.name;
  }

  public String getValue() {
    return this.value;
  }
  
  @Override
  public boolean equals(Object arg) {
    if (arg == null) return false;
    if (arg instanceof StringPair){
        StringPair other = (StringPair) arg;
        // String.valueOf maps null to the text "null", so two null names, or two null values,
        // compare equal.
        return (
            String.valueOf(other.getName()).equals(String.valueOf(getName())) &&
            String.valueOf(other.getValue()).equals(String.valueOf(getValue())) 
            );
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    if ((getName() != null) && (getValue() != null)) {
        // Hashes the joined text "name: value", so name "a" and value "b" hash "a: b"; if either
        // field is null the result is -1.
        return ((getName() + ": ") + getValue()).hashCode();
    } else {
        return -1;
    }
  }
}
