/*
 * Shows recent feedback in a two-line ListView and sends new feedback typed into the input field.
 * onCreate binds the views and connects the adapter and send button, then requests the list. The
 * adapter always reads the feedbacks field, which a load replaces and a successful send appends
 * to. Both requests report failures through MyToasts and leave the list unchanged.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.FeedbackRecentlyRequest;
import com.peltavel.zjdj.http.request.SendFeedbackReq;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.FeedbackRecentlyResult;
import com.peltavel.zjdj.model.FeedbackDetail;
import com.peltavel.zjdj.utils.MyToasts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈：列出最近的反馈和客服回复，发送新的反馈
 */
public class FeedbackActivity extends MainNoMoreBaseActivity {

    ListView listView;
    EditText inputView;

    /**
     * Starts empty so the adapter can count before the first response. The load swaps in the
     * response's list object instead of copying into this one.
     */
    List<FeedbackDetail> feedbacks = new ArrayList<>();

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return feedbacks.size();
        }

        @Override
        public Object getItem(int position) {
            return feedbacks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Uses the platform two-line item, with sender and time in text1 and content in
                // text2. Both are rewritten on every call, so recycled rows keep no stale text.
                convertView = LayoutInflater.from(FeedbackActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            // Any type other than 2 shows uname, or the fixed fallback label when uname is empty.
            // Type 2 always shows its fixed label.
            FeedbackDetail item = feedbacks.get(position);
            // 类型 1：用户、2：客服；时间戳是秒
            String name = item.type == 2 ? "客服" : (TextUtils.isEmpty(item.uname) ? "我" : item.uname);
            // A created of 1,500,000,000 seconds becomes 1,500,000,000,000 ms, which is then
            // formatted to the minute in the device time zone.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.created * 1000L));
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(name + "  " + time);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.content);
            return convertView;
        }
    };

    /**
     * 最近的反馈，从头取 20 条
     */
    private void loadFeedback() {
        FeedbackRecentlyRequest request = new FeedbackRecentlyRequest(0, 20, new Response.Listener<FeedbackRecentlyResult>() {
            @Override
            public void onResponse(FeedbackRecentlyResult result) {
                // A null feedback field keeps the current list, including anything sent before the
                // load returned.
                if (result.feedback != null) {
                    feedbacks = result.feedback;
                }
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToasts.showError(error);
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }

    void sendFeedback() {
        // Trimmed first, so input of only spaces counts as empty.
        final String content = inputView.getText().toString().trim();
        // 空内容不发送
        if (TextUtils.isEmpty(content)) {
            Toasts.showWarning("请输入反馈内容");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        SendFeedbackReq req = new SendFeedbackReq(params, new Response.Listener<BaseResult>() {
            @Override
            public void onResponse(BaseResult response) {
                Toasts.showSuccess("反馈已发送");
                // Cleared only after the server accepts, so a failed send keeps the text for
                // another try.
                inputView.setText("");
                // 发送成功的反馈加到列表末尾
                FeedbackDetail item = new FeedbackDetail();
                // Built locally rather than reloaded: type 1, the sent content and the current
                // time in seconds. uname stays unset, so the row shows the fallback label.
                item.type = 1;
                item.content = content;
                item.created = System.currentTimeMillis() / 1000L;
                feedbacks.add(item);
                adapter.notifyDataSetChanged();
                // Scrolls to the new last row; with 5 items the selection is position 4.
                listView.setSelection(feedbacks.size() - 1);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                MyToasts.showError(err);
            }
        });
        ZJDJApp.getRequestQueue().add(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle("意见反馈");

        listView = (ListView) findViewById(R.id.feedback_list);
        inputView = (EditText) findViewById(R.id.feedback_input);
        listView.setAdapter(adapter);
        findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });

        // Runs after the adapter is set, so the response's notify reaches the ListView.
        loadFeedback();
    }
}
