/*
 * Protobuf-lite style message with a label string and an items list, both starting empty. A single
 * default instance is built in the static block and registered with LiteMessageBase. dispatch
 * answers the base class's integer requests, with the label and items read through the getters.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends LiteMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String label_ = "";
    private ProtoList items_ = ProtoArrayList.EMPTY;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessageBase.registerDefault(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Subtracting one maps request 1 to case 0. Request 3 reaches case 2, and so on up to
        // request 6. Request 2, and any value outside 1 to 6, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema object is built from the default instance and names ItemMessage as an
                // element class.
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ItemMessage.class});
            case 3:
                return new ProtoMessage();
            case 4:
                // The builder is created with argument 1 and not bound to an instance here.
                return new MessageBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final List getItems() {
        return this.items_;
    }
}
