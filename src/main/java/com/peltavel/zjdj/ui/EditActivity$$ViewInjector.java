/*
 * Assigns EditActivity's input field and length label from views looked up by id in the given
 * source, and nulls both again in reset; each lookup is required, with a field description for the
 * error.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class EditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_content_edit, "field 'mInputContentEdit'");
    target.inputContentEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_length, "field 'mTextLength'");
    target.textLength = (TextView) view;
  }

  public static void reset(EditActivity target) {
    target.inputContentEdit = null;
    target.textLength = null;
  }
}
