// Stand-in for the billing library's install-source helper (outside library, not available here).
package billing;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class ActivityHelper {
    /** True when no store installed this app. */
    public static boolean isAlternatePackage(Context context) {
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        String installer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                InstallSourceInfo info = pm.getInstallSourceInfo(pkg);
                installer = info == null ? null : info.getInstallingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                installer = null;
            }
        } else {
            installer = pm.getInstallerPackageName(pkg);
        }
        return TextUtils.isEmpty(installer);
    }
}
