/*
 * Wraps a single non-null name as a value object that compares, hashes and prints by that name
 * alone.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public static Encoding of(String string) {
        return new Encoding(string);
    }

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Encoding)) {
            return false;
        }
        Encoding encoding = (Encoding) object;
        return this.name.equals(encoding.name);
    }

    /**
     * The result is (1 * 1000003) XOR the name's hash, so two encodings with equal names always
     * hash alike, matching equals.
     */
    public int hashCode() {
        int h = 1;
        int n = 1000003;
        h *= n;
        h ^= this.name.hashCode();
        return h;
    }

    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
