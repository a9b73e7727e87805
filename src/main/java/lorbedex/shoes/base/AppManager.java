package lorbedex.shoes.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开的 Activity 栈: BaseActivity adds itself on create and leaves on destroy.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivities() {
        // A copy, since finishing may run onDestroy and remove from the stack meanwhile.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
