/*
 * No-op ni1: a, remove and b ignore their arguments, and d and c return null for any argument.
 */
package unnamed;

import java.util.List;

public class EmptyRecordStore implements ni1 {
    @Override
    public void a(sx1 aRecord) {

    }

    @Override
    public void remove(int index) {

    }

    @Override
    public sx1 d(int index) {
        return null;
    }

    @Override
    public List<sx1> c(int record) {
        return null;
    }

    @Override
    public void b(int index, long time1, long time2) {

    }
}
