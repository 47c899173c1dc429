/*
 * Immutable message holding two strings, label and detail, read through getters. A single default
 * instance is created and registered when the class loads, and dynamicMethod returns objects from
 * a selector number.
 */
package unnamed;

public final class BasicMessage extends GeneratedMessage {
    private static final BasicMessage DEFAULT_INSTANCE = new BasicMessage();
    private String label_ = "";
    private String detail_ = "";
    private int bitField0_;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The selector is shifted down by one, so methodToInvoke 4 reaches case 3 and returns a
        // new empty message. Value 2, and any unmatched value, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2: {
                Object[] objects = {"", "", ""};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new BasicMessage();
            case 4:
                return new MessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static BasicMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return label_;
    }

    public final String getDetail() {
        return detail_;
    }

    static {
        // Runs once at class initialisation, so the default instance is registered before anything
        // can look it up by class.
        GeneratedMessage.registerDefaultInstance(BasicMessage.class, DEFAULT_INSTANCE);
    }
}
