/*
 * Reads and writes the W3C traceparent header. The extractor scans a carrier's headers and parses
 * a traceparent into trace id, span id and sampled flag. It also copies every header named in its
 * constructor map under that header's mapped name. It returns a RemoteSpanContext when it found a
 * nonzero trace id, a PropagatedSpan when it found only mapped headers, and null otherwise or
 * after any runtime error. The injector builds a traceparent from a span's ids and sampling
 * priority.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class TraceContextUtils {
  /**
   * Decimal strings "1" and "0". The injector prefixes a zero to form the two-digit traceparent
   * flag.
   */
  public static final String SAMPLED_FLAG = String.valueOf(1);
  public static final String NOT_SAMPLED_FLAG = String.valueOf(0);

  public static String getSampledFlag() {
    return SAMPLED_FLAG;
  }

  public static String getNotSampledFlag() {
    return NOT_SAMPLED_FLAG;
  }

  public static class TraceContextExtractor implements PropagationUtils.TextMapGetter {

    /**
     * Maps trimmed, lower-cased header names to the names they are stored under in the extracted
     * context.
     */
    public final Map<String, String> normalizedHeaders = new HashMap<>();

    public TraceContextExtractor(Map<String, String> offeredHeaders) {
      for (Map.Entry<String, String> headerEntry : offeredHeaders.entrySet()) {
        normalizedHeaders.put(headerEntry.getKey().trim().toLowerCase(Locale.US), headerEntry.getValue());
      }
    }

    private int parseSampled(String traceParentValue) {
      int traceFlags = 0;
      // Only a decimal value of exactly 1 counts as sampled, so "01" gives 1 and "03" gives 0. A
      // non-numeric flag such as "0a" throws NumberFormatException, and extract then returns null.
      if (Integer.parseInt(traceParentValue) == 1) {
        traceFlags = 1;
      }
      return traceFlags;
    }

    @Override
    public ExtractedContext extract(TextMapCarrier headers) {
      try {
        String traceParentValue;

        Map<String, String> otherHeaders = Collections.emptyMap();
        BigInteger traceId = BigInteger.ZERO;
        BigInteger spanId = BigInteger.ZERO;
        // Placeholder for flags that were never parsed. A nonzero trace id is set only in the same
        // step that sets the flags.
        int traceFlags = Integer.MIN_VALUE;

        Iterator<Map.Entry<String, String>> headerIterator = headers.iterator();
        while (headerIterator.hasNext()) {
          Map.Entry<String, String> headerEntry = headerIterator.next();
          // Carrier keys are lower-cased but not trimmed, so a key with surrounding spaces will
          // not match the trimmed keys in normalizedHeaders.
          String lowerCaseKey = headerEntry.getKey().toLowerCase(Locale.US);
          String headerValue = headerEntry.getValue();

          if (headerValue == null) {
            continue;
          }

          if ("traceparent".equalsIgnoreCase(lowerCaseKey)) {
            traceParentValue = headerValue;

            String[] parts = traceParentValue.split("-");
            // Needs exactly four dash-separated fields and skips version "ff". The continue also
            // skips the mapped-header copy below for this entry.
            if (parts.length != 4 || "ff".equals(parts[0])) {
              continue;
            }

            int traceIdEnd = parts[1].length();
            // A trace id over 32 hex digits resets any earlier trace id to zero, and this header
            // is also left out of otherHeaders.
            if (traceIdEnd > 32) {
              traceId = BigInteger.ZERO;
              continue;
            }

            // Only the last 16 hex digits of a longer trace id are kept.
            if (traceIdEnd > 16) {
              // For a 20-digit id, substring(4) keeps the last 16 digits.
              traceId = PropagationUtils.parseId(parts[1].substring(traceIdEnd - 16), 16);
            } else {
              traceId = PropagationUtils.parseId(parts[1], 16);
            }

            spanId = PropagationUtils.parseId(parts[2], 16);
            traceFlags = parseSampled(parts[3]);
          }

          if (normalizedHeaders.containsKey(lowerCaseKey)) {
            // emptyMap() cannot be modified, so the first mapped header replaces it with a
            // HashMap.
            if (otherHeaders.isEmpty()) {
              otherHeaders = new HashMap<>();
            }
            
            otherHeaders.put(normalizedHeaders.get(lowerCaseKey), PropagationUtils.normalizeHeaderValue(headerValue));
          }
        }

        // A zero trace id, whether absent, reset by an oversize id or parsed as all zeros, falls
        // through to the mapped-headers-only result.
        if (!BigInteger.ZERO.equals(traceId)) {
          RemoteSpanContext remoteSpanContext =
              new RemoteSpanContext(traceId, spanId, traceFlags, null, Collections.emptyMap(), otherHeaders);
          remoteSpanContext.initialize();
          return remoteSpanContext;
        } else if (!otherHeaders.isEmpty()) {
          return new PropagatedSpan(null, otherHeaders);
        }
      } catch (RuntimeException ignored) {}

      // Reached when neither a trace id nor any mapped header was found, or after a
      // RuntimeException was ignored above.
      return null;
    }
  }

  public static class TraceContextInjector implements PropagationUtils.TextMapSetter {

    private String sampledFlagFor(int traceOptions) {
      // Any positive sampling priority counts as sampled; zero and negative values do not.
      if (traceOptions > 0) {
        return getSampledFlag();
      } else {
        return getNotSampledFlag();
      }
    }

    @Override
    public void inject(SpanIdentity spanContext, TextMapTarget carrier) {
      try {
        String traceId = String.format("%016x", spanContext.getTraceId());
        String spanId = String.format("%016x", spanContext.getSpanId());

        // The trace id is prefixed with sixteen zeros and the flag with one, so flag 1 becomes
        // "01". Both ids are zero-padded to sixteen hex digits, so the fields keep fixed widths.
        String traceParent = String.format(
            "00-0000000000000000%s-%s-0%s",
            traceId.toLowerCase(Locale.US),
            spanId.toLowerCase(Locale.US),
            sampledFlagFor(spanContext.getSamplingPriority()));

        // Example: trace id 0x1a, span id 0x2b and priority 1 give
        // 00-0000000000000000000000000000001a-000000000000002b-01.
        carrier.put("traceparent", traceParent);
      } catch (NumberFormatException ignored) {}
    }
  }
}
