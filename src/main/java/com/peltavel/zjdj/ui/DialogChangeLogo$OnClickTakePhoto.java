package com.peltavel.zjdj.ui;

/**
 * Called when the user chooses to take a new photo.
 */
interface DialogChangeLogo$OnClickTakePhoto
{
  public abstract void onTakePhoto();
}
