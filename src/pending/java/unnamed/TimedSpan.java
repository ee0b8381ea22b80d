/*
 * Timing record that wraps a Tracer. It registers with the tracer's trace when created, forwards
 * names, IDs, tags and sampling to the tracer, and records one duration when it ends. The
 * constructor picks one of two timing modes. Without a given start it keeps the wall-clock micros
 * and the trace's nanoTime, and finish measures elapsed nanoseconds. With a given start in
 * microseconds it has no nano start, and finish subtracts micros instead. endWithNanos stores the
 * duration and reports the span to the trace as finished.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class TimedSpan implements TrackingBuilder, SpanContext
{
	public final Tracer                tracer;
	public final TimeSource2           clock;
	public final long                  startMicros;
	public final long                  startNanos;
	public final AtomicLong            durationNs;
	public volatile WeakReference<TimedSpan> weakSelf;
	
	public long getDurationNs() {
		return this.durationNs.get();
	}
	
	public SpanContext getParent() {
		return this.build().getTrace().getRootSpan();
	}
	
	public Map<String, String> getAttributes() {
		// Baggage goes in first and tags second, so a tag with the same key overwrites the baggage
		// value; String.valueOf turns a null tag value into the text "null".
		final Map<String, String> attributes = new HashMap<>();
		for (final Map.Entry<String, String> entry : this.build().getBaggage().entrySet()) {
			attributes.put(entry.getKey(), entry.getValue());
		}
		for (final Map.Entry<String, Object> entry : this.getTags().entrySet()) {
			attributes.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return attributes;
	}
	
	public Map<String, Number> getMetrics() {
		return this.tracer.getMetrics();
	}
	
	public String getName() {
		return this.tracer.getName();
	}
	
	public BigInteger getTraceId() {
		return this.tracer.getTraceId();
	}
	
	public String getParentId() {
		return this.tracer.getParentId();
	}
	
	public String getOperation() {
		return this.tracer.getOperation();
	}
	
	public BigInteger getSpanIdBig() {
		return this.tracer.getSpanIdBig();
	}
	
	public long getDurationOrStart() {
		// Uses the nano start when one was taken; otherwise it converts the micro start, so a
		// start of 5 µs gives 5000.
		if (this.startNanos > 0L) {
			return this.startNanos;
		}
		return TimeUnit.MICROSECONDS.toNanos(this.startMicros);
	}
	
	public Map<String, Object> getTags() {
		return this.build().getTags();
	}
	
	@Override
	public String toString() {
		return tracer.toString() + ", duration_ns=" + durationNs;
	}
	
	public BigInteger getSampleRate() {
		return this.tracer.getSampleRate();
	}
	
	public Boolean getSampled() {
		return tracer.getSampled();
	}
	
	@Override
	public TimedSpan setSampled(boolean sampled) {
		tracer.setSampled(sampled);
		return this;
	}
	
	public TimedSpan(long creationTimeMicros, Tracer tracer, TimeSource2 timeSource) {
		this.durationNs = new AtomicLong();
		this.tracer = tracer;
		this.clock = timeSource;
		// A creation time of zero or less means no start was given.
		if(creationTimeMicros <= 0L){
			this.startMicros = Clock2.currentTimeMicros();
			this.startNanos = tracer.getTrace().nanoTime();
		} else {
			this.startMicros = creationTimeMicros;
			this.startNanos = 0L;
		}

		tracer.getTrace().registerSpan(this);
    }
	
	@Override
	public final void close() {
		tracer.getTrace().closeSpan(this);
	}
	
	@Override
	public final void finish() {
		if (this.startNanos > 0L) {
			this.endWithNanos(this.tracer.getTrace().nanoTime() - this.startNanos);
		} else {
			this.endWithMicros(Clock2.currentTimeMicros());
		}
	}

	@Override
	public final Tracer build() {
		return this.tracer;
	}

	@Override
	public final TimedSpan setResourceName(String name) {
		this.build().setResourceName(name);
		return this;
	}

	@Override
	public final TimedSpan putNumber(String key, Number value) {
		this.build().putNumber(key, value);
		return this;
	}

	@Override
	public final TimedSpan putString(String key, String value) {
		this.build().putString(key, value);
		return this;
	}
	
	public final void endWithMicros(final long now) {
		// Example: a start of 1,000 µs and a now of 1,250 µs give 250 µs, passed on as 250,000 ns.
		this.endWithNanos(TimeUnit.MICROSECONDS.toNanos(now - this.startMicros));
	}
	
	// Only the first positive duration is recorded.
	public final void endWithNanos(final long nanos) {
		// A computed duration of 0 or less is stored as 1. The first end therefore always moves
		// durationNs off 0, and any later end fails the compare-and-set and does not add the span
		// again.
		if (this.durationNs.compareAndSet(0L, Math.max(1L, nanos))) {
			this.tracer.getTrace().addFinishedSpan(this);
		}
	}
}
