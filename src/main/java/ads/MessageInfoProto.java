/*
 * Defines a message type with six string fields and a bit field, and one shared default instance
 * that is created and registered when the class loads. The dispatch method answers requests by
 * number with the initialization state, schema info, a new message, a new builder or the default
 * instance.
 */
package ads;

public final class MessageInfoProto extends ProtoMessage<MessageInfoProto, MessageInfoBuilder> implements BuilderConsumer {
    private static final MessageInfoProto DEFAULT_INSTANCE;
    private int bitField0;
    private String stringField1;
    private String stringField2;
    private String stringField3;
    private String stringField4;
    private String stringField5;
    private String stringField6;

    static {
        MessageInfoProto messageInfoProto = new MessageInfoProto();
        DEFAULT_INSTANCE = messageInfoProto;
        ProtoMessage.registerDefault(MessageInfoProto.class, messageInfoProto);
    }

    {
        // Every string field starts empty rather than null.
        this.stringField1 = "";
        this.stringField2 = "";
        this.stringField3 = "";
        this.stringField4 = "";
        this.stringField5 = "";
        this.stringField6 = "";
    }

    @Override
    public final Object dispatch(int method, Object arg, Object extra) {
        // Numbers are shifted by one, so method 1 returns the byte 1 and method 2 falls through to
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new MessageInfoProto();
            case 4:
                return new MessageInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MessageInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
