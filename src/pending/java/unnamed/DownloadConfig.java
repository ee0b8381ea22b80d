/*
 * A settings object for a downloader, built through a nested Builder. newBuilder() creates a
 * builder with defaults, its setters change the two timeouts, and build() copies the builder's
 * current values into a new DownloadConfig.
 */
package unnamed;

public class DownloadConfig {

    public int connectTimeout;
    public int readTimeout;
    public String tag;
    public ConnectionFactory connectionFactory;
    public boolean skipCache;

    /**
     * Values are copied at this point, so changing the builder afterwards does not affect configs
     * that are already built.
     */
    public DownloadConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.tag = builder.tag;
        this.connectionFactory = builder.connectionFactory;
        this.skipCache = builder.skipCache;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public ConnectionFactory getConnectionFactory() {
        return connectionFactory;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSkipCache() {
        return skipCache;
    }

    public static class Builder {

        /**
         * Both timeouts default to 20000. tag, connectionFactory and skipCache have no setter and
         * change only through these public fields.
         */
        public int connectTimeout = 20000;
        public int readTimeout = 20000;
        public String tag = "PRDownloader";
        public ConnectionFactory connectionFactory = new HttpUrlFetcher();
        public boolean skipCache = false;

        public Builder() {
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
