package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Netzwerk item.
 */
public final class ApiItem {

    public final String date;

    public final String requestBody;

    public final String requestLeft;

    public final String requestMethod;

    public final String requestRight;

    public final String requestUrl;

    public final String responseBody;

    public final String responseCodeTime;

    public final String responseLeft;

    public final String responseRight;

    public final boolean responseSuccess;
    public final String responseFullBody;
    public final String curl;

    /**
     * The net work item.
     *
     * @param date             date property.
     * @param requestMethod    request method
     * @param requestUrl       request url
     * @param requestBody      request body
     * @param requestLeft      request left text
     * @param requestRight     request right text
     * @param responseCodeTime response code/time
     * @param responseSuccess  response successfully worked?
     * @param responseBody     body of response
     * @param responseFullBody full body of response
     * @param responseLeft     left text of response
     * @param responseRight    right text of response
     * @param curl             curl
     */
    public ApiItem(final String date, final String requestMethod,
                   final String requestUrl, final String requestBody,
                   final String requestLeft, final String requestRight,
                   final String responseCodeTime, final boolean responseSuccess,
                   final String responseBody, final String responseFullBody,
                   final String responseLeft, final String responseRight,
                   final String curl) {
        // Only requestBody, responseBody and responseFullBody may be null; every other string is
        // checked here.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(requestMethod, "requestMethod");
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        Intrinsics.checkNotNullParameter(requestLeft, "requestLeft");
        Intrinsics.checkNotNullParameter(requestRight, "requestRight");
        Intrinsics.checkNotNullParameter(responseCodeTime, "responseCodeTime");
        Intrinsics.checkNotNullParameter(responseLeft, "responseLeft");
        Intrinsics.checkNotNullParameter(responseRight, "responseRight");
        Intrinsics.checkNotNullParameter(curl, "curl");
        this.date = date;
        this.requestMethod = requestMethod;
        this.requestUrl = requestUrl;
        this.requestBody = requestBody;
        this.requestLeft = requestLeft;
        this.requestRight = requestRight;
        this.responseCodeTime = responseCodeTime;
        this.responseSuccess = responseSuccess;
        this.responseBody = responseBody;
        this.responseFullBody = responseFullBody;
        this.responseLeft = responseLeft;
        this.responseRight = responseRight;
        this.curl = curl;
    }

    /**
     * Returns the date property.
     * @return date
     */
    public final String getDate() {
        return this.date;
    }

    /**
     * Returns the request body.
     * @return request body
     */
    public final String getRequestBody() {
        return this.requestBody;
    }

    /**
     * Returns the left text of the request.
     * @return left request text
     */
    public final String getRequestLeft() {
        return this.requestLeft;
    }

    /**
     * Returns the request method.
     * @return request method
     */
    public final String getRequestMethod() {
        return this.requestMethod;
    }

    /**
     * Returns the request right text
     * @return right request text
     */
    public final String getRequestRight() {
        return this.requestRight;
    }

    /**
     * Two items are equal only when all thirteen fields match, nullable bodies included.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ApiItem) {
            final ApiItem other = (ApiItem) o;
            if (!Intrinsics.areEqual(this.date, other.date)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestMethod, other.requestMethod)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestUrl, other.requestUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestBody, other.requestBody)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestLeft, other.requestLeft)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestRight, other.requestRight)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.responseCodeTime, other.responseCodeTime)) {
                return false;
            }
            if (this.responseSuccess != other.responseSuccess) {
                return false;
            }
            if (!Intrinsics.areEqual(this.responseBody, other.responseBody)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.responseFullBody, other.responseFullBody)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.responseLeft, other.responseLeft)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.responseRight, other.responseRight)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.curl, other.curl)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns for a request the url.
     * @return url of request
     */
    public final String getRequestUrl() {
        return this.requestUrl;
    }

    /**
     * Returns the response code/response time.
     * @return response code/response time
     */
    public final String getResponseCodeTime() {
        return this.responseCodeTime;
    }

    /**
     * Returns the left response text
     * @return left response
     */
    public final String getResponseLeft() {
        return this.responseLeft;
    }

    @Override
    public int hashCode() {
        // Follows the usual 31-multiplier chain in field order, so it stays consistent with
        // equals; reordering changes the hash but not correctness.
        int result1 = ((this.date.hashCode() * 31 + this.requestMethod.hashCode()) * 31 +
                this.requestUrl.hashCode()) * 31;
        //noinspection ConstantConditions
        int result = (result1 + (this.requestBody == null ? 0 : this.requestBody.hashCode())) * 31
                + this.requestLeft.hashCode();
        result = (result * 31 + this.requestRight.hashCode()) * 31 + this.responseCodeTime.hashCode();
        // The flag is folded in via Boolean.hashCode before the nullable response bodies.
        result = (result * 31 + Boolean.hashCode(this.responseSuccess)) * 31;
        //noinspection ConstantConditions
        final int i = (result + (this.responseBody == null ? 0 : this.responseBody.hashCode())) * 31;
        final int i2 = i + (this.responseFullBody == null ? 0 : this.responseFullBody.hashCode());
        final int result2 = ((i2 * 31 + this.responseLeft.hashCode()) * 31 + this.responseRight.hashCode());
        // curl is checked non-null in the constructor, so it is dereferenced directly.
        return result2 * 31 + this.curl.hashCode();
    }

    /**
     * Returns the right response text
     * @return right response text
     */
    public final String getResponseRight() {
        return this.responseRight;
    }

    /**
     * Is the response success?
     * @return is response successful
     */
    public final boolean isResponseSuccess() {
        return this.responseSuccess;
    }

    /**
     * Prints every field, bodies and curl included, with null bodies shown as "null".
     */
    @Override
    public String toString() {
        return "ApiItem(date=" + this.date + ", requestMethod=" + this.requestMethod +
                ", requestUrl=" + this.requestUrl + ", requestBody=" + this.requestBody +
                ", requestLeft=" + this.requestLeft + ", requestRight=" + this.requestRight +
                ", responseCodeTime=" + this.responseCodeTime + ", responseSuccess=" +
                this.responseSuccess + ", responseBody=" + this.responseBody +
                ", responseFullBody=" + this.responseFullBody + ", responseLeft=" +
                this.responseLeft + ", responseRight=" + this.responseRight + ", curl=" +
                this.curl + ')';
    }
}
