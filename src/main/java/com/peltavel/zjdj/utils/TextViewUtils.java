/*
 * Switches a text field between showing and masking a password.
 */
package com.peltavel.zjdj.utils;

import android.text.InputType;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * Shows the password as plain text or hides it, keeping the cursor at the end.
     */
    public static void setPasswordVisible(TextView textView, boolean visible) {
        // The input type is the text class plus one variation: VISIBLE_PASSWORD shows characters
        // and PASSWORD masks them.
        textView.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Password input types switch a field to a monospace face, so resetting to the default
        // keeps the font the same both ways.
        textView.setTypeface(android.graphics.Typeface.DEFAULT);
        // Only an EditText can have its cursor placed.
        if (textView.getText() != null && textView instanceof android.widget.EditText) {
            ((android.widget.EditText) textView).setSelection(textView.getText().length());
        }
    }
}
