/*
 * Builds a single text report about the phone when the activity is created: build fields,
 * telephony details, SIM state, the mobile data generation, the current connection and free
 * internal storage. onCreate first loads a banner ad, then reads each value, turns the numeric
 * codes into labels with switch statements, and writes everything into one styled TextView. The
 * free-memory helper is called while that text is being put together. The options menu, back key
 * and cell-location accessors work apart from the report.
 */
package melraria.com.mymobileinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class mainmenu extends Activity {

	/**
	 * Read and written only through setCellLocation and getCellLocation; onCreate never uses it.
	 */
	String CellLocation;
	TextView tv;

	@SuppressLint({
			 "DefaultLocale", "HardwareIds" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainmenu);
		AdView mAdView = findViewById(R.id.tamilhd);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		tv = findViewById(R.id.info);

		String PhoneModel = android.os.Build.MODEL;
		String AndroidVersion = android.os.Build.VERSION.RELEASE;
		String Device = android.os.Build.DEVICE;
		String manufacturer = android.os.Build.MANUFACTURER;

		// Values from the telephony service can come back null. String concatenation prints them
		// as the text null, except the voice mail number, which is replaced further down.
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

		String IMEINumber = tm.getDeviceId();
		IMEINumber = tm.getDeviceId();

		String SIMSerialNumber = tm.getSimSerialNumber();
		String networkCountryISO = tm.getNetworkCountryIso();
		String softwareVersion = tm.getDeviceSoftwareVersion();
		String voiceMailNumber = tm.getVoiceMailNumber();
		String PhoneType = null;

		String number = tm.getLine1Number();

		// Only GSM, NONE and CDMA are mapped. Any other code leaves PhoneType null, so the report
		// shows null.
		int phoneTypeCode = tm.getPhoneType();
		switch (phoneTypeCode) {
		case (TelephonyManager.PHONE_TYPE_GSM):
			PhoneType = "GSM";
			break;
		case (TelephonyManager.PHONE_TYPE_NONE):
			PhoneType = "UNKNOWN";
			break;
		case (TelephonyManager.PHONE_TYPE_CDMA):
			PhoneType = "CDMA";
			break;

		}

		String roaming;
		boolean isRoaming = tm.isNetworkRoaming();
		if (isRoaming) {
			roaming = "YES";
		} else {
			roaming = "NO";

		}

		int simState = tm.getSimState();

		String SIMStatus = null;

		// A SIM state not listed here leaves SIMStatus null.
		switch (simState) {
		case (TelephonyManager.SIM_STATE_UNKNOWN):
			SIMStatus = "UNKNOWN";
			break;
		case (TelephonyManager.SIM_STATE_ABSENT):
			SIMStatus = "SIM ABSENT";
			break;
		case (TelephonyManager.SIM_STATE_PIN_REQUIRED):
			SIMStatus = "PIN REQUIRED";
			break;
		case (TelephonyManager.SIM_STATE_PUK_REQUIRED):
			SIMStatus = "PUK REQUIRED";
			break;
		case (TelephonyManager.SIM_STATE_NETWORK_LOCKED):
			SIMStatus = "NETWORK LOCKED";
			break;
		case (TelephonyManager.SIM_STATE_READY):
			SIMStatus = "READY";
			break;
		}

		// A second TelephonyManager, taken from the base context, supplies the operator name and
		// the network type.
		TelephonyManager tManager = (TelephonyManager) this.getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String carrierName = tManager.getNetworkOperatorName();

		// ---Get the type of network you are connected to---
		int networkType = tManager.getNetworkType();

		String Network_Type;

		// Stacked case labels fall through to the branch below them. For example,
		// NETWORK_TYPE_HSPAP runs on to the EHRPD branch and gives "3G".
		switch (networkType) {

		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_UMTS:

		case TelephonyManager.NETWORK_TYPE_EHRPD:
			Network_Type = "3G"; // 3G
			break;

		case TelephonyManager.NETWORK_TYPE_LTE:// 4G
			Network_Type = "4G";
			break;

		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			Network_Type = "2G"; // 2G
			break;

		// Covers NETWORK_TYPE_UNKNOWN and any type code not listed above, such as newer radio
		// technologies.
		default:
			Network_Type = "Unknown";
			break;
		}

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		// The state of the mobile network is checked first, so when mobile and WiFi are both
		// connected or connecting, "MOBILE NETWORK" is reported.
		// A device without a mobile radio or without WiFi has no info for that type; it counts as
		// not connected.
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
		String Networkconnectivity;

		if (mobile == NetworkInfo.State.CONNECTED
				|| mobile == NetworkInfo.State.CONNECTING) {
			Networkconnectivity = "MOBILE NETWORK";
			// mobile
		} else if (wifi == NetworkInfo.State.CONNECTED
				|| wifi == NetworkInfo.State.CONNECTING) {
			Networkconnectivity = "WiFi";
			// wifi

		} else {

			Networkconnectivity = "No Connection";
		}

		// The font must be packaged under assets/fonts. createFromAsset fails if the file is not
		// there.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/chlorinar.ttf");
		tv.setTypeface(myTypeface);

		// The size is read as scaled pixels (sp), the default unit for this overload.
		tv.setTextSize(22);

		if (voiceMailNumber == null)
			voiceMailNumber = "Unknown";
		// Each entry is a label line, a value line and a blank line. The free memory value is
		// computed once, here, and is not refreshed while the activity stays open.
		tv.setText("Mobile Number \n" + number + "\n" + "\n" + "Mobile Model "
				+ "\n" + PhoneModel + "\n" + "\n" + "Manufacturer " + "\n"
				+ manufacturer + "\n" + "\n" + "Android Version " + "\n"
				+ AndroidVersion + "\n" + "\n"

				+ "IMEI Number " + "\n" + IMEINumber + "\n" + "\n"
				+ "SIM Serial Number " + "\n" + SIMSerialNumber + "\n" + "\n"
				+ "Device " + "\n" + Device + "\n" + "\n" + "Country " + "\n"

				+ networkCountryISO + "\n" + "\n" + "Software Version " + "\n"

				+ softwareVersion + "\n" + "\n" + "Voice Mail Number " + "\n"
				+ voiceMailNumber + "\n" + "\n" + "Mobile Type " + "\n"
				+ PhoneType + "\n"
				+ "\n"

				+ "Is mobile in roaming? " + "\n" + roaming + "\n" + "\n"
				+ "Sim Status " + "\n" + SIMStatus + "\n"

				+ "\n" + "Mobile Network Operator " + "\n" + carrierName + "\n"
				+ "\n" + "Supported Network " + "\n" + Network_Type + "\n"
				+ "\n" + "Current Network Connection " + "\n" + Networkconnectivity + "\n"
				+ "\n" + "Available Mobile Memory " + "\n" + getFreePhoneMemorySize()+ "\n" + "\n"
				);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_mainmenu, menu);
		return true;
	}

	/**
	 * Closes this activity directly when the back key is pressed.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * The settings item is consumed with no action. Every other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	
	 /**
	  * Stores the value as given. Nothing in this class calls it.
	  */
	 public void setCellLocation(String cellLocation) {

	        CellLocation = cellLocation;

	    }



	    public String getCellLocation() {
	        return CellLocation;
	    }


	    /**
	     * Free space on the data partition is the available block count times the block size. Both
	     * values are held as longs before the multiplication, so the product cannot overflow int.
	     * For example, 4096-byte blocks times 1,000,000 available blocks is 4,096,000,000 bytes,
	     * which is above the int limit of about 2.1 billion. Formatter then turns the byte count
	     * into a readable size string for this context.
	     */
	    public  String getFreePhoneMemorySize() {

	        // Environment.getDataDirectory is the internal data partition, so external or SD
	        // storage is not counted.
	        File path = Environment.getDataDirectory();
	        StatFs stat = new StatFs(path.getPath());
	        long blockSize = stat.getBlockSize();
	        long          availableBlocks = stat.getAvailableBlocks();
	        return Formatter.formatFileSize(this, availableBlocks * blockSize);
	    }

}
