/*
 * Builds AboutActivity through the full Robolectric lifecycle and checks the toolbar it inherits
 * from the base screens: the title view's text, the hidden right-hand slot, and that a click on
 * the left slot finishes the activity.
 */
package com.peltavel.zjdj.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base screens' toolbar, through AboutActivity (a MainNoMoreBaseActivity), titled from its label. */
@RunWith(RobolectricTestRunner.class)
public class YSBaseActivityTest {

    @Test
    public void theToolbarShowsTheTitleAndBackFinishes() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.base_title)).getText().toString());
        // This screen keeps its right-hand container GONE, so a base-class change that shows it by
        // default fails here.
        assertEquals(View.GONE, about.findViewById(R.id.right_container).getVisibility());

        // Checked before the click so the later assertTrue proves that the click, not setup,
        // started finishing.
        assertFalse(about.isFinishing());
        about.findViewById(R.id.left_container).performClick();
        assertTrue(about.isFinishing());
    }
}
