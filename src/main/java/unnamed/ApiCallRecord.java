/*
 * Holds one captured HTTP request and response as an immutable value, and turns it into an ApiItem
 * for display. toLogEntry flattens each header map into two newline-joined strings, one of keys
 * and one of values. It also builds a "code in time ms" summary, a success flag and a body
 * preview. equals, hashCode and toString cover all ten fields; requestBody and responseBody are
 * the only references allowed to be null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Date;
import java.util.Map;

public final class ApiCallRecord {

    public final String curl;

    public final Date date;

    public final String requestBody;

    public final Map<String, String> requestHeaders;

    public final String requestMethod;

    public final String requestUrl;

    public final String responseBody;

    public final Map<String, String> responseHeaders;

    /**
     * Codes from 200 through 299 make the success flag passed on by toLogEntry true.
     */
    public final int responseCode;

    /**
     * Shown as milliseconds in the summary string built by toLogEntry.
     */
    public final int responseTime;

    public final String getCurl() {
        return curl;
    }

    public final String getResponseBody() {
        return responseBody;
    }

    /**
     * Every reference parameter except requestBody and responseBody is null-checked through the
     * Kotlin intrinsics, which throw on null; the header maps are stored by reference, not copied.
     */
    public ApiCallRecord(Date date, String requestMethod, String requestUrl, String requestBody, Map<String, String> requestHeaders, int responseCode, int responseTime, String responseBody, Map<String, String> responseHeaders, String curl) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(requestMethod, "requestMethod");
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
        Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
        Intrinsics.checkNotNullParameter(curl, "curl");
        this.date = date;
        this.requestMethod = requestMethod;
        this.requestUrl = requestUrl;
        this.requestBody = requestBody;
        this.requestHeaders = requestHeaders;
        this.responseCode = responseCode;
        this.responseTime = responseTime;
        this.responseBody = responseBody;
        this.responseHeaders = responseHeaders;
        this.curl = curl;
    }

    /**
     * Reads only this record's fields, so calling it repeatedly gives equal ApiItems.
     */
    public final ApiItem toLogEntry() {
        Iterable<String> headerParts = requestHeaders.keySet();
        // A limit of -1 means no limit, so the "..." marker is never used. Keys and values come
        // from the same map, so the key and value at the same line belong together. For example,
        // {Accept=json, Host=x} gives "Accept\nHost" and "json\nx". Trimming only strips
        // whitespace at the ends of the joined string.
        String joined = CollectionsKt.joinToString(headerParts, "\n", "", "", -1, "...", null);
        String requestHeaderKeys = StringsKt.trim(joined).toString();

        headerParts = requestHeaders.values();
        joined = CollectionsKt.joinToString(headerParts, "\n", "", "", -1, "...", null);
        String requestHeaderValues = StringsKt.trim(joined).toString();

        headerParts = responseHeaders.keySet();
        joined = CollectionsKt.joinToString(headerParts, "\n", "", "", -1, "...", null);
        String responseHeaderKeys = StringsKt.trim(joined).toString();

        headerParts = responseHeaders.values();
        joined = CollectionsKt.joinToString(headerParts, "\n", "", "", -1, "...", null);
        String responseHeaderValues = StringsKt.trim(joined).toString();

        // For example, code 404 and time 120 give "404 in 120 ms".
        String temp = responseCode + " in " + responseTime + " ms";
        String formatedResponse = responseBody;
        // A body of 300 characters or more is cut to its first 300 and gets "...", so a
        // 300-character body becomes 303 characters. A null or shorter body passes through
        // unchanged.
        if (responseBody != null && responseBody.length() >= 300) {
            String targetString;
            if (responseBody != null) {
                targetString = responseBody.substring(0, 300);
                Intrinsics.checkNotNullExpressionValue(targetString, "substring(...)");
            } else {
                targetString = null;
            }
            formatedResponse = targetString + "...";
        }

        // The date is formatted as text before it is passed on, and both the preview and the full
        // body go to ApiItem. The success flag covers 200 through 299 only, so 204 gives true and
        // 304 gives false.
        return new ApiItem(
                LoginExtensionsKt.formatDateTime(date),
                requestMethod,
                requestUrl,
                requestBody,
                requestHeaderKeys,
                requestHeaderValues,
                temp,
                200 <= responseCode && responseCode < 300,
                formatedResponse,
                responseBody,
                responseHeaderKeys,
                responseHeaderValues,
                curl
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApiCallRecord)) {
            return false;
        } else {
            // Fields are compared in declaration order and the check stops at the first
            // difference; areEqual also treats two null bodies as equal.
            ApiCallRecord record = (ApiCallRecord) other;
            if (!Intrinsics.areEqual(date, record.date)) {
                return false;
            } else if (!Intrinsics.areEqual(requestMethod, record.requestMethod)) {
                return false;
            } else if (!Intrinsics.areEqual(requestUrl, record.requestUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(requestBody, record.requestBody)) {
                return false;
            } else if (!Intrinsics.areEqual(requestHeaders, record.requestHeaders)) {
                return false;
            } else if (responseCode != record.responseCode) {
                return false;
            } else if (responseTime != record.responseTime) {
                return false;
            } else if (!Intrinsics.areEqual(responseBody, record.responseBody)) {
                return false;
            } else if (!Intrinsics.areEqual(responseHeaders, record.responseHeaders)) {
                return false;
            } else {
                return Intrinsics.areEqual(curl, record.curl);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds every field with multiplier 31, in the same order equals compares them; a null
        // body adds 0, so equal records always hash alike.
        int result = date.hashCode() * 31 + requestMethod.hashCode();
        result = result * 31 + requestUrl.hashCode();
        result = result * 31;
        int requestBodyHash = 0;
        if (requestBody != null) {
            requestBodyHash = requestBody.hashCode();
        }
        result = result + requestBodyHash;
        result = result * 31 + requestHeaders.hashCode();
        result = result * 31 + responseCode;
        result = result * 31 + responseTime;
        result = result * 31;
        int responseBodyHash = 0;
        if (responseBody != null) {
            responseBodyHash = responseBody.hashCode();
        }
        result = result + responseBodyHash;
        result = result * 31 + responseHeaders.hashCode();
        return result * 31 + curl.hashCode();
    }

    @Override
    public String toString() {
        // Prints the full bodies and header maps, not the 300-character preview.
        return "ApiCall(date=" + date + ", requestMethod=" + requestMethod + ", requestUrl=" + requestUrl + ", requestBody=" + requestBody + ", requestHeaders=" + requestHeaders + ", responseCode=" + responseCode + ", responseTime=" + responseTime + ", responseBody=" + responseBody + ", responseHeaders=" + responseHeaders + ", curl=" + curl + ")";
    }
}
