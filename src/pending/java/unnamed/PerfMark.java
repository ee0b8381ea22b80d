/*
 * Sets up one Tracer when the class loads and forwards every static call to it. The static block
 * tries to load an implementation class by name and build it through a constructor that takes a
 * Tag. If loading or construction fails, a plain Tracer around Tracer.NOOP is used instead, so
 * tracer is assigned in both cases.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static facade delegating to a Tracer, loaded reflectively when the implementation is available.
 */
public final class PerfMark {
  public static Tracer tracer;

  static {
    Class<?> impl = null;
    Throwable error = null;
    Level logLevel = Level.WARNING;
    try {
      impl = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
    } catch (ClassNotFoundException e) {
      // A missing implementation class is logged at FINE, while any other failure keeps the
      // WARNING level, so an ordinary absence stays quiet.
      logLevel = Level.FINE;
      error = e;
    } catch (Throwable t) {
      error = t;
    }
    Tracer localTracer = null;
    if (impl != null) {
      try {
        Constructor<? extends Tracer> ctr =
            impl.asSubclass(Tracer.class).getConstructor(Tag.class);
        // The implementation must be a Tracer subclass with a public constructor that takes a Tag.
        // Otherwise the exception is kept in error, and the fallback tracer is used.
        localTracer = ctr.newInstance(Tracer.NOOP);
      } catch (Throwable t) {
        error = t;
      }
    }
    if (localTracer != null) {
      tracer = localTracer;
    } else {
      tracer = new Tracer(Tracer.NOOP);
    }
    if (error != null) {
        // Logging happens only after tracer is set, so an error is reported without leaving the
        // facade unusable.
        Logger.getLogger(PerfMark.class.getName())
            .log(logLevel, "Error during PerfMark.<clinit>", error);
    }
  }

  /**
   * Creates a Tag with Long.MIN_VALUE as its id.
   */
  public static Tag createTag(String tagName) {
    // Every tag created without an explicit id gets Long.MIN_VALUE as its id.
    return tracer.createTagWithId(tagName, Long.MIN_VALUE);
  }

  /**
   * Creates a Tag with the given id.
   */
  public static Tag createTagWithId(String tagName, long tagId) {
    return tracer.createTagWithId(tagName, tagId);
  }

  public static void startEvent(String taskName, Tag tag) {
    tracer.startEvent(taskName, tag);
  }

  public static void recordEvent(Event event) {
    tracer.recordEvent(event);
  }

  public static Event collectEvents() {
    return tracer.collectEvents();
  }

  public static void startSpan(String taskName) {
    tracer.startSpan(taskName);
  }

  public static void stopSpan(String taskName, Tag tag) {
    tracer.stopSpan(taskName, tag);
  }

  public static void logInstant(String eventName) {
    tracer.logInstant(eventName);
  }

  public static void endInstant(String taskName, Tag tag) {
    tracer.endInstant(taskName, tag);
  }
}
