/*
 * Opens EditActivity with a title, a starting text and a maximum length as extras, then types past
 * the limit and checks what the screen keeps, counts and returns. max_length sets the character
 * limit, the number of lines and whether a counter shows. With 0 the screen uses a single line
 * capped at 20 characters.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltavel.zjdj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-text editor that the shop settings open for each row. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * The extras are named title, input_text and max_length, and the activity reads them during
     * setup.
     */
    private static EditActivity open(String title, String text, int maxLength) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("input_text", text);
        intent.putExtra("max_length", maxLength);
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /**
     * Fills n null chars and replaces each one; repeat(3) gives three copies of the character, and
     * the tests use it to overrun limits.
     */
    private static String repeat(int n) {
        return new String(new char[n]).replace('\0', '字');
    }

    @Test
    public void editsWithinTheLengthAndReturnsTheTextOnDone() {
        // The starting text "(未设置)" is not put into the input, which starts empty with the counter
        // at 0/100; the hint is the title with "请输入" in front.
        EditActivity edit = open("店铺地址", "(未设置)", 100);
        EditText input = edit.findViewById(R.id.input_content_edit);
        TextView counter = edit.findViewById(R.id.text_length);
        assertEquals("店铺地址", ((TextView) edit.findViewById(R.id.base_title)).getText().toString());
        assertEquals("请输入店铺地址", input.getHint().toString());
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("0/100", counter.getText().toString());
        assertEquals(5, input.getMaxLines());

        // 120 characters are cut to the 100-character limit, and the counter reads 100/100.
        input.setText(repeat(120));
        assertEquals(repeat(100), input.getText().toString());
        assertEquals("100/100", counter.getText().toString());
        TextView done = edit.findViewById(R.id.more_button);
        assertEquals("完成", done.getText().toString());
        // The tap goes to right_container, the area holding the 完成 label. It returns the text
        // under "datas" with RESULT_OK and finishes the activity.
        edit.findViewById(R.id.right_container).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(repeat(100), shadowOf(edit).getResultIntent().getStringExtra("datas"));
        assertTrue(edit.isFinishing());

        // no max_length: one line of 20, no counter
        EditActivity name = open("店铺名称", "林记零食小铺", 0);
        input = name.findViewById(R.id.input_content_edit);
        assertEquals("林记零食小铺", input.getText().toString());
        assertEquals(View.GONE, name.findViewById(R.id.text_length).getVisibility());
        assertEquals(1, input.getMaxLines());
        input.setText(repeat(30));
        assertEquals(repeat(20), input.getText().toString());
    }
}
