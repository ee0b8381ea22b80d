/*
 * Returns the loaded page unchanged but widens its type from LoadResult.Page to LoadResult. This
 * lets the later onErrorReturn in the paging chain emit a LoadResult.Error within the same Single
 * type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.paging.PagingSource;

import java.time.YearMonth;

public final class IdentityLoadResultMapper extends Lambda<PagingSource.LoadResult<YearMonth, DiffableItem>> implements Function1<PagingSource.LoadResult.Page<YearMonth, DiffableItem>, PagingSource.LoadResult<YearMonth, DiffableItem>> {
    public static final IdentityLoadResultMapper INSTANCE = new IdentityLoadResultMapper();

    public IdentityLoadResultMapper() {
        super(1);
    }

    @Override
    public final PagingSource.LoadResult<YearMonth, DiffableItem> invoke(PagingSource.LoadResult.Page<YearMonth, DiffableItem> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
