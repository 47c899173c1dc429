/*
 * Acts as a startup gate. It reads a base URL and an expected signing-certificate hash from a
 * native library and stores the URL in shared preferences. It compares a SHA digest of the app's
 * signing certificate with that hash, checks for a debugger, and runs a chain of root checks in
 * which each later check runs only when all earlier ones found nothing. A rooted result shows a
 * blocking dialog; otherwise a tamper or debugger result shows another. Only when both are clear
 * does a handler open LoginActivity after three seconds.
 */
package com.ap.sas.schoolactivities.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.util.Base64;

import com.ap.sims.R;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.SessionData;
import unnamed.RootCheckData;
import unnamed.RootDetectedListener;
import unnamed.RootDetector;
import unnamed.TamperDetectedListener;
import unnamed.StringUtils;
import unnamed.PathBuilder;

public class SplashScreen extends BaseActivity  {

    public SplashScreen() {
    }
    public static final int PERMISSION_REQUESTS = 0;

    static {
        // The library loads when the class is initialised, before any native method can be called;
        // if it cannot be loaded, initialisation throws and the screen never starts.
        System.loadLibrary("keys");
    }

    public native String getNativeKey1();
    public native String getNativeKey2();

    public String baseUrl;
    public String rootStatus;
    // Expected signing certificate hash, supplied by the native library
    public String expectedSignature = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_splash);

        baseUrl = getNativeKey1();
        expectedSignature = getNativeKey2();

        SessionData.editor=getSharedPreferences("SIMS_MA_NEW", MODE_PRIVATE).edit();
        SessionData.editor.putString("BASE_URL", baseUrl);

        // commit writes synchronously, so BASE_URL is stored in SIMS_MA_NEW before any later
        // screen runs.
        SessionData.editor.commit();

        // tampered stays empty if reading the package info throws, and an empty value is treated
        // like "no" below.
        String tampered = "";
         try {
             PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
             // The result is overwritten on each pass, so with several signatures only the last
             // one decides.
             for (Signature signature : info.signatures) {
                 signature.toByteArray();
                 MessageDigest md = MessageDigest.getInstance("SHA");
                 md.update(signature.toByteArray());
                 // Base64.DEFAULT ends the digest text with a newline, hence the trim; the
                 // comparison also ignores case.
                 String encoded = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                 if (expectedSignature.equalsIgnoreCase(encoded.trim())) {
                     tampered = "no";
                 } else {
                     tampered = "yes";
                 }

            }
         } catch (Exception e) {
         }

        // Timing probe around a busy loop; the results are not used
        Debug.threadCpuTimeNanos();
        for (int i = 0; i < 1000000; ++i) {
        }
        Debug.threadCpuTimeNanos();

        String debuggerStatus;
        // An attached debugger, a wait for one, or a signature mismatch all lead to the same
        // "tampered" dialog.
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger() || tampered.equalsIgnoreCase("yes")) {
            debuggerStatus = "yes";
        } else {
            debuggerStatus = "no";
        }

        Context context = getApplicationContext();
        List<String> packages = Arrays.asList(RootCheckData.ROOT_PACKAGES);

        RootDetector rootDetector = new RootDetector(context);
        boolean rootedOrNot = false;

        // First check: known packages from ROOT_PACKAGES; the same hasPackages call is then made
        // with the ROOT_BINARIES list.
        if (rootDetector.hasPackages(new ArrayList<String>(packages))) {
            rootedOrNot = true;
        } else {


            List<String> files = new ArrayList<String>();
            files.addAll(Arrays.asList(RootCheckData.ROOT_BINARIES));


            if (rootDetector.hasPackages(files)) {
                rootedOrNot = true;
            } else {
                if (rootDetector.containsBinary("su")) {
                    rootedOrNot = true;
                } else {

                    // Check running processes
                    HashMap<String, String> processes = new HashMap<>();
                    // A line counts only if it contains both the property name and the marker
                    // StringUtils.concat builds from "[", the expected value and "]".
                    processes.put("ro.debuggable", "1");
                    processes.put("ro.secure", "0");



String[] lines = rootDetector.getRunningProcesses();


                    // A null result counts as not rooted for this step, and the chain goes on to
                    // the mount check.
                    if (lines == null) {
                        // Could not access root processes
                        rootedOrNot = false;
                    } else {
                        boolean warning = false;

                        for (String line : lines) {
                            for (String key : processes.keySet()) {
                                String prop = key;
                                if (line.contains(prop)) {
                                    String value = processes.get(key);
                                    prop = StringUtils.concat("[", value, "]");
                                    if (line.contains(prop)) {
                                        QLog.w(key + " = " + prop + " detected!");
                                        warning = true;
                                    }
                                }
                            }
                        }
                        rootedOrNot = warning;
                    }

                    if (!rootedOrNot) {

                        // Check mounted paths
                        String[] lines1 = rootDetector.getMounts();
                        if (lines1 == null) {
                            // Could not access mount lines
                            rootedOrNot = false;
                        } else {
                            boolean warning = false;

                            for (String line : lines1) {
                                // Fields are split on single spaces; index 1 is used as the mount
                                // point and index 3 as the comma-separated options, and lines with
                                // fewer than four fields are logged and skipped.
                                String[] args = line.split(" ");
                                if (args.length < 4) {
                                    QLog.e("Error formatting mount line: " + line);
                                } else {
                                    String mountPoint = args[1];
                                    String mountOptions = args[3];

                                    for (String path : RootCheckData.MOUNT_PATHS) {
                                        // Check if path is mounted with rw permissions
                                        if (mountPoint.equalsIgnoreCase(path)) {
                                            String[] opts = mountOptions.split(",");
                                            for (String opt : opts) {
                                                if (opt.equalsIgnoreCase("rw")) {
                                                    QLog.w(path + " path is mounted with rw permissions! " + line);
                                                    warning = true;
                                                    // break leaves only the option loop; the remaining
                                                    // MOUNT_PATHS entries are still compared against
                                                    // this line.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            rootedOrNot = warning;
                        }


                        if (!rootedOrNot) {
                            // Check for dangerous properties
                            String dangerousProps = Build.TAGS;

                            // A build tagged test-keys was signed with test keys rather than
                            // release keys, which counts as rooted on its own.
                            if (dangerousProps != null && dangerousProps.contains("test-keys")) {
                                rootedOrNot = true;
                            } else {
                                // Check if 'su' exists
                                boolean result = false;
                                Process process = null;
                                try {
                                    // which prints a path only when su is found on the PATH, so
                                    // any first output line sets result; any error leaves it
                                    // false, and finally destroys the process in every case.
                                    process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                                    if (in.readLine() != null) result = true;
                                } catch (Throwable t) {
                                } finally {
                                    if (process != null) process.destroy();
                                }
                                rootedOrNot = result;
                            }


                            if (!rootedOrNot) {
                                // Native root detection check
                                boolean nativeRoot;
                                if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                                    QLog.e("We could not load the native library to test for root");
                                    nativeRoot = false;
                                } else {
                                    String[] searchPaths = RootCheckData.getSuPaths();
                                    // PathBuilder joins each search path with "su" to form the
                                    // list passed to the native check; a count above zero means
                                    // one was found.
                                    String[] arraySUPaths = new String[searchPaths.length];
                                    for (int i = 0; i < searchPaths.length; i++) {
                                        arraySUPaths[i] = PathBuilder.build(new StringBuilder(), searchPaths[i], "su");
                                    }
                                    RootBeerNative rootBeerNative = new RootBeerNative();
                                    try {
                                        rootBeerNative.setLogDebugMessages(rootDetector.debugLogging);
                                        nativeRoot = rootBeerNative.checkForRoot(arraySUPaths) > 0;
                                    } catch (UnsatisfiedLinkError ex) {
                                        nativeRoot = false;
                                    }
                                }

                                // The magisk binary check runs only when the native check found
                                // nothing, because of the short-circuit or.
                                rootedOrNot = nativeRoot || rootDetector.containsBinary("magisk");
                            }
                        }
                    }
                }
            }
        }

        if (rootedOrNot == true) {
            rootStatus = "yes";
        } else {
            rootStatus = "no";
        }

        // Root is reported before tampering; both dialogs cannot be cancelled, and their listeners
        // handle the OK press.
        if (rootStatus.equalsIgnoreCase("yes")) {

            AlertDialog alertDialog = new AlertDialog.Builder(SplashScreen.this)
                    .setTitle("")
                    .setCancelable(false)
                    .setMessage("The device has been rooted. The application won't run on rooted devices.")
                    .setPositiveButton("OK", new RootDetectedListener(SplashScreen.this))
                    .create();
            alertDialog.show();



        }


        else if (debuggerStatus.equalsIgnoreCase("yes")) {
            AlertDialog alertDialog = new AlertDialog.Builder(SplashScreen.this)
                    .setTitle("")
                    .setCancelable(false)
                    .setMessage("This app has been tampered. The application will not run")
                    .setPositiveButton("OK", new TamperDetectedListener(SplashScreen.this))
                    .create();
            alertDialog.show();



        }


        else {

            // Runs after 3000 ms on the looper of the thread that ran onCreate; finish removes the
            // splash so Back from the login screen does not return to it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Open the login screen
                    Intent mainIntent = new Intent(SplashScreen.this, LoginActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SplashScreen.this.startActivity(mainIntent);
                    SplashScreen.this.finish();
                }
            }, 3000);
        }
    }
}
