// Stand-in for Facebook's SDK: hands activity results to callbacks by request code.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.Sharer;

import java.util.HashMap;

public class CallbackManager {
	public final HashMap<Integer, FacebookCallback<Sharer.Result>> callbacks = new HashMap<>();

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An unregistered request code throws here; the SDK returns false instead.
		FacebookCallback<Sharer.Result> callback = callbacks.get(requestCode);
		if (resultCode == Activity.RESULT_OK) {
			callback.onSuccess(new Sharer.Result(data.getStringExtra("postId")));
		} else if (data != null && data.hasExtra("error")) {
			callback.onError(new FacebookException(data.getStringExtra("error")));
		} else {
			callback.onCancel();
		}
	}
}
