/*
 * Broadcast receiver whose receive callback does nothing; a private helper can open another
 * installed app by package name through its launch intent.
 */
package com.xm.emoji_package.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShortReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void intentToApp(Context context, String appPkgName) {
        Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(appPkgName);
        // A null launch intent, as for a package that is not installed, skips the launch.
        if (mIntent != null) {
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }
    }
}
