package shared.core.data.api;

/**
 * Where the content API is; Retrofit needs the base URL to end in '/'.
 */
public interface EndpointConfig {
    String getBaseUrl();
}
