/*
 * Shows a CameraX preview and saves one photo into a file chosen by the caller. onCreate reads the
 * target File and a facing hint from the intent and picks a default front or back selector. It
 * also registers a CameraStartListener on the provider future. startCamera builds the preview and
 * capture use cases, keeps the capture rotation in step with the device angle, and binds them
 * through rebindCamera, which needs cameraProvider, preview and imageCapture to be set first. The
 * capture button writes to outputFile and passes the outcome to an OnImageSavedCallback, while the
 * switch button flips the lens and rebinds.
 */
package com.ap.sas.schoolactivities.activities.commonmodules;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.ap.sims.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.CameraStartListener;
import unnamed.OnImageSavedCallback;

public class CameraActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    public CameraSelector lensFacing;
    public ListenableFuture<ProcessCameraProvider> cameraFuture;
    public ProcessCameraProvider cameraProvider;
    public PreviewView previewView;
    public Preview preview;
    public ImageCapture imageCapture;
    public ImageView captureButton;
    public ImageView switchCameraButton;
    public File outputFile;
    public String cameraFacing="";
    private OrientationEventListener orientationEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        if(getIntent() != null) {
            // Reads the target File from the Serializable extra "file"; CaptureImpEvents puts its
            // temp photo file there before starting this activity.
            outputFile = ((File)getIntent().getExtras().get("file"));
             cameraFacing = getIntent().getStringExtra("CameraFacing");
        }

        previewView = findViewById(R.id.previewView);
        captureButton = findViewById(R.id.capture_btn);
        switchCameraButton = findViewById(R.id.camera_switch_btn);

        // Only a "front" hint, in any letter case, picks the front camera. A missing extra leaves
        // null, which equalsIgnoreCase treats as no match, so the back camera is used.
        if("front".equalsIgnoreCase(cameraFacing)) {
            lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
        }else{
            lensFacing  = CameraSelector.DEFAULT_BACK_CAMERA;
        }

        // Reuse the pending camera initialisation or start a new one
        cameraFuture = ProcessCameraProvider.getInstance(CameraActivity.this);

        // The listener runs on the main executor once the provider future completes, so its
        // callback runs on the UI thread.
        cameraFuture.addListener(new CameraStartListener(CameraActivity.this),
                    ContextCompat.getMainExecutor(CameraActivity.this));

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                CameraSelector previousLens = lensFacing;
                // Toggles between the two default selectors by their lens value; any value other
                // than 0 or 1 leaves lensFacing as it was and rebinds the same lens.
                if (lensFacing.getLensFacing() == 1) {
                    lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
                }else if(lensFacing.getLensFacing() == 0){
                    lensFacing = CameraSelector.DEFAULT_BACK_CAMERA;
                }
                try {
                    // The new lens is stored before rebinding. An exception here, once a provider
                    // is there, restores the previous lens and binds it again.
                    rebindCamera();
                }catch (Exception e){
                    if (cameraProvider != null) {
                        lensFacing = previousLens;
                        rebindCamera();
                    }
                }

            }
        });


        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imageCapture stays null until startCamera has run, so a tap before then is
                // ignored.
                if (imageCapture == null) {
                    return;
                }
                imageCapture.takePicture(
                        new ImageCapture.OutputFileOptions.Builder(outputFile).build(),
                        ContextCompat.getMainExecutor(CameraActivity.this), new OnImageSavedCallback(CameraActivity.this));

            }
        });

    }

    public void startCamera(){

        preview = new Preview.Builder()
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        ImageCapture.Builder builder= new ImageCapture.Builder();
        // Fixed starting rotation, in force until the orientation listener below reports a
        // reading.
        builder.setTargetRotation(1);
        imageCapture=builder.build();

        // Disabling the old listener before replacing it keeps a repeated startCamera call from
        // leaving two listeners updating the rotation.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        orientationEventListener = new OrientationEventListener(getApplicationContext()) {
            public void onOrientationChanged(int orientation) {
                // Monitors orientation values to determine the target rotation value
                int rotation;
                // Maps the device angle to a surface rotation in 90-degree sectors centred on 0,
                // 90, 180 and 270. For example, 100 falls in 45..134 and gives ROTATION_270, while
                // 350, 10 or the unknown value -1 give ROTATION_0.
                if (orientation >= 45 && orientation < 135) {
                    rotation = Surface.ROTATION_270;
                } else if (orientation >= 135 && orientation < 225) {
                    rotation = Surface.ROTATION_180;
                } else if (orientation >= 225 && orientation < 315) {
                    rotation = Surface.ROTATION_90;
                } else {
                    rotation = Surface.ROTATION_0;
                }
                imageCapture.setTargetRotation(rotation);
            }
        };
        // Without a usable sensor the listener is never enabled, and the fixed rotation set above
        // stays.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        rebindCamera();
    }

    public final void rebindCamera(){
         // Unbind every use case from all cameras before binding again
         cameraProvider.unbindAll();
        // Preview and capture are bound to the same lens and to this activity's lifecycle, so
        // CameraX starts and stops the camera with the activity.
        cameraProvider.bindToLifecycle(this,lensFacing, imageCapture,preview);

    }

    @Override
    public void onDestroy() {
        // Stops orientation callbacks so they no longer update imageCapture after the activity is
        // gone.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onDestroy();
    }
}
