package com.ap.sas.schoolactivities.activities.commonmodules;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.impl.Config;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.camera.view.PreviewView;

import com.ap.sims.R;

import java.io.File;
import java.util.Set;

import unnamed.BaseActivity;
import unnamed.CallbackCompleter;
import unnamed.CameraFuture;
import unnamed.CameraImpl;
import unnamed.CameraInitTask;
import unnamed.CameraInstance;
import unnamed.CameraInternal;
import unnamed.CameraProvider;
import unnamed.CameraStartListener;
import unnamed.CaptureDefaults;
import unnamed.ChainedFuture;
import unnamed.ConfigBuilder;
import unnamed.ContextExecutors;
import unnamed.ExecutorUtils;
import unnamed.FutureTransformer;
import unnamed.Futures;
import unnamed.ImageCapture;
import unnamed.LensFacing;
import unnamed.LifecycleKey;
import unnamed.OnImageSavedCallback;
import unnamed.Preview;
import unnamed.ReadableConfig;
import unnamed.ResultMapper;
import unnamed.RotationUtils;
import unnamed.TargetSetter;
import unnamed.ThreadChecker;

/**
 * Shows a camera preview and saves one still photo to the File passed in the "file" extra. The
 * "CameraFacing" extra chooses the starting lens.
 */
