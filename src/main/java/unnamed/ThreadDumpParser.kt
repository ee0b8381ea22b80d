/*
 * Parses one thread's block of text from a thread dump with regular expressions and turns it into
 * JSON. The block's first line supplies name, priority, id and state, a group="..." entry supplies
 * the thread group, and each line starting with two spaces and "at " becomes a stack frame. Every
 * public method rescans the block itself, so calls may come in any order, and a block that does
 * not match yields false, absent fields or an empty trace rather than an exception.
 */
package unnamed

import org.json.JSONObject
import java.util.regex.Matcher

class ThreadDumpParser(private val threadBlock: String) {

    /**
     * Found once on first use and shared by isMainThread and isTerminated; the pattern is anchored
     * with ^ and no multiline flag, so it only matches at the start of the block. For a first line
     * such as "main" prio=5 tid=1 Runnable, groups 1 to 4 are main, 5, 1 and Runnable.
     */
    private val attrsMatcher: Matcher by lazy {
        val attrsPattern = THREAD_ATTRS_PATTERN.toPattern()
        val matcher = attrsPattern.matcher(threadBlock)
        matcher.find()
        matcher
    }

    /**
     * When find failed, group throws IllegalStateException, which runCatching turns into false.
     */
    fun isMainThread(): Boolean = attrsMatcher.runCatching { group(1)?.equals("main", ignoreCase = true) ?: false }.getOrDefault(false)
    fun isTerminated(): Boolean = attrsMatcher.runCatching { group(4)?.equals(Thread.State.TERMINATED.name, ignoreCase = true) ?: false }.getOrDefault(false)

    // Returns the trace text and how many frames exceeded maxTraceLines
    fun buildStackTrace(maxTraceLines: Int = Int.MAX_VALUE, header: String? = null): Pair<String, Int> {
        var lineCount = 0
        val content = StringBuilder()
        if (header != null) {
            content.appendLine(header)
        }

        // onEach counts every frame while filter lets only the first maxTraceLines through, and
        // forEach drains the whole sequence so lineCount ends at the total; with 10 frames and a
        // limit of 4, four lines are appended and 6 is reported as dropped.
        stackFrames().onEach { lineCount++ }.filter { lineCount <= maxTraceLines }.forEach { (line, _) ->
            content.append(line)
        }

        val droppedFrames = (lineCount - maxTraceLines).coerceAtLeast(0)
        return content.toString() to droppedFrames
    }

    fun toThreadJson(isCrashingThread: Boolean, maxFrames: Int): JSONObject {
        return JSONObject().also { root ->
            threadInfoToJson().also { thread ->
                val trace = buildStackTrace(maxFrames)
                val strTrace = trace.first
                val droppedFrames = trace.second

                // A thread is reported as main only when it is also the crashing one.
                thread.put("isMain", isMainThread() && isCrashingThread)
                thread.put("isCrashing", isCrashingThread)
                thread.put("stackTrace", strTrace)
                thread.put("droppedFrames", droppedFrames)
                root.put("thread", thread)
            }
        }
    }

    fun toErrorJson(error: String, exception: String): JSONObject {
        return JSONObject().also { root ->
            val dt = threadInfoToJson()

            val err = JSONObject().also { e ->
                e.put("name", error)
                e.put("exception", exception)

                // No frame limit here, and the exception text becomes the trace's first line.
                val trace = buildStackTrace(header = exception)
                val strTrace = trace.first
                e.put("stackTrace", strTrace)

                findLocation()?.let {
                    e.put("location", it)
                }
            }

            root.put("thread", dt)
            root.put("error", err)
        }
    }

    fun findLocation(): String? {
        return stackFrames().firstOrNull()?.second.let { line ->
            if (line != null) {
                // The location is the text inside the first frame's parentheses: "Foo.java:42" is
                // kept, "Native Method" becomes "Native Method:-2" and other text without a colon,
                // such as "Unknown Source", gets ":-1".
                if (line.matches("(.*):(.*)".toRegex())) {
                    line
                } else {
                    val lineNumber = if (line.equals("Native Method", ignoreCase = true)) {
                        -2
                    } else {
                        -1
                    }
                    "$line:$lineNumber"
                }
            } else {
                null
            }
        }
    }

    // Lazily yields each frame's formatted line with its source location
    private fun stackFrames(): Sequence<Pair<String, String?>> = sequence {
        // A new matcher per call lets each caller scan the block afresh; any exception while
        // scanning just ends the sequence.
        val frameMatcher = THREAD_STACK_GROUP_PATTERN.toPattern().matcher(threadBlock)
        runCatching {
            while (frameMatcher.find()) {
                this@sequence.yield(
                    String.format("\t at %s\n", frameMatcher.group(1)) to frameMatcher.group(2)
                )
            }
        }
    }

    private fun threadInfoToJson(): JSONObject {
        return JSONObject().apply {
            val matcher = THREAD_ATTRS_PATTERN.toPattern().matcher(threadBlock)
            matcher.find()
            // If find failed, the first group call throws and every attribute is left out; id and
            // priority are also skipped when their digits do not fit Long or Int.
            runCatching {
                matcher.group(1)?.let { this.put(JSON_THREAD_NAME_FIELD, it) }
                matcher.group(3)?.let { it.toLongOrNull()?.let { this.put(JSON_THREAD_ID_FIELD, it) } }
                matcher.group(2)?.let { it.toIntOrNull()?.let { this.put(JSON_THREAD_PRIORITY_FIELD, it) } }
                matcher.group(4)?.let { this.put(JSON_THREAD_STATE_FIELD, it) }
            }
            val groupMatcher = THREAD_GROUP_PATTERN.toPattern().matcher(threadBlock)
            groupMatcher.find()
            // threadGroup is added only when the group pattern matched, as a nested object holding
            // the name.
            runCatching {
                val group =
                    groupMatcher.group(1)?.let { JSONObject().apply { put(JSON_THEAD_GROUP_NAME_FIELD, it) } }
                this.put(JSON_THREAD_GROUP_FIELD, group)
            }

        }
    }

    companion object {
        // Constants
        private const val JSON_THEAD_GROUP_NAME_FIELD = "name"
        private const val JSON_THREAD_NAME_FIELD = "threadName"
        private const val JSON_THREAD_ID_FIELD = "threadId"
        private const val JSON_THREAD_PRIORITY_FIELD = "threadPriority"
        private const val JSON_THREAD_STATE_FIELD = "threadState"
        private const val JSON_THREAD_GROUP_FIELD = "threadGroup"

        private const val THREAD_ATTRS_PATTERN =
            """^"(.*)"(?: daemon)*(?: prio=(\d+))*(?: tid=(\d+))*(?: ([a-zA-Z]+))*(?: .*)*"""
        private const val THREAD_GROUP_PATTERN = """group="(.*)""""
        private const val THREAD_STACK_GROUP_PATTERN = """ {2}at (.*\((.*)\))"""
    }
}
