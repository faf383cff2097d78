/*
 * Signs an order string if it has no signature yet, runs the payment SDK on a worker thread, and
 * reports the parsed result through a callback on the main thread. pay appends the URL-encoded
 * signature and the sign-type parameter. A background thread then calls PayTask.pay and posts the
 * raw result string in a Message. That Message goes to a Handler bound to the activity's main
 * looper, which parses the string with PayResult and invokes AlipayResult.onResult. Callers
 * therefore always receive the outcome on the UI thread, never on the worker thread.
 */
package com.peltavel.zjdj.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * AlipayUtil.
 */
public class Alipay {
	// 支付宝支付宝商户密钥
	private static final String PRIVATE = "YOUR_RSA_PRIVATE_KEY";

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	// 支付结果回调, 成功与否
	public interface AlipayResult {
		public void onResult(boolean success, String resultStatus, String resultInfo);
	}

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public static void pay(final Activity activity, String orderInfo, AlipayResult callback) {
		// 未签名时补上签名及签名方式
		if (!orderInfo.contains("&sign=")) {
			String sign = sign(orderInfo);
			// If URL encoding throws, the exception is only printed and the unencoded signature is
			// still appended below.
			try {
				// 对sign 做URL编码
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Produces orderInfo&sign="<encoded signature>"&sign_type="RSA", the quoted form the
			// SDK receives as payInfo.
			orderInfo += "&sign=" + "\"" + sign + "\"" + "&" + getSignTypeParam();
		}

		final String payInfo = orderInfo;
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// PayTask.pay blocks until the payment flow returns, which is why it runs on this
				// worker thread rather than the caller's.
				PayTask alipay = new PayTask(activity);
				String result = alipay.pay(payInfo);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				// A fresh handler per call binds to the activity's main looper, so the callback
				// runs on the UI thread even though the message is sent from the worker.
				new PayResultHandler(activity, callback).sendMessage(msg);
			}
		};

		// 在新线程中调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public static String getSignTypeParam() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content  待签名订单信息
	 */
	public static String sign(String content) {
		return SignUtils.sign(content, PRIVATE);
	}

	/**
	 * 处理支付结果
	 */
	private static class PayResultHandler extends Handler {
		private Activity activity;
		private AlipayResult callback;

		public PayResultHandler(final Activity activity, AlipayResult callback) {
			super(activity.getMainLooper());
			this.activity = activity;
			this.callback = callback;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResultInfo();

				String resultStatus = payResult.getResultStatus();
				String result = payResult.getResult();

				// Only "9000" reports success; every other status, including "8000" and a null
				// status (TextUtils.equals tolerates null), reports false.
				if (TextUtils.equals(resultStatus, "9000")) {
					this.callback.onResult(true, resultStatus, result);
				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					// "8000" 时同样按未成功回调
					if (TextUtils.equals(resultStatus, "8000")) {
					}
					this.callback.onResult(false, resultStatus, result);
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(this.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		}
	};
}
