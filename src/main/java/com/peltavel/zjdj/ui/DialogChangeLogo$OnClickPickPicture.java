package com.peltavel.zjdj.ui;

/**
 * Called when the user chooses to pick an existing picture.
 */
interface DialogChangeLogo$OnClickPickPicture
{
  public abstract void onPickPicture();
}
