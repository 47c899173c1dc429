/*
 * Builds session settings for a camera use case from its options. fromOptions first requires an
 * unpacker option, then seeds the builder from the default session settings when they are present.
 * It then layers on device, session and capture callbacks, retry policy and camera id, and request
 * options taken from the use case options. build then packages the surfaces, callback lists and
 * built capture settings into a SessionSettings.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

public class CameraConfigBuilder extends SessionSettingsBaseBuilder {

    public static CameraConfigBuilder fromOptions(UseCaseOptions options) {
        // Fails before any builder is created, so a missing unpacker never yields a half-filled
        // builder.
        if ((SessionUnpacker) options.retrieve(UseCaseOptions.SESSION_UNPACKER_OPTION, null) == null) {
            throw new IllegalStateException("Implementation is missing option unpacker for "
                    + options.getTargetName(options.toString()));
        }

        CameraConfigBuilder builder = new CameraConfigBuilder();
        SessionSettings templateConfig = (SessionSettings) options.retrieve(UseCaseOptions.DEFAULT_SESSION_OPTION, null);
        // Fallback template type used when the options carry no default session settings.
        int templateType = SessionSettings.defaultSettings().captureSettings.templateType;
        OptionsConfig dataset = OptionsBundle.EMPTY;

        if (templateConfig != null) {
            templateType = templateConfig.captureSettings.templateType;
            for (CameraDevice.StateCallback deviceCallback : (List<CameraDevice.StateCallback>) templateConfig.deviceStateCallbacks) {
                // The contains check keeps each callback once, so duplicates in the template
                // collapse to one entry.
                if (!builder.deviceStateCallbacks.contains(deviceCallback)) {
                    builder.deviceStateCallbacks.add(deviceCallback);
                }
            }
            for (CameraCaptureSession.StateCallback sessionCallback : (List<CameraCaptureSession.StateCallback>) templateConfig.sessionStateCallbacks) {
                if (!builder.sessionStateCallbacks.contains(sessionCallback)) {
                    builder.sessionStateCallbacks.add(sessionCallback);
                }
            }

            builder.captureBuilder.addCameraCaptureCallbacks(templateConfig.captureSettings.captureCallbacks);

            dataset = templateConfig.captureSettings.implementationOptions;
        }

        // Whether it comes from the template or is the empty bundle, the dataset is turned into
        // mutable options so that later addImplementationOptions calls can add to it.
        builder.captureBuilder.implementationOptions = MutableOptions.from(dataset);

        // The template type chosen so far is passed to getCaptureTemplate, and its result is what
        // the capture builder keeps.
        int captureStage = new Camera2Options(options).getCaptureTemplate(templateType);
        builder.captureBuilder.templateType = captureStage;

        // A default callback is supplied when the option is absent, so a device callback is always
        // added.
        CameraDevice.StateCallback cameraCallback =
                (CameraDevice.StateCallback) options.retrieve(Camera2Options.DEVICE_STATE_CALLBACK_OPTION, new DefaultDeviceStateCallback());
        if (!builder.deviceStateCallbacks.contains(cameraCallback)) {
            builder.deviceStateCallbacks.add(cameraCallback);
        }

        CameraCaptureSession.StateCallback sessionCallback =
                (CameraCaptureSession.StateCallback) options.retrieve(Camera2Options.SESSION_STATE_CALLBACK_OPTION, new DefaultSessionStateCallback());
        if (!builder.sessionStateCallbacks.contains(sessionCallback)) {
            builder.sessionStateCallbacks.add(sessionCallback);
        }

        CameraCaptureSession.CaptureCallback captureCallback =
                (CameraCaptureSession.CaptureCallback) options.retrieve(Camera2Options.CAPTURE_CALLBACK_OPTION, new DefaultCaptureCallback());
        // Goes through addCallback so that the wrapped callback reaches both the capture builder
        // and the session's captureCallbacks list.
        builder.addCallback(new CaptureCallbackAdapter(captureCallback));

        MutableOptions oc = MutableOptions.create();
        ConfigOption cameraRetryPolicyOption = Camera2Options.RETRY_POLICY_OPTION;
        // Camera id may be null when the option is unset. Both values are inserted with OPTIONAL
        // priority.
        oc.insertOption(cameraRetryPolicyOption, androidx.camera.core.impl.h.OPTIONAL,
                (RetryPolicy) options.retrieve(cameraRetryPolicyOption,
                        RetryPolicy.createDefault()));
        ConfigOption cameraIdOption = Camera2Options.CAMERA_ID_OPTION;
        oc.insertOption(cameraIdOption, androidx.camera.core.impl.h.OPTIONAL,
                (String) options.retrieve(cameraIdOption, null));
        builder.captureBuilder.addImplementationOptions(oc);

        // Request options are added after the retry and id options.
        StudentResetListener cameraUnpacker = CaptureOptionsReader.from(options).getRequestOptions();
        builder.captureBuilder.addImplementationOptions(cameraUnpacker);
        return builder;
    }

    public void addCallback(CameraCaptureListener cameraCaptureCallback) {
        captureBuilder.addCameraCaptureCallback(cameraCaptureCallback);
        // Only the session list is de-duplicated here, and the capture builder receives the
        // callback on every call.
        if (!captureCallbacks.contains(cameraCaptureCallback)) {
            captureCallbacks.add(cameraCaptureCallback);
        }
    }

    /**
     * Assumes the capture builder's tagBundle is a MutableTagBundle, or the cast throws
     * ClassCastException.
     */
    public void putOption(String id, Object value) {
        ((MutableTagBundle) captureBuilder.tagBundle).tags.put(id, value);
    }

    public SessionSettings build() {
        // Surfaces are copied into a new list, while the callback lists are passed as they are.
        return new SessionSettings(new ArrayList<>(surfaces), deviceStateCallbacks, sessionStateCallbacks, captureCallbacks, errorListeners,
                captureBuilder.build());
    }
}