public class CameraActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    public LensFacing lensFacing;
    public CameraFuture cameraFuture;
    public CameraProvider cameraProvider;
    public PreviewView previewView;
    public Preview preview;
    public ImageCapture imageCapture;
    public ImageView captureButton;
    public ImageView switchCameraButton;
    public File outputFile;
    public String cameraFacing="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        if(getIntent() != null) {
            // The launcher must put a File under "file". The capture button writes the photo to
            // this path.
            outputFile = ((File)getIntent().getExtras().get("file"));
             cameraFacing = getIntent().getStringExtra("CameraFacing");
        }

        previewView = findViewById(R.id.previewView);
        captureButton = findViewById(R.id.capture_btn);
        switchCameraButton = findViewById(R.id.camera_switch_btn);

        // Only "front", in any letter case, selects the front lens. Every other value starts on
        // the back lens.
        if(cameraFacing.equalsIgnoreCase("front")) {
            lensFacing = LensFacing.FRONT;
        }else{
            lensFacing  = LensFacing.BACK;
        }

        // Reuse the pending camera initialisation or start a new one
        CameraProvider provider = CameraProvider.appInstance;
        CameraFuture initFuture;
        // The provider is shared, so the lock stops two activities from each starting an
        // initialisation. The first caller to find initFuture null stores its future, and later
        // callers reuse it.
        synchronized (provider.lock) {
            initFuture = provider.initFuture;
            if (initFuture == null) {
                CameraInstance cameraInstance = new CameraInstance(this, null);
                initFuture = CallbackCompleter.getFuture(new CameraInitTask(provider, cameraInstance));
                provider.initFuture = initFuture;
            }
        }

        cameraFuture = Futures.transform(initFuture,
                    new FutureTransformer(new ResultMapper(CameraActivity.this)), ExecutorUtils.mainExecutor());

        ((ChainedFuture) cameraFuture).addListener(new CameraStartListener(CameraActivity.this),
                    ContextExecutors.forContext(CameraActivity.this));

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                // An id of 1 switches to FRONT and an id of 0 switches to BACK. Any other id keeps
                // the current lens but still rebinds.
                if (lensFacing.getId() == 1) {
                    lensFacing = LensFacing.FRONT;
                }else if(lensFacing.getId() == 0){
                    lensFacing = LensFacing.BACK;
                }
                try {
                    // The new lens is stored before rebinding. An exception here is caught and
                    // does not reach the click handler's caller.
                    rebindCamera();
                }catch (Exception e){

                }

            }
        });


        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo is written to outputFile, and the saved callback runs on this
                // activity's executor.
                imageCapture.takePicture(
                        new ImageCapture.OutputFileOptions(outputFile, null, null, null, null, null),
                        ContextExecutors.forContext(CameraActivity.this), new OnImageSavedCallback(CameraActivity.this));

            }
        });

    }

    public void startCamera(){

        preview = new Preview.Builder()
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        ImageCapture.Builder builder= new ImageCapture.Builder();
        // This rotation is inserted at OPTIONAL priority, so any value set later at a higher
        // priority overrides it.
        builder.mutableConfig.insertOption(CaptureDefaults.TARGET_ROTATION_OPTION,Config.OptionPriority.OPTIONAL,1);
        imageCapture=builder.build();

        OrientationEventListener orientationEventListener = new OrientationEventListener(getApplicationContext()) {
            public void onOrientationChanged(int orientation) {
                // Monitors orientation values to determine the target rotation value
                int rotation;
                // Device degrees map to the opposite Surface rotation, e.g. 90° gives
                // ROTATION_270. The ranges 315–359 and 0–44 give ROTATION_0. ORIENTATION_UNKNOWN
                // (-1) also lands in the else branch.
                if (orientation >= 45 && orientation < 135) {
                    rotation = Surface.ROTATION_270;
                } else if (orientation >= 135 && orientation < 225) {
                    rotation = Surface.ROTATION_180;
                } else if (orientation >= 225 && orientation < 315) {
                    rotation = Surface.ROTATION_90;
                } else {
                    rotation = Surface.ROTATION_0;
                }
                ImageCapture imageCaptured=imageCapture;
                int oldRotation=imageCaptured.getTargetRotation();
                int tagetRotation=((ReadableConfig) imageCaptured.currentConfig).getTargetRotation(-1);
                int rotationChanged=1;
                // If the current config already holds this rotation, nothing is rebuilt and the
                // crop rect is left as it is.
                if (tagetRotation != -1 && tagetRotation == rotation) {
                    rotationChanged=0;
                } else {
                    ConfigBuilder imageBuilder = imageCaptured.getBuilderFor(imageCaptured.pendingConfig);
                    ReadableConfig targetConfig = (ReadableConfig) imageBuilder.getConfig();
                    int targetRotationPresent = targetConfig.getTargetRotation(-1);
                    if (-1 == targetRotationPresent || targetRotationPresent != rotation) {
                        ((TargetSetter) imageBuilder).setTargetRotation(rotation);
                    }

                    // When the new rotation swaps the axes, the target resolution swaps width and
                    // height. For example, 0° and 270° differ by 270, and 270 % 180 = 90, so
                    // 640x480 becomes 480x640.
                    if (targetRotationPresent != -1 && rotation != -1 && targetRotationPresent != rotation) {
                        int surfaceRotationPresent = RotationUtils.toSurfaceRotation(targetRotationPresent);
                        if (Math.abs(RotationUtils.toSurfaceRotation(rotation) - surfaceRotationPresent) % 180 == 90) {
                            Size destResolution = (Size) targetConfig.retrieveOption(
                                    ReadableConfig.OPTION_TARGET_RESOLUTION, null);
                            if (destResolution != null) {
                                ((TargetSetter) imageBuilder).setTargetResolution(new Size(
                                        destResolution.getHeight(),
                                        destResolution.getWidth()
                                ));
                            }
                        }
                    }
                    // pendingConfig is updated first. Without a session, currentConfig simply
                    // mirrors it; with one, it is re-merged with the camera's info.
                    imageCaptured.pendingConfig = imageBuilder.getConfig();
                    CameraInternal returnedCameraConfig =imageCaptured.getSession();
                    if (returnedCameraConfig == null) {
                        imageCaptured.currentConfig = imageCaptured.pendingConfig;
                    } else {
                        imageCaptured.currentConfig = imageCaptured.mergeConfigs(
                                ((CameraImpl) returnedCameraConfig).cameraInfo,
                                imageCaptured.extendedConfig,
                                imageCaptured.cameraConfig);
                    }

                }
                // The crop rect is rotated only when the rotation actually changed and a crop rect
                // exists.
                if (rotationChanged!=0 && imageCaptured.cropRect!=null) {
                int surfaceRotationFrom = RotationUtils.toSurfaceRotation(oldRotation);
                    imageCaptured.cropRect =
                            ImageUtil.getRotatedAspectRatio(
                                    Math.abs(RotationUtils.toSurfaceRotation(rotation) - surfaceRotationFrom),
                                    imageCaptured.cropRect);
                }
            }
        };
        // On devices that cannot detect orientation, the listener is never enabled and the initial
        // rotation stays.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        rebindCamera();
    }

    /**
     * Must run on the main thread, and this.cameraProvider must be set before the first call. It
     * unbinds every camera in the repository, not only this activity's, and then binds this
     * activity's use cases.
     */
    public final void rebindCamera(){
         CameraProvider provider=this.cameraProvider;
         ThreadChecker.checkMainThread();
         // Unbind every use case from all cameras before binding again
         LifecycleCameraRepository repository = provider.repository;
         // Locks are taken in a fixed order: the repository lock first, then each camera's own
         // lock.
         synchronized (repository.mLock) {
             for (LifecycleKey key : (Set<LifecycleKey>) repository.mCameraMap.keySet()) {
                 LifecycleCamera camera = (LifecycleCamera) repository.mCameraMap.get(key);
                 synchronized (camera.mLock) {
                     CameraUseCaseAdapter adapter = camera.mCameraUseCaseAdapter;
                     adapter.removeUseCases(adapter.getUseCases());
                 }
                 // A camera is marked inactive only after its use cases have been removed.
                 repository.setInactive(camera.getLifecycleOwner());
             }
         }
        cameraProvider.bindToLifecycle(this,lensFacing, imageCapture,preview);

    }
}
