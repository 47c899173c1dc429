/*
 * Encodes a crash report by writing eight fields of its data, each under its own named field
 * descriptor, through the given encoder. A single shared instance holds the descriptors, and
 * encode writes the fields in the order the keys are declared.
 */
package unnamed;

import java.io.IOException;

public final class SessionReportEncoder implements Encoder {
    public static final SessionReportEncoder INSTANCE = new SessionReportEncoder();

    public static final FieldDescriptor SDK_VERSION_KEY =
            FieldDescriptor.of("sdkVersion");
    /**
     * Used only for the report's identifier field in encode.
     */
    public static final FieldDescriptor EMPTY_KEY = FieldDescriptor.of("");
    public static final FieldDescriptor PLATFORM_KEY =
            FieldDescriptor.of("platform");
    public static final FieldDescriptor INSTALLATION_UUID_KEY =
            FieldDescriptor.of("installationUuid");
    public static final FieldDescriptor BUILD_VERSION_KEY =
            FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor DISPLAY_VERSION_KEY =
            FieldDescriptor.of("displayVersion");
    public static final FieldDescriptor SESSION_KEY =
            FieldDescriptor.of("session");
    public static final FieldDescriptor NDK_PAYLOAD_KEY =
            FieldDescriptor.of("ndkPayload");

    @Override
    public void encode(Object report, Object dataEncoder) throws IOException {
        // Both arguments are cast without checks, so a report that is not CrashReportData, or a
        // different encoder type, throws ClassCastException.
        CrashReport report2 = (CrashReport) report;
        com.google.firebase.encoders.b dataEncoder2 = (com.google.firebase.encoders.b) dataEncoder;
        CrashReportData data = (CrashReportData) report2;
        dataEncoder2.f(SDK_VERSION_KEY, data.sdkVersion);
        dataEncoder2.f(EMPTY_KEY, data.identifier);
        // Platform is the only field written with d, and all the others use f.
        dataEncoder2.d(PLATFORM_KEY, data.platform);
        dataEncoder2.f(INSTALLATION_UUID_KEY, data.installationUuid);
        dataEncoder2.f(BUILD_VERSION_KEY, data.buildVersion);
        dataEncoder2.f(DISPLAY_VERSION_KEY, data.displayVersion);
        dataEncoder2.f(SESSION_KEY, data.session);
        dataEncoder2.f(NDK_PAYLOAD_KEY, data.ndkPayload);
    }
}
