package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class LegacyLayoutUpdater {
  /**
   * Static, so one NoSuchMethodError disables the direct call for every instance.
   */
  public static boolean useDirectLayout = true;

  @SuppressLint("NewApi")
  public void setBounds(View view, int left, int top, int right, int bottom) {
    if (useDirectLayout) {
      try {
        view.setLeftTopRightBottom(left, top, right, bottom);
      } catch (NoSuchMethodError e) {
        // The method is missing on this platform; don't try to call it again.
        useDirectLayout = false;
      }
    }
  }
}
