/*
 * A predicate over user records: a record passes only when its type is one of the given option
 * strings and its data type is one of the loader's distance-related data type ids.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class RecordTypeFilter extends Lambda<Boolean> implements Function1<UserRecord, Boolean> {

    public final List<String> types;

    public final UserRecordLoader loader;

    public RecordTypeFilter(List<String> types, UserRecordLoader loader) {

        super(1);

        this.types = types;

        this.loader = loader;

    }

    @Override
    public final Boolean invoke(UserRecord userRecord) {

        Intrinsics.checkNotNullParameter(userRecord, "userRecord");

        // Both tests must hold; ArraysKt.contains matches the data type against the loader's
        // Integer ids with equals.
        return this.types.contains(userRecord.getType()) &&

                ArraysKt.contains(UserRecordLoader.getDistanceTypes(this.loader), userRecord.getDataType());

    }
}
