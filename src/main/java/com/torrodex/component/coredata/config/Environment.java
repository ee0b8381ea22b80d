package com.torrodex.component.coredata.config;

/**
 * Default environments supported.
 */
public enum Environment {

  /**
   * Arguments are positional, following the constructor's parameter order. Swapping two URLs here
   * silently swaps the fields they land in.
   */
  PROD("https://api-global.store.example",
      "https://account.store.example/fr-FR/security/permissions",
      "https://account.store.example/security/account-deletion",
      "https://account.store.example/security/change-password",
      "https://account.store.example/profile"),

  PREPROD("https://api-global.preprod.store.example",
      "https://account-preprod.stg.member.store.example/fr-FR/security/permissions",
      "https://account-preprod.stg.member.store.example/security/account-deletion",
      "https://account-preprod.stg.member.store.example/security/change-password",
      "https://account-preprod.stg.member.store.example/profile");

  // region PRIVATE

  private final String env;
  private final String logoutFromSocialLoginUrl;
  private final String updatePasswordWebUrl;
  private final String updateEmailWebUrl;
  private final String deleteAccountWebUrl;

  /**
   * The parameter order differs from the field declaration order, so match entries against this
   * list, not the fields.
   */
  Environment(String env,
      String logoutFromSocialLoginUrl,
      String deleteAccountWebUrl,
      String updatePasswordWebUrl,
      String updateEmailWebUrl) {
    this.env = env;
    this.logoutFromSocialLoginUrl = logoutFromSocialLoginUrl;
    this.deleteAccountWebUrl = deleteAccountWebUrl;
    this.updatePasswordWebUrl = updatePasswordWebUrl;
    this.updateEmailWebUrl = updateEmailWebUrl;
  }

  // endregion

  public String getConnectUrl() {
    return env + "/connect";
  }

  /**
   * all possible values
   *
   * @return array of all environments.
   */
  public static Environment[] getAll() {
    // Constants are listed by hand, so a new constant must be added here as well. Each call
    // returns a new array.
    return new Environment[] { PROD, PREPROD };
  }

  /**
   * Issuer of the sign-in server: its OpenID discovery document is looked up under this URL.
   *
   * @return the connect URL of the environment
   */
  public String issuerUrl() {
    return getConnectUrl();
  }

  /**
   * Account page opened from the login module's "account" entry.
   *
   * @return the profile page of the environment
   */
  public String supportUrl() {
    return updateEmailWebUrl;
  }

  /**
   * Page opened from the login module's "close account" entry.
   *
   * @return the account deletion page of the environment
   */
  public String termsUrl() {
    return deleteAccountWebUrl;
  }

  //region GETTER

  /**
   * base API url of the environment
   *
   * @return env
   */
  public String getEnv() {
    return env;
  }

  //endregion
}
