/*
 * Turns a flat session list into batch DTOs. slice passes the list and batch size to
 * ListBatching.chunked, and toDtoList converts each resulting list, in order, with toBatchDto.
 */
package unnamed;

import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Splits a flat list of {@link CoreSession}s into batches and builds a DTO for each batch.
 */
public final class SessionsBatchMapper implements MeasureListSlicer {

    public final List toDtoList(List list) {
        ArrayList dtoList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            dtoList.add(toBatchDto((List) it.next()));
        }
        return dtoList;
    }

    public final SessionsBatchDTO toBatchDto(List sessionsBatch) {
        int i = sessionsBatch.size();

        // Empty batch: a DTO built from an empty map and empty list; one session: mapped on its
        // own through SessionMapper; two or more: built by SessionsBatchBuilder.buildBatch.
        SessionsBatchDTO batchDTO = 0 != i
                ? 1 != i
                ? SessionsBatchBuilder.buildBatch(sessionsBatch)
                : SessionMapper.toDTO(SessionMapper.toRemoteEntity((CoreSession) sessionsBatch.get(0)))
                : SessionMapper.toDTO(Collections.emptyMap(),Collections.emptyList());
        
        // Production usage comes from the batch's last session, for example index 2 in a batch of
        // three; an empty batch skips this step.
        if (!sessionsBatch.isEmpty()) {
            CoreSession coreSession = (CoreSession) sessionsBatch.get(sessionsBatch.size() - 1);
            batchDTO.setProductionUsage(coreSession.getProductionUsage());
        }
        
        return batchDTO;
    }

    @Override
    public List slice(List list, int i) {
        return toDtoList(ListBatching.chunked(list, i));
    }
}
