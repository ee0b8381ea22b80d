/*
 * Tracks jobs by key in two maps, choosing the map from a boolean: the caller's flag for lookups,
 * the job's own p() value for put and remove.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EngineJobRegistry {
    public final Map<JobKey, com.bumptech.glide.load.engine.g<?>> nonPersistentJobs = new HashMap();
    public final Map<JobKey, com.bumptech.glide.load.engine.g<?>> persistentJobs = new HashMap();

    /**
     * Looks only in the map for the given flag, so a job stored under the other flag is not found.
     */
    public com.bumptech.glide.load.engine.g<?> getJob(JobKey key, boolean persistent) {
        return (com.bumptech.glide.load.engine.g) jobsFor(persistent).get(key);
    }

    public final Map<JobKey, com.bumptech.glide.load.engine.g<?>> jobsFor(boolean persistent) {
        return persistent ? this.persistentJobs : this.nonPersistentJobs;
    }

    public void putJob(JobKey key, com.bumptech.glide.load.engine.g<?> job) {
        // Replaces any job already stored under the same key in that map.
        jobsFor(job.p()).put(key, job);
    }

    public void removeJob(JobKey key, com.bumptech.glide.load.engine.g<?> job) {
        Map<JobKey, com.bumptech.glide.load.engine.g<?>> jobsFor = jobsFor(job.p());
        // Removes only when the stored job equals the given one, so a different job later put
        // under the same key stays.
        if (job.equals(jobsFor.get(key))) {
            jobsFor.remove(key);
        }
    }
}
