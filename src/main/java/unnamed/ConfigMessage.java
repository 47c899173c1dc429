/*
 * Message type holding a type code, an enabled flag and three strings, with field presence tracked
 * as bits in bitField0. A single default instance is created in the static block and registered
 * through jc2.g. k dispatches on an operation number and returns one of a byte, null, a
 * MessageInfoFactory, a new instance, a MessageBuilder or the default instance.
 */
package unnamed;

public final class ConfigMessage extends jc2 {

    private static final ConfigMessage DEFAULT_INSTANCE;
    private int typeCode;
    private boolean enabled;
    private String title;
    private String description;
    private String name;
    private int bitField0;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object k(int methodToInvoke, Object arg0, Object arg1) {
        // Operation numbers start at 1, so subtracting 1 maps them onto cases 0 to 5, and any
        // other number returns null.
        switch(methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objectsToConcatenate = new Object[] {
                        "", "", DefaultEnumValue.DEFAULT, "", "", "", "" };
                ConfigMessage defaultInstance1 = DEFAULT_INSTANCE;
                // Builds the message info from the default instance and the seven-entry object
                // array above.
                return new MessageInfoFactory(defaultInstance1,"", objectsToConcatenate);
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(0);

            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigMessage instance;
        // The local variable lets the same object be registered first and then stored in the final
        // field.
        jc2.g(ConfigMessage.class, instance = new ConfigMessage());
        DEFAULT_INSTANCE = instance;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public ConfigMessage() {
        // The strings start empty rather than null, so a new instance returns empty strings from
        // its getters.
        this.title = this.description = this.name = "";
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Presence bits: 1 is name, 2 is title, 4 is description, and 8 and 16 back hasFlagEight and
     * hasFlagTen.
     */
    public final boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasFlagTen() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasFlagEight() {
        return (this.bitField0 & 8) != 0;
    }

    public final int getType() {
        int resolved;
        // an unresolved type (0) falls back to 1
        return (resolved = EnumValueResolver.resolve(this.typeCode)) == 0 ? 1 : resolved;
    }
}
