/*
 * Declares a closeable store that creates and writes records through a RecordFormat and starts
 * named entries through a builder that attaches records.
 */
package unnamed;

import java.io.Closeable;

public interface EntryStore extends Closeable {

    <C> Context2 createRecord(RecordFormat<C> recordScope, C record);

    EntryBuilder newBuilder(String name);

    @Override
    void close();

    <C> void writeRecord(Context2 context, RecordFormat<C> recordScope, C record);

    interface EntryBuilder {
        EntryBuilder withRecord(Context2 record);

        TrackingBuilder start();
    }
}
