/*
 * Sends text messages through SmsManager and reports their outcome to script code as "complete"
 * events. Creating a module registers two broadcast receivers on the application context, one for
 * each result action. sendSMS attaches pending broadcasts with those same actions, so the system's
 * later sent and delivered reports reach these receivers, which turn the result code into an event
 * dictionary. The receiver list is static and shared, so each new module first unregisters the
 * previous module's receivers.
 */
package ti.android.smsreboot;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SmsManager;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBaseActivity;

public class AndroidSmsModule extends KrollModule
{

	// Standard Debugging variables
	private static final String LCAT = "SmsModule";
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Action strings shared by the pending intents in sendSMS and the receiver filters; changing
	 * only one side stops events from arriving.
	 */
	private static final String MESSAGE_SENT = "SMS_SENT";
	private static final String MESSAGE_DELIVERED = "SMS_DELIVERED";

	// Result codes reported in "complete" events
	public static final int SENT = 0;
	public static final int DELIVERED = 1;
	public static final int CANCELLED = -1;
	public static final int FAILED = -2;

	// The receivers of the module created last, released when the module is created again
	private static BroadcastReceiver[] receivers = {};

	public AndroidSmsModule()
	{
		super();
		setupIntentReceivers();
	}

	// Called from the application's onCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
		// A new application holds none of them yet
		receivers = new BroadcastReceiver[0];

	}

	void setupIntentReceivers()
	{

		Context appContext = TiApplication.getInstance();
		// On the first construction after onAppCreate the array is empty, so this loop does
		// nothing.
		for (BroadcastReceiver receiver : receivers)
		{
			appContext.unregisterReceiver(receiver);
		}

		// SMS was sent
		BroadcastReceiver messageSent = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				KrollDict event;
				switch (getResultCode())
				{
				case Activity.RESULT_OK:
					// SMS sent OK

					event = createEventObject(true, SENT, "Message sent");
					Log.d(LCAT, "message sent");
					fireEvent("complete", event);
					break;
				// Any code other than RESULT_OK is reported as FAILED (-2) with success false.
				default:
					event = createEventObject(false, FAILED, "Message delivery failed");
					Log.d(LCAT, "message sending failure");
					fireEvent("complete", event);
					break;
				}
			}
		};

		appContext.registerReceiver(messageSent, new IntentFilter(MESSAGE_SENT));

		BroadcastReceiver deliveredMessage = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				KrollDict event;
				// Only the OK and canceled codes produce an event; any other result code fires
				// nothing.
				switch (getResultCode())
				{
				case Activity.RESULT_OK:
					event = createEventObject(true, DELIVERED, "Message delivered");
					Log.d(LCAT, "message delivered");
					fireEvent("complete", event);
					break;
				case Activity.RESULT_CANCELED:
					event = createEventObject(false, CANCELLED, "Operation canceled");
					Log.d(LCAT, "message delivering failure");
					fireEvent("complete", event);
					break;
				}
			}
		};

		appContext.registerReceiver(deliveredMessage, new IntentFilter(MESSAGE_DELIVERED));
		// Remembered so the next module created can unregister exactly these two receivers.
		receivers = new BroadcastReceiver[] {messageSent, deliveredMessage};
	}

	/**
	 * Builds the payload of every "complete" event; for example, a delivered report gives success
	 * true, result 1 and resultMessage "Message delivered".
	 */
	public KrollDict createEventObject(boolean success, int result, String resultMessage)
	{
		KrollDict event = new KrollDict();
		event.put("success", success);
		event.put("result", result);
		event.put("resultMessage", resultMessage);
		return event;
	}

	public boolean hasSmsPermission()
	{
		// Below Android 6.0 permissions are granted at install time, so no runtime check is
		// needed.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}		
		return TiApplication.getInstance().getCurrentActivity().checkSelfPermission(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
	}

	public void requestSmsPermissions(@Kroll.argument(optional = true) KrollFunction permissionCallback)
	{
		// The module's Kroll object is stored as the callback context only when no callback is
		// stored yet, while the new callback always replaces the old one.
		if (TiBaseActivity.cameraPermissionCallback == null)
		{
			TiBaseActivity.cameraCallbackContext = getKrollObject();
		}
		TiBaseActivity.cameraPermissionCallback = permissionCallback;

		Activity currentActivity = TiApplication.getInstance().getCurrentActivity();
		currentActivity.requestPermissions(new String[] {Manifest.permission.SEND_SMS}, 101);
	}

	public void sendSMS(String recipient, String messageBody)
	{
		// ---sends an SMS message to another device---

		Activity currentActivity = this.getActivity();

		// Both PendingIntents use request code 0 and stay distinct because their actions differ.
		Intent sentIntent = new Intent(MESSAGE_SENT);
		Intent deliveredIntent = new Intent(MESSAGE_DELIVERED);

		PendingIntent sentPI = PendingIntent.getBroadcast(currentActivity, 0,
				sentIntent, 0);

		PendingIntent deliveredPI = PendingIntent.getBroadcast(currentActivity, 0,
				deliveredIntent, 0);

		SmsManager sms = SmsManager.getDefault();
		// A null service center address uses the default one; results arrive later through the
		// receivers, so nothing is returned here.
		sms.sendTextMessage(recipient, null, messageBody, sentPI, deliveredPI);
	}

}
