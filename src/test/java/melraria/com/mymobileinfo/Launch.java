package melraria.com.mymobileinfo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: plays the phone's part. Resolves the launcher Activity from the manifest, takes it
// through create/start/resume and prints what the screen shows. Run by `mvn test -Dtest=Launch`.
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// Limits the lookup to this app, so the launcher Activity found is the one this manifest
		// declares.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity gives null when no launcher Activity is declared, and reading
		// activityInfo then throws NullPointerException.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo;
		// setup() runs create, start and resume, and the Activity gets the launch intent.
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
		System.out.println(activity.getActionBar().getTitle() + "\n");
		System.out.println(((TextView) activity.findViewById(R.id.info)).getText());
		// PopupMenu only supplies an empty Menu; the activity fills it as it would the options
		// menu.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("Menu: " + menu.getItem(i).getTitle());
	}
}
