// Stand-in for the device's barcode system service, which drives the scanner.
package com.cyvanor.barcode;

import android.os.DeadObjectException;

/** Keeps what each call sets; once mDead is set, every call throws. */
public class BarcodeService implements IBarcodeManager {
    public boolean mDead, mOpen, mPaused, mEnabled, mScanning, mSoundEnabled;
    public String mButtonKeycodes;
    public int mPostScanAction, mInputMethod;

    private void checkAlive() throws DeadObjectException {
        if (mDead) {
            throw new DeadObjectException("barcode service died");
        }
    }

    public void release() throws DeadObjectException {
        checkAlive();
        mOpen = false;
    }

    public boolean isActive() throws DeadObjectException {
        checkAlive();
        return mOpen && !mPaused;
    }

    public void open() throws DeadObjectException {
        checkAlive();
        mOpen = true;
    }

    public void pause() throws DeadObjectException {
        checkAlive();
        mPaused = true;
    }

    public void resume() throws DeadObjectException {
        checkAlive();
        mPaused = false;
    }

    public void setEnabled(boolean enabled) throws DeadObjectException {
        checkAlive();
        mEnabled = enabled;
    }

    public void setScanning(boolean enabled) throws DeadObjectException {
        checkAlive();
        mScanning = enabled;
    }

    public void setSoundEnabled(boolean enabled) throws DeadObjectException {
        checkAlive();
        mSoundEnabled = enabled;
    }

    public void setButtonKeycodes(String buttonKeycodesList) throws DeadObjectException {
        checkAlive();
        mButtonKeycodes = buttonKeycodesList;
    }

    public void setPostScanAction(int postScanAction) throws DeadObjectException {
        checkAlive();
        mPostScanAction = postScanAction;
    }

    public void setInputMethod(int inputMethod) throws DeadObjectException {
        checkAlive();
        mInputMethod = inputMethod;
    }
}
