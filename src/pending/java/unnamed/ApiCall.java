package unnamed;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/**
 * Executes an action for an API call and returns the result through a task completion source.
 * Instances are built with {@link Builder}.
 *
 * @param <A> the type of the client used to perform the API call
 * @param <ResultT> the type of the result
 */
public abstract class ApiCall<A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> {

  public final VersionInfo[] features;

  public final boolean featureRequired;

  public final int featureVersion;

  public ApiCall(@RecentlyNonNull VersionInfo[] features, boolean autoResolve, int featureVersion) {
    this.features = features;
    // A null features array always leaves featureRequired false, whatever autoResolve says.
    this.featureRequired = features != null && autoResolve;
    this.featureVersion = featureVersion;
  }

  /**
   * Executes the action for the API call.
   *
   * @param client the client used to execute the API call
   * @param taskCompletionSource the {@link TaskCompletion} used to set the result or error
   * @throws RemoteException if the remote call fails
   */
  public abstract void doExecute(
      @RecentlyNonNull A client,
      @RecentlyNonNull TaskCompletion<ResultT> taskCompletionSource)
      throws RemoteException;

  /**
   * Determines if the {@link ApiCall#getFeatures()} need to be auto-resolved.
   *
   * @return {@code true} if features are set and auto-resolving is enabled, otherwise {@code false}.
   */
  public boolean isFeatureRequired() {
    return featureRequired;
  }

  /**
   * Returns the array of features which need to be supported by the connected API.
   *
   * @return an array of {@link VersionInfo}s.
   */
  @RecentlyNullable
  public final VersionInfo[] getFeatures() {
    return features;
  }

  /**
   * Returns the version of the feature specified by this {@link ApiCall}.
   *
   * @return an integer representing the version of the feature.
   */
  public final int getFeatureVersion() {
    return featureVersion;
  }

  /**
   * Constructs a new instance of {@link Builder}.
   *
   * @param <A> the type of the client used to perform the API call
   * @param <ResultT> the type of the result
   */
  @RecentlyNonNull
  public static <A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> Builder<A, ResultT> builder() {
    return new Builder<>();
  }

  /**
   * A helper class for {@link ApiCall} to set the fields and return an instance of {@link
   * ApiCall}.
   *
   * @param <A> the type of the client used to perform the API call
   * @param <ResultT> the type of the result
   */
  public static class Builder<A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> {
    /**
     * Must be set before build, which rejects a null method.
     */
    public RemoteMethod<A, TaskCompletion<ResultT>> method;
    /**
     * Defaults are auto-resolve on, no features and version 0.
     */
    public boolean autoResolve = true;
    public VersionInfo[] features;
    public int featureVersion = 0;

    public Builder() {}

    /**
     * Static accessor for the method field with a raw type.
     */
    public static RemoteMethod getMethod(Builder builder) {
      return builder.method;
    }

    /**
     * Sets the remote method to be executed.
     */
    @RecentlyNonNull
    public Builder<A, ResultT> setMethod(
        @RecentlyNonNull RemoteMethod<A, TaskCompletion<ResultT>> method) {
      this.method = method;
      return this;
    }

    /**
     * Sets whether auto-resolving is enabled for the given API.
     *
     * @param autoResolve true if auto-resolving is enabled.
     * @return this builder.
     */
    @RecentlyNonNull
    public Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
      this.autoResolve = autoResolve;
      return this;
    }

    /**
     * Sets the specific set of APIs features to be checked before execution.
     *
     * @return this builder.
     */
    @RecentlyNonNull
    public Builder<A, ResultT> setFeatures(@RecentlyNonNull VersionInfo... features) {
      // The array is stored as passed, not copied, so later changes by the caller show through.
      this.features = features;
      return this;
    }

    /**
     * Sets the specific feature version to be checked before execution.
     *
     * @param featureVersion The required feature version.
     * @return this builder.
     */
    @RecentlyNonNull
    public Builder<A, ResultT> setFeatureVersion(int featureVersion) {
      this.featureVersion = featureVersion;
      return this;
    }

    /*
     * Builds an {@link ApiCall}
     *
     * @return an instance of {@link ApiCall}.
     */
    @RecentlyNonNull
    public ApiCall<A, ResultT> build() {
      // This is the only check build makes. Features and version are passed on unvalidated.
      Preconditions.checkArgument(method != null, "execute parameter required");
      // The builder itself is passed along, because the method is not a constructor argument of
      // ApiCall.
      return new ApiCallImpl(this, features, autoResolve, featureVersion);
    }
  }
}
