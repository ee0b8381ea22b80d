/*
 * Builds the sessions URL from the secondary base URL plus "/apm/v1/sessions".
 */
package unnamed;

public interface ApiEndpoints {

    String sessionsUrl = ApmEndpoints.apmUrl + "/sessions";

    interface ApmEndpoints {
        String apmUrl = ApiUrls.secondaryBaseUrl + "/apm/v1";
    }
}
