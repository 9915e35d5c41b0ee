/*
 * Each test shares through FacebookMessengerHelper on a fresh Robolectric activity and checks two
 * things: what ShareToMessengerNormal returns at once, and the message that later reaches the log
 * under the Unity tag. A test resets the helper's shared instance and starts an activity with or
 * without the Messenger package. It then shares and feeds Messenger's answer back as an activity
 * result.
 */
package com.obdaren.facebookmessengerhelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FacebookMessengerHelperTest {
	private Activity activity;

	private String share(boolean messengerInstalled) {
		// The shared instance keeps its first activity.
		ReflectionHelpers.setStaticField(FacebookMessengerHelper.class, "_instance", null);
		// The log is cleared because unityGot reads only the first Unity entry, so a second share
		// in one test would otherwise read the earlier result.
		ShadowLog.clear();
		activity = UnityExample.startUnity(messengerInstalled);
		return UnityExample.share();
	}

	private String unityGot() {
		// Strips the game object and method names, leaving the bracketed message, for example
		// "(true)".
		return ShadowLog.getLogsForTag("Unity").get(0).msg.replace("_FacebookMessengerMessageReceiver.OnShareResult", "");
	}

	@Test
	public void sharesToMessengerAndReportsSuccess() {
		FacebookMessengerHelper.setFacebookMessengerPageId("page-7");
		assertEquals("true", share(true));
		Intent sent = shadowOf(activity).peekNextStartedActivityForResult().intent;
		// The text extra is the link, a space and then the hashtag.
		assertEquals("https://a.com #TestPiggyGo", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("page-7", sent.getStringExtra("pageId"));
		UnityExample.messengerAnswers(activity, Activity.RESULT_OK, new Intent());
		assertEquals("(true)", unityGot());
	}

	@Test
	public void cancelAndErrorReportFalse() {
		share(true);
		UnityExample.messengerAnswers(activity, Activity.RESULT_CANCELED, null);
		assertEquals("(false)", unityGot());
		share(true);
		// A cancel that carries an error extra goes to onError instead of onCancel, and that also
		// yields false.
		UnityExample.messengerAnswers(activity, Activity.RESULT_CANCELED, new Intent().putExtra("error", "x"));
		assertEquals("(false)", unityGot());
	}

	@Test
	public void withoutMessengerReportsUninstalled() {
		assertEquals("false", share(false));
		assertEquals("(uninstalled)", unityGot());
		// No activity was started, so messengerAnswers has no intent to answer.
		assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
	}
}
