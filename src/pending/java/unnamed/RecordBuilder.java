/*
 * Builder for Record whose construction begins from Record.defaultInstance().
 */
package unnamed;

public final class RecordBuilder extends GeneratedBuilder<Record, RecordBuilder> implements BuilderOwner {

    public RecordBuilder(RecordOptions options) {
        super(Record.defaultInstance());
    }
}
