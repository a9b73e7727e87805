package lorbedex.shoes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import lorbedex.shoes.ui.SplashActivity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the stub server on the app's address, then the launcher SplashActivity under Robolectric;
 * grants what it asks for as a user would, follows the screens it opens and prints the screen reached with the texts
 * it shows. Not one of `mvn test`'s tests (its name matches none of surefire's patterns):
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
public class AppStart extends ServerTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("Stub server listening on http://127.0.0.1:" + server.getPort() + "/");
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (true) {
            String[] asked = shadowOf(screen).getLastRequestedPermission() == null
                    ? null : shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            if (asked != null) {
                System.out.println(name(screen) + " asks for " + Arrays.toString(asked) + ": granted");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                int[] results = new int[asked.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                        asked, results);
            }
            // The screen's timers run out (the splash shows for 3 s) and the server's replies arrive.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
            }
            // The permission dialog's intent was answered above.
            Intent next = shadowOf(screen).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            System.out.println(name(screen) + " opens " + next.getComponent().getShortClassName());
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("Screen reached: " + name(screen));
        View root = screen.getWindow().getDecorView();
        assertNotNull(root);
        print(root);
    }

    private static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    /** Prints the texts of the shown views, each with its id: an empty field shows its hint. */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            if (text.getText().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": " + text.getText());
            } else if (view instanceof EditText || text.getHint() != null) {
                System.out.println("  " + view.getClass().getSimpleName() + " " + id + ": (empty"
                        + (text.getHint() == null ? "" : ", hint " + text.getHint()) + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
