/*
 * Starts activities through implicit intents that carry a fixed category and a marker extra.
 * createIntent adds the marker. startIntent refuses any intent without it, strips it, and starts
 * the activity, logging a message instead of throwing when the start fails.
 */
package com.ralbebex.common.util;

import android.content.Context;
import android.content.Intent;

public class Router {

    public static Intent createIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.addCategory("com.ralbebex.lampremote");
        intent.putExtra("INTENT.ROUTER.FLAG", 1);
        return intent;
    }

    public static void startIntent(Intent intent, Context context) {
        if (intent.getIntExtra("INTENT.ROUTER.FLAG", 0) != 1) {
            // An intent not built by createIntent is rejected with UnsupportedOperationException
            // before anything is started.
            throw new UnsupportedOperationException("若使用Router.to(Intent,Context)方法，请使用Router.getBaseIntent(String)创建Intent实例");
        }
        try {
            intent.removeExtra("INTENT.ROUTER.FLAG");
            context.startActivity(intent);
        } catch (Exception ex) {
            Logger.logMessage("Fail to start Activity using implicit Intent");
            ex.printStackTrace();
        }
    }

    public static void navigate(String action, Context from) {
        Intent intent = createIntent(action);
        startIntent(intent, from);
    }

    public static void navigateNewTask(String action, Context from) {
        Intent intent = createIntent(action);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as a service or the application
        // context, start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent(intent, from);
    }

}
