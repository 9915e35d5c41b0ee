/*
 * Plays Unity's part in a share. It sets up a Robolectric activity as the current Unity activity
 * and shares through FacebookMessengerHelper. It then replays Messenger's answer into that
 * activity so that the helper's registered callback runs. startUnity must run before share, and
 * share before messengerAnswers.
 */
package com.obdaren.facebookmessengerhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start, playing Unity's part in a share: mvn test -Dtest=UnityExample
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	/**
	 * Forwards each activity result to the helper's callback manager; without this, the share
	 * callback never runs and Unity gets no result.
	 */
	public static class UnityActivity extends Activity {
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			FacebookMessengerHelper.callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	static Activity startUnity(boolean messengerInstalled) {
		Activity activity = Robolectric.setupActivity(UnityActivity.class);
		UnityPlayer.currentActivity = activity;
		// A new manager on each start drops any callbacks registered by earlier shares.
		FacebookMessengerHelper.callbackManager = new CallbackManager();
		if (messengerInstalled) {
			// Registering this package is what makes MessageDialog.canShow return true.
			shadowOf(activity.getPackageManager()).addPackage("com.facebook.orca");
		}
		return activity;
	}

	static void messengerAnswers(Activity activity, int resultCode, Intent data) {
		// Replays the pending intent that was started for a result, so its request code reaches
		// onActivityResult; this throws if nothing was started.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
	}

	static String share() {
		return FacebookMessengerHelper.ShareToMessengerNormal("T", "S", "https://a.com/i.png", "B", "https://a.com");
	}

	@Test
	public void run() {
		// Sends the log to standard output, so the message meant for Unity is printed.
		ShadowLog.stream = System.out;
		Activity activity = startUnity(true);
		FacebookMessengerHelper.setFacebookMessengerPageId("42");
		System.out.println("returned: " + share());
		// RESULT_OK with a postId makes CallbackManager call onSuccess.
		messengerAnswers(activity, Activity.RESULT_OK, new Intent().putExtra("postId", "1"));
	}
}
