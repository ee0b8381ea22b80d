/*
 * Lists the login backends, each with an API base address and a profile-completion address.
 * Connect and sports-user endpoints are built by appending a path to the API base. ISOPROD appends
 * "-iso" paths, while the other two share the plain paths. ISOPROD and PREPROD share one API base
 * and differ in their completion address and in those path suffixes.
 */
package com.torrodex.decathlonlogin;

public enum Environment {
    PROD("https://api-global.sportshop.example", "https://profile-completion.sportshop.example"),
    ISOPROD("https://api-global.preprod.sportshop.example", "https://profile-completion-iso.preprod.sportshop.example"),
    PREPROD("https://api-global.preprod.sportshop.example", "https://profile-completion.preprod.sportshop.example");

    /**
     * API base address; the endpoint getters append to it.
     */
    final private String env;
    final private String completion;


    Environment(String env, String completion) {
        this.env = env;
        this.completion = completion;
    }

    /**
     * For example, PROD and PREPROD give the base followed by "/connect", while ISOPROD gives the
     * base followed by "/connect-iso".
     */
    final public String getConnectUrl() {
        String connectUrl;
        switch (this) {
            case ISOPROD:
                connectUrl = env + "/connect-iso";
                break;
            default:
                connectUrl = env + "/connect";
                break;
        }
        return connectUrl;
    }

    /**
     * Unlike the connect URL, this one ends with a slash, ready for a path segment to be appended.
     */
    final public String getSportsUserUrl() {
        String sportsUrl;
        switch (this) {
            case ISOPROD:
                sportsUrl =  env + "/sports_user-iso/";
                break;
            default:
                sportsUrl =  env + "/sports_user/";
                break;
        }
        return sportsUrl;
    }

    /**
     * Returned as stored, with no path appended.
     */
    final public String getCompletionUrl() { return completion;}
}
