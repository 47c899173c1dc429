package unnamed;

/**
 * The parts AppUtils.buildUrl joins: a base URL and an optional query.
 */
public interface UrlComponents {
    String getBaseUrl();

    String getQuery();
}
