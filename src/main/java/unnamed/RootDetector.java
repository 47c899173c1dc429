package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.util.QLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * RootBeer's root checker with the helpers that SplashScreen's inline root checks call; RootBeer keeps these
 * private: the installed-package check, the getprop and mount readers and the logging flag.
 */
public class RootDetector extends RootBeer {
    public final Context context;
    public boolean debugLogging;

    public RootDetector(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setLogging(boolean logging) {
        super.setLogging(logging);
        this.debugLogging = logging;
    }

    /**
     * True when any of the packages is installed.
     */
    public boolean hasPackages(List<String> packages) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packages) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                QLog.e(packageName + " ROOT management app detected!");
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    public boolean containsBinary(String filename) {
        return checkForBinary(filename);
    }

    /**
     * The system properties as "[key]: [value]" lines, or null when getprop can't be read.
     */
    public String[] getRunningProcesses() {
        return readLines("getprop");
    }

    /**
     * The mount table, one mount per line, or null when it can't be read.
     */
    public String[] getMounts() {
        return readLines("mount");
    }

    private static String[] readLines(String command) {
        Process process = null;
        Scanner scanner = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream inputstream = process.getInputStream();
            if (inputstream == null) return null;
            scanner = new Scanner(inputstream);
            return scanner.useDelimiter("\\A").next().split("\n");
        } catch (IOException | NoSuchElementException e) {
            QLog.e(e);
            return null;
        } finally {
            if (scanner != null) scanner.close();
            if (process != null) process.destroy();
        }
    }
}
