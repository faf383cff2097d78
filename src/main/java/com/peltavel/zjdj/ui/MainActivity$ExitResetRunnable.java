/*
 * Ends MainActivity's back-press exit window by clearing exitPending.
 */
package com.peltavel.zjdj.ui;

class MainActivity$ExitResetRunnable
  implements Runnable
{
  final MainActivity activity;

  MainActivity$ExitResetRunnable(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // Runs 10 s after the first back press. Afterwards, pressing back shows the hint again.
    activity.exitPending = false;
    // Also removes any still-pending posts of exitResetTask from the activity's handler.
    activity.handler.removeCallbacks(activity.exitResetTask);
  }
}
