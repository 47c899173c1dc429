package unnamed;

/**
 * Starts a StringBuilder for a message made of several parts.
 */
public class MessageBuilder {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
