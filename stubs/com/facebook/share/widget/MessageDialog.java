// Stand-in for Facebook's share SDK: starts Messenger with link content.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class MessageDialog {
	private final Activity activity;
	private int requestCode;

	public MessageDialog(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Ignores contentType and checks only that the Messenger package is installed.
	 */
	public static boolean canShow(Class<?> contentType) {
		try {
			ActivityThread.currentApplication().getPackageManager().getPackageInfo("com.facebook.orca", 0);
			return true;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void registerCallback(CallbackManager manager, FacebookCallback<Sharer.Result> callback, int requestCode) {
		this.requestCode = requestCode;
		registerCallback(manager, callback);
	}

	/**
	 * Keys on requestCode, which is 0 unless the three-argument overload set it; the SDK uses its
	 * own default code.
	 */
	public void registerCallback(CallbackManager manager, FacebookCallback<Sharer.Result> callback) {
		manager.callbacks.put(requestCode, callback);
	}

	public void show(ShareLinkContent content) {
		if (!canShow(ShareLinkContent.class)) {
			throw new FacebookException("Messenger is not installed");
		}
		activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setPackage("com.facebook.orca")
				.putExtra(Intent.EXTRA_TEXT, content.contentUrl + " " + content.shareHashtag.hashtag)
				.putExtra("pageId", content.pageId), requestCode);
	}
}
