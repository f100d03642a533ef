/*
 * Connectivity and store-link helpers. isNetworkAvailable checks the active network, then scans
 * all networks for a connected one. buildMarketIntent can use that check, then builds a store URI
 * from marketUriPrefix and a target package tagged with this app's name and invite code. It pins
 * the intent to the store app when that app resolves it. A MessageDigest and a hex digit table are
 * set up statically.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zaldetec.go.sliding.App;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import app.codec.StringDecoder;

/**
 * 处理网络相关的逻辑
 * 
 */
public class NetworkUtils {

    private static final String EMPTY_PLACEHOLDER = StringDecoder.decode(new byte[]{}, "");
    public static String marketUriPrefix = StringDecoder.decode(new byte[]{}, "");
    private static String storePackageName  = StringDecoder.decode(new byte[]{}, "");
    /**
     * Maps a nibble value 0–15 to its lowercase hex character, e.g. 10 gives 'a', so the byte 0x3f
     * becomes "3f".
     */
    protected static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' } ;

    protected static MessageDigest messageDigest = null;

    static {
        try {
            // Created once at class load. If the algorithm is unsupported, the error is printed
            // and messageDigest stays null.
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if(connectivityManager == null){
            return false;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetInfo == null){
            return false;
        }
        if(!activeNetInfo.isAvailable()){
            return false;
        }

        // From Lollipop on, the first network that is CONNECTED and not TYPE_DUMMY returns true.
        // An active network that is available but not yet connected gives false unless another
        // network is connected.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Network[] allNetworks = connectivityManager.getAllNetworks();
            for(Network net : allNetworks){
                NetworkInfo info = connectivityManager.getNetworkInfo(net);
                if(info == null){
                    continue;
                }

                if( !(info.getType() == ConnectivityManager.TYPE_DUMMY) && info.getState().equals(NetworkInfo.State.CONNECTED)){//排除dummy类型
                    return  true;
                }
            }
        }else{
            // Before Lollipop, the older network info list is scanned: a null list gives false,
            // and otherwise the first connected entry gives true.
            NetworkInfo[] allNetWorkInfos = connectivityManager.getAllNetworkInfo();
            if(allNetWorkInfos==null){
                return  false;
            }
            for(NetworkInfo info : allNetWorkInfos){
                if(info.isConnected()){
                    return  true;
                }
            }
        }

        return  false;



    }

    public static Intent buildMarketIntent(Context context,String packageName,boolean checkNetworkAvailable){
        String targetPkgName = packageName;
        Intent marketIntent = null ;
        // When the check is requested and fails, callers get null instead of an intent.
        if(checkNetworkAvailable && !isNetworkAvailable(context)){
            return null ;
        }
        String appName = context.getPackageName();
        // Drops the first 4 characters and turns dots into underscores: "com.example.app" becomes
        // "example.app" and then "example_app". Names of 4 or fewer characters are kept whole.
        if(appName.length()>4){
            appName = appName.substring(4,appName.length());
        }
        appName = appName.replace('.','_');

        // Only a non-empty package other than this app's own gets the separator and appName
        // appended, plus the invite code when App.INVITE_CODE is non-empty. A null or empty
        // packageName falls back to this app's own package.
        if(!TextUtils.isEmpty(packageName)&& !TextUtils.equals(targetPkgName,context.getPackageName())){
            targetPkgName += StringDecoder.decode(new byte[]{}, "") + appName;
            String inviteCode = App.INVITE_CODE;
            if(!TextUtils.isEmpty(inviteCode)){
                targetPkgName += StringDecoder.decode(new byte[]{}, "") + inviteCode;
            }
        }else{
            targetPkgName = context.getPackageName();
        }
        String uri  = marketUriPrefix + targetPkgName;
        marketIntent = new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(uri));
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The first resolving activity whose package equals storePackageName becomes the explicit
        // component, so the store opens without a chooser. If none matches, the intent stays
        // implicit.
        List<ResolveInfo> activitiesInfo = context.getPackageManager()
                .queryIntentActivities(marketIntent, 0);
        for (ResolveInfo info : activitiesInfo) {
            if (TextUtils.equals(
                    info.activityInfo.applicationInfo.packageName,
                    storePackageName)) {
                marketIntent.setComponent(new ComponentName(
                        info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name));
                break;
            }
        }

        return  marketIntent;



    }

}
