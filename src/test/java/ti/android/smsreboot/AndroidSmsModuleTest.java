/*
 * Robolectric tests for AndroidSmsModule. Each test starts AviatorActivity, builds a fresh module
 * and records every complete event as a success, result and resultMessage triple. The tests cover
 * the SEND_SMS permission request and its single callback, sending text through SmsManager, how
 * SMS_SENT and SMS_DELIVERED result codes turn into complete events, and that a module recreated
 * after its activity is destroyed does not report twice.
 */
package ti.android.smsreboot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.calsato.aviatorapp.AviatorActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;

// Plays the app's JavaScript, which loads the module while AviatorActivity runs.
@RunWith(RobolectricTestRunner.class)
public class AndroidSmsModuleTest
{
	private ActivityController<AviatorActivity> controller;
	private AviatorActivity activity;
	private AndroidSmsModule module;
	/**
	 * Holds one entry per complete event in firing order. JUnit builds a new test instance per
	 * test, but a second load() call within one test does not clear it, so the recreation test
	 * sees events from both modules.
	 */
	private final List<List<Object>> events = new ArrayList<List<Object>>();

	@Before
	public void load()
	{
		controller = Robolectric.buildActivity(AviatorActivity.class).setup();
		activity = controller.get();
		module = new AndroidSmsModule();
		// The module is built after setup(), so the activity it reaches through the application's
		// current activity already exists.
		module.addEventListener("complete", (krollObject, e) -> events.add(List.of(e.get("success"), e.get("result"), e.get("resultMessage"))));
	}

	@Test
	public void requestsSmsPermissionAndAnswersTheCallback()
	{
		// A fresh Robolectric application starts with SEND_SMS not granted.
		assertFalse(module.hasSmsPermission());
		List<KrollDict> answers = new ArrayList<KrollDict>();
		module.requestSmsPermissions((krollObject, answer) -> answers.add(answer));
		// The request must come from this activity with code 101 and ask for SEND_SMS alone.
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(101, request.requestCode);
		assertArrayEquals(new String[] {Manifest.permission.SEND_SMS}, request.requestedPermissions);

		// Granting in the shadow application is what makes hasSmsPermission true afterwards; the
		// result callback alone does not change Robolectric's permission state.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
		activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		// The result is delivered twice on purpose: the callback must answer only the first one,
		// so answers stays at size 1.
		activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(module.hasSmsPermission());
		assertEquals(1, answers.size());
		assertEquals(true, answers.get(0).get("success"));
	}

	@Test
	public void sendsTheTextThroughSmsManager()
	{
		module.sendSMS("5551234", "Need help");
		// ShadowSmsManager records the last sendTextMessage call, so this checks the arguments the
		// module passed without sending anything.
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5551234", sent.getDestinationAddress());
		assertEquals("Need help", sent.getText());
	}

	@Test
	public void reportsSentAndDeliveredStatusAsCompleteEvents()
	{
		broadcast("SMS_SENT", Activity.RESULT_OK);
		broadcast("SMS_SENT", SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		broadcast("SMS_DELIVERED", Activity.RESULT_OK);
		broadcast("SMS_DELIVERED", Activity.RESULT_CANCELED);
		// This broadcast adds no event, because delivery with a generic failure code is expected
		// to be ignored; five broadcasts therefore give the four entries below.
		broadcast("SMS_DELIVERED", SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals(List.of(
			List.of(true, AndroidSmsModule.SENT, "Message sent"),
			List.of(false, AndroidSmsModule.FAILED, "Message delivery failed"),
			List.of(true, AndroidSmsModule.DELIVERED, "Message delivered"),
			List.of(false, AndroidSmsModule.CANCELLED, "Operation canceled")), events);
	}

	@Test
	public void reportsOnceWhenTheModuleIsCreatedAgainAfterItsActivityIsDestroyed()
	{
		// Destroying the activity and calling load() again builds a second activity and module.
		// One SMS_SENT must still give exactly one event, so the first module's listener must no
		// longer be reached.
		controller.destroy();
		load();
		broadcast("SMS_SENT", Activity.RESULT_OK);
		assertEquals(List.of(List.of(true, AndroidSmsModule.SENT, "Message sent")), events);
	}

	private void broadcast(String action, int resultCode)
	{
		// An ordered broadcast carries the initial result code, which receivers read with
		// getResultCode; this is how each status reaches the module.
		activity.sendOrderedBroadcast(new Intent(action), null, null, null, resultCode, null, null);
		// Robolectric queues broadcast delivery on the main looper, so idling it runs the
		// receivers before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
