package com.is.photoblender.adslibrary;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;

public class NetworkUtil {
	 
    /**
     * These are public and non-final, so callers can change the codes. Every comparison below
     * reads the current values.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
 
 
    /*
     * This method will return the type of connected network whether it's data or wifi.
     * If there is no internet access it will return TYPE_NOT_CONNECTED.
     */
 
    private static int getConnectivityStatus(Context context) {
    	
    	// Network types other than Wi-Fi and mobile, and any exception, also end as
    	// TYPE_NOT_CONNECTED.
    	try {
	        ConnectivityManager cm = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	 
	        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	        if (null != activeNetwork) {
	            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
	                return TYPE_WIFI;
	 
	            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
	                return TYPE_MOBILE;
	        } 
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}

        return TYPE_NOT_CONNECTED;
    }
 
    static String getConnectivityStatusString(Context context) {
        int conn = getConnectivityStatus(context);
        // Stays null only if the codes change so that conn matches none of them.
        String status = null;
    
        try {
        	
        	if (conn == TYPE_WIFI) {
	            status = "Wifi enabled";
	        } else if (conn == TYPE_MOBILE) {
	            status = "Mobile data enabled";
	        } else if (conn == TYPE_NOT_CONNECTED) {
	            status = "Not connected to Internet";
	        }
        }
        catch(Exception e){
        	e.printStackTrace();
        }
        return status;
    }
    
    /*
     * This function will return the integer values which are used to identify the type of
     * network.
     * 
     * if mobile data is enabled then return : TYPE_MOBILE
     * if wifi is enabled then retun : TYPE_WIFI
     * if internet is not available then return : TYPE_NOT_CONNECTED
     * 
     * Values can be changed by setting the values individually.
     * So, don't miss with TYPE_NOT_CONNECTED value it must be unique.
     */
    
    public static int getConnectivityStatusCode(Context context) {
        int conn = getConnectivityStatus(context);
        // -1 is returned only if the codes change between getConnectivityStatus and these checks.
        int code = -1;
    
        try {
        
        	if (conn == TYPE_WIFI) {
	            code = TYPE_WIFI;
	        } else if (conn == TYPE_MOBILE) {
	        	code = TYPE_MOBILE;
	        } else if (conn == TYPE_NOT_CONNECTED) {
	            code = TYPE_NOT_CONNECTED;
	        }
        }
        catch(Exception e){
        	e.printStackTrace();
        }
        return code;
    }

    /*
     * Returns false if this application is in the foreground, true otherwise.
     */
	@SuppressWarnings("deprecation")
	public static boolean isAppIsInBackground(Context context) {
	    // Starts as true, so any exception reports the app as in the background.
	    boolean isInBackground = true;
	    try{
		    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		    // From API 21 the foreground process list is checked, since getRunningTasks is
		    // deprecated there.
		    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
		        for(RunningAppProcessInfo processInfo : am.getRunningAppProcesses()){
		            if(processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
		                for(String activeProcess : processInfo.pkgList){
		                    if(activeProcess.equals(context.getPackageName())){
		                        isInBackground = false;
		                    }
		                }
		            }
		        }
		    } else {
		        // Before API 21, only the top activity of the most recent task is compared with
		        // this package.
		        List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		        ComponentName componentInfo = taskInfo.get(0).topActivity;
		        if(componentInfo.getPackageName().equals(context.getPackageName())){
		            isInBackground = false;
		        }
		    }
	    }
	    catch(Exception e){
	    	e.printStackTrace();
	    }

	    return isInBackground;
	}
}
