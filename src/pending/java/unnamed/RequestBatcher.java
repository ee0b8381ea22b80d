/*
 * Static helpers over TaskScheduler: createTask and dispatchAll delegate directly, while
 * scheduleWithTag stamps each source's payload task with its duration and the shared tag, then
 * schedules them together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class RequestBatcher {
	
	public static BatchTask createTask(long timeMillis, String tag, int id) {
		return TaskScheduler.createTask(timeMillis, tag, id);
	}
	
	public static void dispatchAll(List tasks) {
		TaskScheduler.dispatchAll(tasks);
	}
	
	public static void scheduleWithTag(List sources, String tag) {
		
		List tasks = new ArrayList<>();
		// Each raw element is cast to TimedSource, so any other element throws ClassCastException.
		for (TimedSource source : (List<TimedSource>) sources) {
			BatchTask task = source.getPayload();
			task.setDuration(source.getDurationMillis());
			task.setTag(tag);
			tasks.add(task);
		}
		TaskScheduler.scheduleAll(tasks);
	}
}
