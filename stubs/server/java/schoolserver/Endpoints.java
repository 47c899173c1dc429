package schoolserver;

/**
 * Stand-in for the school server (see SchoolServer): one area's endpoints. Each area is a class
 * implementing this, named in META-INF/services/schoolserver.Endpoints, and adds its paths to the
 * registry when the server starts.
 */
public interface Endpoints {
    void register(Registry registry);
}
