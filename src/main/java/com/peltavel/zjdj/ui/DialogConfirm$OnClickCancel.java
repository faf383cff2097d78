package com.peltavel.zjdj.ui;

/**
 * Called on the cancel button and on Back, before the dialog closes.
 */
public interface DialogConfirm$OnClickCancel
{
  public abstract void onCancel();
}
