/*
 * Client-side wrapper that forwards scanner control calls (open, pause, resume, enabling,
 * scanning, sound, button keycodes, post-scan action, input method) to an IBarcodeManager remote
 * interface. Each forwarding method catches RemoteException, logs it, and returns normally, so a
 * failure never reaches the caller. getInstance keeps one instance per process, fetched from the
 * Context under the "barcode" service key and cached in a static guarded by sSync.
 */
package com.cyvanor.barcode;

import android.compat.annotation.UnsupportedAppUsage;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public class BarcodeManager {
    private static final boolean DEBUG = false;
    private static final String LOG_TAG = BarcodeManager.class.getSimpleName();
    /**
     * getInstance casts whatever getSystemService returns for this key, so that lookup must return
     * a BarcodeManager.
     */
    private static final String BARCODE_SERVICE = "barcode";

    /**
     * Every public instance method forwards to this interface; the constructor rejects null, so
     * the methods skip any null check.
     */
    private IBarcodeManager mService;

    public BarcodeManager(IBarcodeManager service) {
        mService = checkNotNull(service, "missing IBarcodeManager");
    }

    /**
     * Once set, later getInstance calls return this cached object and ignore their Context
     * argument.
     */
    private static BarcodeManager sBarcodeManager = null;
    private static final Object sSync = new Object();
    
    public static int INPUT_METHOD_KEY = 0;
    public static int INPUT_METHOD_PASTE = 1;           // Clipboard push mode
    public static int INPUT_METHOD_INTENT = 2;          // Intent broadcasting mode


    @UnsupportedAppUsage
    public static BarcodeManager getInstance(Context context) {
        // sSync makes the null check and the assignment one step, so concurrent first callers get
        // the same instance.
        synchronized (sSync) {
            // If the lookup returns null, the cache stays null and the next call tries again.
            if (sBarcodeManager == null) {
                // Get the barcode manager instance
                sBarcodeManager = (BarcodeManager) context.getSystemService(BARCODE_SERVICE);
            }

            // Return the barcode manager
            return sBarcodeManager;
        }
    }

    /**
     * Returns its argument so the constructor can check and assign in one expression.
     */
    private static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }


    @UnsupportedAppUsage
    public void release() {
        // A remote failure is only logged, so callers cannot tell whether release took effect.
        try {
            mService.release();
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public boolean isActive() {
        try {
            return mService.isActive();
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }

        // Reached only after a RemoteException, so false means either inactive or unreachable.
        return false;
    }

    @UnsupportedAppUsage
    public void open() {
        try {
            mService.open();
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public void pause() {
        try {
            mService.pause();
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public void resume() {
        try {
            mService.resume();
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public void setEnabled(boolean enabled) {
        try {
            mService.setEnabled(enabled);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public void setScanning(boolean enabled){
        try {
            mService.setScanning(enabled);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public void setSoundEnabled(boolean enabled){
        try {
            mService.setSoundEnabled(enabled);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public void setButtonKeycodes(String buttonKeycodesList) {
        try {
            // The list string is passed through unparsed; any format rules are enforced on the
            // service side, if at all.
            mService.setButtonKeycodes(buttonKeycodesList);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public void setPostScanAction(int postScanAction) {
        try {
            mService.setPostScanAction(postScanAction);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @UnsupportedAppUsage
    public void setInputMethod(int inputMethod) {
        try {
            // Any int is forwarded unchecked, including values other than the INPUT_METHOD_*
            // constants.
            mService.setInputMethod(inputMethod);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }
}
