/*
 * Tests the mainmenu activity under Robolectric by setting fake telephony, build, storage and
 * network values through shadows, then building the activity and reading the text it writes into
 * the info view. Every report() or value() call builds a fresh activity through start(), so shadow
 * values must be set before the read they should affect. The report is a run of label lines, each
 * ending in a space, with the value on the following line. cases() runs a table of inputs through
 * one setter and checks the value shown for each.
 */
package melraria.com.mymobileinfo;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.net.NetworkInfo.State.CONNECTED;
import static android.net.NetworkInfo.State.DISCONNECTED;
import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.function.IntConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MainmenuTest {

	/**
	 * Wraps the application's TelephonyManager, so values set on this field reach any activity
	 * built later in the same test.
	 */
	private final ShadowTelephonyManager phone = shadowOf(
			RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));

	/**
	 * setup() takes the activity through its lifecycle to the resumed state, which fills the info
	 * view.
	 */
	private mainmenu start() {
		return Robolectric.buildActivity(mainmenu.class).setup().get();
	}

	private String report() {
		return ((TextView) start().findViewById(R.id.info)).getText().toString();
	}

	/**
	 * Returns the line after the one that equals the label plus a space, so the text "Country
	 * \nin" gives "in" for "Country"; if no line matches, it fails with the label as the message.
	 */
	private String value(String label) {
		String[] lines = report().split("\n");
		for (int i = 0; i < lines.length; i++)
			if (lines[i].equals(label + " "))
				return lines[i + 1];
		throw new AssertionError(label);
	}

	/** A null state leaves the device without that network, as on a WiFi-only tablet. */
	private void connect(int type, NetworkInfo.State state) {
		// Registers an available network of the given type, with subtype 0, in the given state; a
		// null state registers no network for that type.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setNetworkInfo(type, state == null ? null
						: ShadowNetworkInfo.newInstance(null, type, 0, true, state));
	}

	@Test
	public void reportListsEveryLabelWithItsValueInOrder() {
		phone.setLine1Number("5550100");
		ShadowBuild.setModel("Pixel 9");
		ShadowBuild.setManufacturer("Acme");
		phone.setDeviceId("356938035643809");
		phone.setSimSerialNumber("8991101200003204510");
		phone.setNetworkCountryIso("in");
		phone.setDeviceSoftwareVersion("07");
		phone.setVoiceMailNumber("+15550199");
		phone.setNetworkOperatorName("Airtel");
		// Pairs of label and value in report order; Android Version, Device, Supported Network and
		// memory are left at their shadow defaults.
		String[] expected = { "Mobile Number", "5550100", "Mobile Model", "Pixel 9",
				"Manufacturer", "Acme", "Android Version", Build.VERSION.RELEASE, "IMEI Number",
				"356938035643809", "SIM Serial Number", "8991101200003204510", "Device",
				Build.DEVICE, "Country", "in", "Software Version", "07", "Voice Mail Number",
				"+15550199", "Mobile Type", "GSM", "Is mobile in roaming?", "NO", "Sim Status",
				"READY", "Mobile Network Operator", "Airtel", "Supported Network", "Unknown",
				"Current Network Connection", "MOBILE NETWORK", "Available Mobile Memory", "0 B" };
		// Rebuilds the exact report format, so "Country" and "in" become "Country \nin\n\n".
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < expected.length; i += 2)
			text.append(expected[i]).append(" \n").append(expected[i + 1]).append("\n\n");
		assertEquals(text.toString(), report());
	}

	@Test
	public void freeMemoryIsAvailableBlocksTimesBlockSizeBeyondInt() {
		// 1,000,000 available blocks of 4096 bytes is 4,096,000,000 bytes, more than
		// Integer.MAX_VALUE (2,147,483,647), so the expected size is worked out in long.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000000, 1000000, 1000000);
		mainmenu activity = start();
		assertEquals(Formatter.formatFileSize(activity, 1000000L * 4096),
				activity.getFreePhoneMemorySize());
	}

	@Test
	public void optionsMenuHoldsSettingsAndHandlesIt() {
		mainmenu activity = start();
		// The PopupMenu serves only as a source of an empty Menu for onCreatePanelMenu to fill.
		Menu menu = new PopupMenu(activity, null).getMenu();
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0)));
		// An item with id 7 is not handled, so selecting it must return false.
		assertFalse(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
				menu.add(0, 7, 0, "other")));
	}

	@Test
	public void backFinishesTheScreen() {
		mainmenu activity = start();
		// Back is handled on the up event that follows a down event, so both are sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	/**
	 * inputs and shown are matched by index, and each check rebuilds the activity after its setter
	 * runs.
	 */
	private void cases(String label, IntConsumer set, int[] inputs, String... shown) {
		for (int i = 0; i < inputs.length; i++) {
			set.accept(inputs[i]);
			assertEquals(shown[i], value(label));
		}
	}

	@Test
	public void phoneTypes() {
		// PHONE_TYPE_SIP gets no name of its own and shows as the text "null".
		cases("Mobile Type", phone::setPhoneType,
				new int[] { PHONE_TYPE_GSM, PHONE_TYPE_CDMA, PHONE_TYPE_NONE, PHONE_TYPE_SIP },
				"GSM", "CDMA", "UNKNOWN", "null");
	}

	@Test
	public void simStates() {
		cases("Sim Status", phone::setSimState, new int[] { SIM_STATE_UNKNOWN, SIM_STATE_ABSENT,
				SIM_STATE_PIN_REQUIRED, SIM_STATE_PUK_REQUIRED, SIM_STATE_NETWORK_LOCKED,
				SIM_STATE_READY, SIM_STATE_CARD_IO_ERROR }, "UNKNOWN", "SIM ABSENT",
				"PIN REQUIRED", "PUK REQUIRED", "NETWORK LOCKED", "READY", "null");
	}

	@Test
	public void networkGenerations() {
		cases("Supported Network", phone::setNetworkType,
				new int[] { NETWORK_TYPE_GPRS, NETWORK_TYPE_UMTS, NETWORK_TYPE_LTE, NETWORK_TYPE_NR },
				"2G", "3G", "4G", "Unknown");
	}

	@Test
	public void connectionPrefersMobileThenWifi() {
		// With both networks connected, mobile is reported; WiFi shows only once mobile is down or
		// absent.
		connect(TYPE_MOBILE, CONNECTED);
		connect(TYPE_WIFI, CONNECTED);
		assertEquals("MOBILE NETWORK", value("Current Network Connection"));
		connect(TYPE_MOBILE, DISCONNECTED);
		assertEquals("WiFi", value("Current Network Connection"));
		connect(TYPE_WIFI, DISCONNECTED);
		assertEquals("No Connection", value("Current Network Connection"));
		connect(TYPE_MOBILE, null);
		connect(TYPE_WIFI, CONNECTED);
		assertEquals("WiFi", value("Current Network Connection"));
		connect(TYPE_WIFI, null);
		assertEquals("No Connection", value("Current Network Connection"));
	}

	@Test
	public void roamingAndMissingVoiceMail() {
		phone.setIsNetworkRoaming(true);
		assertEquals("YES", value("Is mobile in roaming?"));
		phone.setIsNetworkRoaming(false);
		// A null voicemail number is shown as "Unknown".
		phone.setVoiceMailNumber(null);
		assertEquals("NO", value("Is mobile in roaming?"));
		assertEquals("Unknown", value("Voice Mail Number"));
	}
}
