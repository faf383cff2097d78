/*
 * Screen for editing one text value. The starting text, the title and an optional length limit
 * come from the launching intent's extras, and the confirm action returns the edited text as the
 * activity result. onCreate injects the views before loadExtras reads and configures them.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.adapter.TextWatcherAdapter;
import com.peltavel.zjdj.base.MainHasMoreBaseActivity;

public class EditActivity extends MainHasMoreBaseActivity {
    EditText inputContentEdit;
    TextView textLength;
    private String title;
    private String inputText;
    int maxLength;

    /**
     * Needs the injected views. A positive max_length shows a live count label and allows one line
     * per 20 characters. Otherwise, including a missing key, which reads as 0, input is capped at
     * 20 characters on a single line.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        inputText = bundle.getString("input_text");
        if (title != null && !title.trim().equals("")) {
            setTitle(title);
            inputContentEdit.setHint("请输入" + title);
        }
        if ("(未设置)".equals(inputText)) {
            inputContentEdit.setText("");
        } else if (inputText != null) {
            inputContentEdit.setText(inputText);
        }
        // Puts the cursor after the loaded text.
        inputContentEdit.setSelection(inputContentEdit.getText().length());
        maxLength = bundle.getInt("max_length");

        if (maxLength > 0) {
            textLength.setVisibility(View.VISIBLE);
            textLength.setText(inputContentEdit.length() + "/" + maxLength);
            // one line per 20 characters, rounded up
            int maxLines = (maxLength+19) / 20;
            // For example, max_length 50 gives (50+19)/20 = 3 lines.
            inputContentEdit.setMaxLines(maxLines);

            inputContentEdit.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    textLength.setText(inputContentEdit.length() + "/" + maxLength);
                }
            });

        } else {
            maxLength = 20;
            textLength.setVisibility(View.GONE);
            inputContentEdit.setMaxLines(1);
        }

        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        inputContentEdit.setFilters(filters);
    }

    @Override
    public void onMoreClicked() {
        // Hands the current text back under the key "datas" with RESULT_OK, then closes the
        // screen.
        Intent intent = new Intent();
        intent.putExtra("datas", inputContentEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);
        setConfirmText("完成");

        ButterKnife.inject(this);

        loadExtras();
    }
}
