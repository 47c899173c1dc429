package com.ap.sas.schoolactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.ap.sas.schoolactivities.activities.commonmodules.CameraActivity;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import schoolserver.SchoolServer;
import unnamed.ActivityTask;
import unnamed.SessionData;

/**
 * Shared test harness: the school server stand-in, the app pointed at it, a login through the real
 * LoginActivity, waiting for the server's answers on the main looper, the dialogs a screen shows, and the
 * device's parts the screens share: dashboard tiles, list rows, spinners, storage and the camera.
 * The device is this JVM: the pom gives it a PATH without su (target/device/bin); setRooted puts one there.
 */
public final class TestSupport {
    public static final long TIMEOUT_MS = 60000;

    private static Dialog lastSeenDialog;

    private TestSupport() {
    }

    /**
     * Call first in each test (@Before): the server stand-in, reset to its data file, and the app pointed at it.
     * Each test is a new install of the app in the same JVM: the former test's background work ends first, and
     * what the process keeps in static fields (the session, FileProvider's roots in the former test's folders)
     * starts anew.
     */
    public static void startServer() throws Exception {
        // A Spinner's listener hears a selection once, at the next layout, as on a device (Robolectric's
        // shadow would call it a second time at once).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        SchoolServer.start();
        finishBackgroundWork();
        SchoolServer.reset();
        for (Field field : SessionData.class.getFields()) {
            if (field.getType() == String.class && !Modifier.isFinal(field.getModifiers())) {
                field.set(null, "");
            }
        }
        SessionData.editor = null;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        setRooted(false);
        System.setProperty("sims.baseUrl", SchoolServer.baseUrl());
        // What SplashScreen stores, for tests that start later screens directly.
        context().getSharedPreferences("SIMS_MA_NEW", Context.MODE_PRIVATE).edit()
                .putString("BASE_URL", SchoolServer.baseUrl()).commit();
        lastSeenDialog = ShadowDialog.getLatestDialog();
        answersOnMainThread();
    }

