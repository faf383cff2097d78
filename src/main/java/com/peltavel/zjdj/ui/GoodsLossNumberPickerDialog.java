/*
 * Shows a dialog where the user scrolls to a count from 1 up to a capped maximum, each shown with
 * the 件 suffix. The constructor clamps the maximum. onCreate inflates the layout, binds the picker
 * through the generated injector, fills it and restyles its divider by reflection. confirm hands
 * selectedNumber to the listener and closes the dialog, while onClickCancel only closes it.
 */
package com.peltavel.zjdj.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.NumberPicker;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.utils.Global;

import java.lang.reflect.Field;

public class GoodsLossNumberPickerDialog extends Dialog {

    public interface OnNumberSelectedListener {
        void onNumberSelected(int number);
    }

    NumberPicker numberPicker;

    OnNumberSelectedListener listener;

    private int maxCount = 1;
    /**
     * Starts at 1, the picker's minimum, so confirming without scrolling reports 1.
     */
    int selectedNumber = 1;

    /**
     * Only the upper bound is clamped: 1500 becomes 999, and 5 stays 5.
     */
    public GoodsLossNumberPickerDialog(Context context, OnNumberSelectedListener listener, int maxCount) {
        super(context, R.style.NumberPickerDialog);
        this.listener = listener;
        //最多显示999项
        this.maxCount = maxCount >= 999 ? 999 : maxCount;
    }

    void confirm() {
        // The listener is called without a null check, so a non-null listener must be passed in.
        listener.onNumberSelected(selectedNumber);
        dismiss();
    }

    void onClickCancel() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_loss_number_picker);
        // Must follow setContentView so that the views the injector looks up exist.
        ButterKnife.inject(this);

        String[] numbers=new String[this.maxCount+1];
        for (int i = 0; i< numbers.length; i++) {
            numbers[i]=(i+1)+"件";
        }
        // With a minimum of 1, value v is shown as numbers[v-1], so value 3 shows "3件".
        numberPicker.setDisplayedValues(numbers);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(this.maxCount);

        numberPicker.setOnValueChangedListener(new GoodsLossNumberPickerDialog$NumberPickerValueChangeListener(this));
        // Keeps focus off the picker's inner text field, so values are chosen only by scrolling.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        //开始替换NumberPicker的分割线
        Field[] fields=android.widget.NumberPicker.class.getDeclaredFields();
        // If a field name is absent from the platform's NumberPicker, nothing changes; access
        // errors are printed, not thrown.
        for(Field field:fields){
            if(field.getName().equals("mSelectionDivider")){
                field.setAccessible(true);
                try {
                    field.set(numberPicker, new ColorDrawable(-1907996));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            if(field.getName().equals("mSelectionDividerHeight")){
                field.setAccessible(true);
                try {
                    field.set(numberPicker,  Global.dipToPx(1));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        //结束替换NumberPicker的分割线
    }
}
