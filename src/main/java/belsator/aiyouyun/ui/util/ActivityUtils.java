/*
 * Adds a fragment into an activity's container view in a single fragment transaction that is
 * committed right away.
 */
package belsator.aiyouyun.ui.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * This provides methods to help Activities load their UI.
 */
public class ActivityUtils {

  /**该工具类实现了在Activity中添加Fragment功能*/
  public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                           @NonNull Fragment fragment,
                                                    int frameId) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
     transaction.add(frameId, fragment);  /**这里操作：把一个frameId下面放上一个fragment*/
    // commit() schedules the transaction rather than running it at once, so the fragment is
    // attached later on the main thread.
    transaction.commit();
  }
}