    /**
     * Retrofit hands its answers to the main thread on Android; it tells Android by the VM name, which
     * here is the JVM's. So its platform is made once as on Android (OkHttp's stays the JVM's).
     */
    private static void answersOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        okhttp3.internal.platform.Platform.get();
        System.setProperty("java.vm.name", "Dalvik");
        try {
            if (new Retrofit.Builder().baseUrl(SchoolServer.baseUrl()).build().callbackExecutor() == null) {
                throw new AssertionError("Retrofit was used before TestSupport.startServer()");
            }
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Waits until the former test's database tasks and server calls are done and runs what they handed to
     * the main thread, so that none of it lands in this test.
     */
    private static void finishBackgroundWork() throws Exception {
        waitFor(() -> {
            try {
                ActivityTask.EXECUTOR.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return AppModule.apiService == null || httpClient().dispatcher().runningCallsCount()
                    + httpClient().dispatcher().queuedCallsCount() == 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The OkHttp client behind the app's ApiService (Retrofit's proxy keeps its Retrofit). */
    private static OkHttpClient httpClient() {
        InvocationHandler handler = Proxy.getInvocationHandler(AppModule.apiService);
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (field.getType() == Retrofit.class) {
                try {
                    field.setAccessible(true);
                    return (OkHttpClient) ((Retrofit) field.get(handler)).callFactory();
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no Retrofit in " + handler);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Puts su on the device's PATH (rooted) or takes it away. */
    public static void setRooted(boolean rooted) throws Exception {
        File bin = new File(System.getenv("PATH").split(":")[0]);
        bin.mkdirs();
        File su = new File(bin, "su");
        if (rooted) {
            su.createNewFile();
        } else {
            su.delete();
        }
    }

    /** Idles the main looper until the condition holds (server answers arrive there); fails after TIMEOUT_MS. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device without a network. */
    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Waits until the screen starts another one (the system's permission requests aside); returns that Intent. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction());
        });
        return next[0];
    }

    /** Fails if the screen started another screen of the app (the Intents so far are taken off the list). */
    public static void assertNoScreenStarted(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertNull("started " + next, next.getComponent());
        }
    }

    /** Waits for the screen to start the given one (skipping Intents to other apps) and creates it, as Android would. */
    public static <T extends Activity> T startNext(Activity from, Class<T> screen) {
        Intent intent;
        do {
            intent = nextStarted(from);
        } while (intent.getComponent() == null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The login screen as the splash screen opens it. */
    public static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the user and password on the login screen and taps Login (no waiting). */
    public static void typeLogin(LoginActivity login, String user, String password) {
        login.userNameField.setText(user);
        login.passwordField.setText(password);
        login.loginButton.performClick();
    }

    /** Logs the user in through the real login screen and returns the dashboard it opens. */
    public static DashboardActivity login(String user, String password) {
        LoginActivity login = openLogin();
        typeLogin(login, user, password);
        return startNext(login, DashboardActivity.class);
    }

    /** Logs the user in and taps the dashboard tile at position; returns the screen it opens. */
    public static <T extends Activity> T openTile(String user, String password, int position, Class<T> screen) {
        DashboardActivity dashboard = login(user, password);
        row(dashboard.findViewById(R.id.recyclerViewId), position).performClick();
        return startNext(dashboard, screen);
    }

    /** The list's row view at position, once the list is scrolled to it and a frame has laid it out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A sports team of the school (28130100101) on the server, as team formation stores it; returns it. */
    public static JsonObject team(String id, String name, String gameId, String gameName, String... studentIds) {
        JsonObject team = new JsonObject();
        team.addProperty("TEAM_ID", id);
        team.addProperty("TEAM_NAME", name);
        team.addProperty("GAME_ID", gameId);
        team.addProperty("GAME_NAME", gameName);
        team.addProperty("SCHOOL_ID", "28130100101");
        JsonArray members = new JsonArray();
        for (String studentId : studentIds) {
            JsonObject member = new JsonObject();
            member.addProperty("STUDENT_ID", studentId);
            members.add(member);
        }
        team.add("STUDENTS_LIST", members);
        SchoolServer.data.table("teams").add(team);
        return team;
    }

    /** External storage mounted (or removed) with the given MB free (the screens want more than 5). */
    public static void storage(boolean mounted, int freeMegabytes) {
        ShadowEnvironment.setExternalStorageState(mounted ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
        int blocks = freeMegabytes * 256; // ShadowStatFs blocks are 4 KB
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
    }

    /**
     * The camera's part: CameraActivity was started for the photo; the device writes its photo (writePhoto)
     * into the file it was given and answers RESULT_OK. Returns the camera's Intent.
     */
    public static Intent takePhoto(Activity screen) throws Exception {
        Intent camera = nextStarted(screen);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        writePhoto((File) camera.getExtras().get("file"));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    /** The device's photo: a landscape 200x100 JPEG, taken turned (EXIF rotate 90). */
    public static void writePhoto(File file) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
    }

    /**
     * Picks the spinner's item once it is listed, as a user does: the screen hears of it once, when
     * the spinner lays out (Robolectric's setSelection(int) would tell it a second time at once).
     */
    public static void choose(Spinner spinner, int position) {
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for a dialog other than a progress dialog, newer than the one this returned last. */
    public static Dialog awaitDialog() {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog != lastSeenDialog && dialog.isShowing() && !(dialog instanceof ProgressDialog);
        });
        lastSeenDialog = ShadowDialog.getLatestDialog();
        return lastSeenDialog;
    }

    public static String title(Dialog dialog) {
        if (dialog instanceof android.app.AlertDialog) {
            return String.valueOf(((ShadowAlertDialog) shadowOf(dialog)).getTitle());
        }
        TextView title = dialog.findViewById(R.id.alertTitle);
        return title == null ? "" : title.getText().toString();
    }

    public static String message(Dialog dialog) {
        if (dialog instanceof android.app.AlertDialog) {
            return String.valueOf(((ShadowAlertDialog) shadowOf(dialog)).getMessage());
        }
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull("dialog has no message", message);
        return message.getText().toString();
    }

    /** Taps a dialog button (DialogInterface.BUTTON_POSITIVE, _NEGATIVE, _NEUTRAL) and idles the looper. */
    public static void click(Dialog dialog, int which) {
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
