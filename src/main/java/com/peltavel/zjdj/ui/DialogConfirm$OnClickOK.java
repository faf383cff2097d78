package com.peltavel.zjdj.ui;

/**
 * Called on the OK button, before the dialog closes.
 */
public interface DialogConfirm$OnClickOK
{
  public abstract void onOk();
}
