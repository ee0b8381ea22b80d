/*
 * Builds three HTTPS base URLs once, at class initialization, by joining each ApiHosts host with
 * the same fixed API path.
 */
package unnamed;

public class ApiUrls {

    public final static String primaryBaseUrl = "https://" + ApiHosts.primaryHost() + "/api/sdk/v3";

    public final static String secondaryBaseUrl = "https://" + ApiHosts.secondaryHost() + "/api/sdk/v3";

    public final static String tertiaryBaseUrl = "https://" + ApiHosts.tertiaryHost() + "/api/sdk/v3";
}
