package app.json;

/**
 * Where the SDK talks to: the API base URL and the client credentials sent with it.
 */
public class EndpointConfig {
    private final String url;
    private final String clientId;
    private final String clientSecret;

    /**
     * Values are stored as given, with no null or format checks. The getters return them
     * unchanged.
     */
    public EndpointConfig(String url, String clientId, String clientSecret) {
        this.url = url;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getUrl() {
        return url;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
