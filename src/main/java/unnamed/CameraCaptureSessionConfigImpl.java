/*
 * Wraps a camera2 SessionConfiguration and exposes its parts through the one-letter j81 methods.
 * The constructor builds the SessionConfiguration from a list converted by
 * SessionConfigurationUtils.toOutputConfigurations. It then wraps each resulting output
 * configuration once, choosing the wrapper by API level, and keeps the results in an unmodifiable
 * list that g returns. The input configuration is instead wrapped again on every call to b.
 * Equality and hash code depend only on the SessionConfiguration.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class CameraCaptureSessionConfigImpl implements j81 {
    /**
     * Parallel by index to the SessionConfiguration's output configurations, with null kept where
     * no wrapper was made.
     */
    public final List outputConfigurations;
    public final SessionConfiguration sessionConfiguration;

    public CameraCaptureSessionConfigImpl(int sessionType, List list, Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        this.sessionConfiguration = new SessionConfiguration(sessionType, SessionConfigurationUtils.toOutputConfigurations(list), executor, stateCallback);
        List<OutputConfiguration> outputConfigurations = this.sessionConfiguration.getOutputConfigurations();
        // Sized to the source list so the copy needs no regrowth.
        ArrayList arrayList = new ArrayList(outputConfigurations.size());
        // Wrap each output configuration for the running API level; below API 24 the entry stays null.
        for (OutputConfiguration outputConfiguration : outputConfigurations) {
            OutputConfigWrapper wrapper = null;
            // A null output configuration still adds a null entry, keeping indexes aligned with
            // the source list.
            if (outputConfiguration != null) {
                int sdk = Build.VERSION.SDK_INT;
                OutputConfigImplApi24 impl;
                // The highest matching level wins; for example, SDK 27 fails the 28 test and gets
                // OutputConfigImplApi26 over OutputConfigParamsApi26.
                if (sdk >= 28) {
                    impl = new OutputConfigImplApi28(outputConfiguration);
                } else if (sdk >= 26) {
                    impl = new OutputConfigImplApi26(new OutputConfigParamsApi26(outputConfiguration));
                } else if (sdk >= 24) {
                    impl = new OutputConfigImplApi24(new OutputConfigParamsApi24(outputConfiguration));
                } else {
                    impl = null;
                }
                if (impl != null) {
                    wrapper = new OutputConfigWrapper(impl);
                }
            }
            arrayList.add(wrapper);
        }
        // Read-only, so callers of g cannot change what this object reports.
        this.outputConfigurations = Collections.unmodifiableList(arrayList);
    }

    @Override
    public Object a() {
        return this.sessionConfiguration;
    }

    @Override
    public InputConfigWrapper b() {
        // Read on each call, so every call returns a new wrapper object.
        InputConfiguration inputConfiguration = this.sessionConfiguration.getInputConfiguration();
        InputConfigWrapper wrapper = null;
        if (inputConfiguration != null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 23) {
                // For example, SDK 30 gets an InputConfigImplApi23 wrapper and SDK 31 or later
                // gets InputConfigImplApi31; below 23, or with no input configuration, b returns
                // null.
                wrapper = sdk >= 31 ? new InputConfigWrapper(new InputConfigImplApi31(inputConfiguration)) : new InputConfigWrapper(new InputConfigImplApi23(inputConfiguration));
            }
        }
        return wrapper;
    }

    @Override
    public int c() {
        return this.sessionConfiguration.getSessionType();
    }

    @Override
    public Executor d() {
        return this.sessionConfiguration.getExecutor();
    }

    @Override
    public void e(CaptureRequest captureRequest) {
        // This changes the SessionConfiguration that a returns, since both use the same object.
        this.sessionConfiguration.setSessionParameters(captureRequest);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CameraCaptureSessionConfigImpl)) {
            return false;
        }
        // The output wrapper list is built from sessionConfiguration, so comparing only that field
        // is enough.
        return Objects.equals(this.sessionConfiguration, ((CameraCaptureSessionConfigImpl) obj).sessionConfiguration);
    }

    @Override
    public CameraCaptureSession.StateCallback f() {
        return this.sessionConfiguration.getStateCallback();
    }

    @Override
    public List g() {
        return this.outputConfigurations;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal session configurations give equal hash codes.
        return this.sessionConfiguration.hashCode();
    }
}
