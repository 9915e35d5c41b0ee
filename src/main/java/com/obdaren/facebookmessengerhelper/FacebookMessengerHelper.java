/*
 * Shares a link to Messenger from a Unity Android game through the Facebook SDK's MessageDialog
 * and reports the outcome to a Unity object by UnitySendMessage. A lazily created singleton holds
 * the dialog, built on Unity's current activity, and registers a result callback with the static
 * CallbackManager. ShareToMessengerNormal builds link content with the configured page id and a
 * hashtag, shows the dialog and returns a string at once. The actual share outcome arrives later,
 * asynchronously, as "true" or "false". Registration uses whatever callbackManager holds at that
 * moment, so its value at the first instance() call matters.
 */
package com.obdaren.facebookmessengerhelper;

import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;

public class FacebookMessengerHelper {
	public static String _fbMessengerPageId = "YOUR_FACEBOOK_PAGE_ID";

	public static void setFacebookMessengerPageId(String id) {
		_fbMessengerPageId = id;
	}

	public static String getFacebookMessengerPageId() {
		return _fbMessengerPageId;
	}

	/**
	 * Passed along with the singleton's callback when it is first registered in instance().
	 */
	private static final int SHARE_TO_MESSENGER_REQUEST_CODE = 1001;

	public ShareToMessengerNormalCallback shareToMessengerCallback;
	public MessageDialog dialog;
	/**
	 * Every registration in this class uses this manager, and this class only reads it and never
	 * assigns it.
	 */
	public static CallbackManager callbackManager;

	private static FacebookMessengerHelper _instance = null;

	public FacebookMessengerHelper() {
		this.shareToMessengerCallback = new ShareToMessengerNormalCallback();

		this.dialog = new MessageDialog(com.unity3d.player.UnityPlayer.currentActivity);
	}

	/**
	 * The callback is registered only on first creation, so later changes to callbackManager do
	 * not reach this registration.
	 */
	public static FacebookMessengerHelper instance() {
		if (FacebookMessengerHelper._instance == null) {
			FacebookMessengerHelper._instance = new FacebookMessengerHelper();
			FacebookMessengerHelper._instance.dialog.registerCallback(FacebookMessengerHelper.callbackManager,
					FacebookMessengerHelper._instance.shareToMessengerCallback, SHARE_TO_MESSENGER_REQUEST_CODE);
		}

		return FacebookMessengerHelper._instance;
	}
	 /**
	  * Names of the Unity GameObject and method that receive every result string below.
	  */
	 public final static String RECEIVER_OBJECT_NAME = "_FacebookMessengerMessageReceiver";
	 public final static String RECEIVER_METHOD_NAME = "OnShareResult";

	 public final static String RESULT_TRUE="true";
	 public final static String RESULT_FALSE="false";
	 public final static String RESULT_UNINSTALLED="uninstalled";

	public class ShareToMessengerNormalCallback implements FacebookCallback<Sharer.Result> {

		@Override
		public void onSuccess(Sharer.Result result) {
			com.unity3d.player.UnityPlayer.UnitySendMessage(RECEIVER_OBJECT_NAME, RECEIVER_METHOD_NAME, RESULT_TRUE);
			Log.d("MessengerUnity", "ShareToMessengerNormalCallback: onSuccess : postId=" + result.getPostId());
		}

		@Override
		public void onCancel() {
			Log.d("MessengerUnity", "ShareToMessengerNormalCallback: onCancel");
			com.unity3d.player.UnityPlayer.UnitySendMessage(RECEIVER_OBJECT_NAME, RECEIVER_METHOD_NAME, RESULT_FALSE);
		}

		@Override
		public void onError(FacebookException e) {
			Log.d("MessengerUnity", "ShareToMessengerNormalCallback: onError:" + e.toString());
			com.unity3d.player.UnityPlayer.UnitySendMessage(RECEIVER_OBJECT_NAME, RECEIVER_METHOD_NAME, RESULT_FALSE);
		}

	}

	/**
	 * The returned string only tells whether the dialog was shown. For example, "true" means the
	 * dialog opened, and the share outcome follows through the callback.
	 */
	public static String ShareToMessengerNormal(String mtitle, String stitle, String imageurl, String buttontext,
			String sharelink) {
		Log.d("MessengerUnity", "ShareToMessengerNormal: Start");

		ShareHashtag hashTag = new ShareHashtag.Builder().setHashtag("#TestPiggyGo").build();

		ShareLinkContent shareContent = new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(sharelink)).setPageId(_fbMessengerPageId)
				.setShareHashtag(hashTag).build();

		if (MessageDialog.canShow(ShareLinkContent.class)) {

			// Registers a fresh callback on each call, reporting results exactly as
			// ShareToMessengerNormalCallback does.
			instance().dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

				@Override
				public void onSuccess(Sharer.Result result) {
					com.unity3d.player.UnityPlayer.UnitySendMessage(RECEIVER_OBJECT_NAME, RECEIVER_METHOD_NAME, RESULT_TRUE);
					Log.d("MessengerUnity", "ShareToMessengerNormalCallback: onSuccess : postId=" + result.getPostId());
				}

				@Override
				public void onCancel() {
					Log.d("MessengerUnity", "ShareToMessengerNormalCallback: onCancel");
					com.unity3d.player.UnityPlayer.UnitySendMessage(RECEIVER_OBJECT_NAME, RECEIVER_METHOD_NAME, RESULT_FALSE);
				}

				@Override
				public void onError(FacebookException e) {
					Log.d("MessengerUnity", "ShareToMessengerNormalCallback: onError:" + e.toString());
					com.unity3d.player.UnityPlayer.UnitySendMessage(RECEIVER_OBJECT_NAME, RECEIVER_METHOD_NAME, RESULT_FALSE);
				}

			});

			instance().dialog.show(shareContent);
			return RESULT_TRUE;
		}else {
			// When the dialog cannot show link content, Unity receives "uninstalled" immediately
			// and the caller gets "false".
			com.unity3d.player.UnityPlayer.UnitySendMessage(RECEIVER_OBJECT_NAME, RECEIVER_METHOD_NAME, RESULT_UNINSTALLED);
			Log.e("MessengerUnity", "ShareToMessengerNormal: MessageDialog.canShow = false");

			try {
				instance().dialog.show(shareContent);
			} catch (Exception e) {
				Log.e("MessengerUnity", e.getMessage() + e.getStackTrace().toString());
			}

			return RESULT_FALSE;
		}

	}
}
