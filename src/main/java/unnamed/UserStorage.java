/*
 * A plain holder with no setters; the no-argument constructor leaves value null alongside id 0.
 */
package unnamed;

/**
 * The value the user keeps in the Linkdata user storage (key 8); id 0 means nothing is stored
 * yet.
 */
public class UserStorage {

    private int id;
    private String value;

    public UserStorage() {
    }

    public UserStorage(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
