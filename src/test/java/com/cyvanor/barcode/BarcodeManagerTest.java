/*
 * Checks BarcodeManager against BarcodeService, which records what each call sets and throws once
 * mDead is set. getInstance is fed through a ContextWrapper that answers the "barcode" service
 * name. The session and settings tests call the manager and then read BarcodeService's fields
 * back. The error test makes every service call throw and counts the log entries the manager
 * writes instead of throwing. JUnit builds a new test instance per test method, so each test
 * starts with its own service and manager.
 */
package com.cyvanor.barcode;

import static org.junit.Assert.*;

import android.content.ContextWrapper;
import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** BarcodeManager's jobs, over the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeManagerTest {
    private final BarcodeService mService = new BarcodeService();
    private final BarcodeManager mManager = new BarcodeManager(mService);

    // The platform's part: registers the manager as the "barcode" service.
    private static ContextWrapper contextWith(BarcodeManager manager) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return "barcode".equals(name) ? manager : super.getSystemService(name);
            }
        };
    }

    @Test
    public void getInstanceRetriesUntilRegisteredThenKeepsTheFirst() {
        // With no manager registered, getInstance gives null, and the next call still looks again
        // rather than keeping that null.
        assertNull(BarcodeManager.getInstance(contextWith(null)));
        assertSame(mManager, BarcodeManager.getInstance(contextWith(mManager)));
        BarcodeManager other = new BarcodeManager(new BarcodeService());
        // Once a manager has been returned it is kept, so a later context offering another one
        // still yields mManager.
        assertSame(mManager, BarcodeManager.getInstance(contextWith(other)));
    }

    @Test
    public void sessionFollowsOpenPauseResumeRelease() {
        mManager.open();
        assertTrue(mManager.isActive());
        mManager.pause();
        // isActive in BarcodeService is mOpen && !mPaused, so pause alone turns it false and
        // release clears mOpen.
        assertFalse(mManager.isActive());
        mManager.resume();
        assertTrue(mManager.isActive());
        mManager.release();
        assertFalse(mManager.isActive());
    }

    @Test
    public void settingsReachTheService() {
        mManager.setEnabled(true);
        mManager.setScanning(true);
        mManager.setSoundEnabled(true);
        mManager.setButtonKeycodes("139,140");
        mManager.setPostScanAction(3);
        mManager.setInputMethod(BarcodeManager.INPUT_METHOD_INTENT);
        assertTrue(mService.mEnabled && mService.mScanning && mService.mSoundEnabled);
        assertEquals("139,140", mService.mButtonKeycodes);
        assertEquals(3, mService.mPostScanAction);
        assertEquals(BarcodeManager.INPUT_METHOD_INTENT, mService.mInputMethod);
    }

    @Test
    public void errorsAreLoggedNotThrownAndNullServiceIsRefused() {
        mService.mDead = true;
        mManager.open();
        mManager.pause();
        mManager.resume();
        mManager.setEnabled(true);
        mManager.setScanning(true);
        mManager.setSoundEnabled(true);
        mManager.setButtonKeycodes("139");
        mManager.setPostScanAction(1);
        mManager.setInputMethod(BarcodeManager.INPUT_METHOD_PASTE);
        mManager.release();
        assertFalse(mManager.isActive());
        var logs = ShadowLog.getLogsForTag("BarcodeManager");
        // There are eleven entries: one per failing call above, the ten void calls plus isActive,
        // each logged at ERROR.
        assertEquals(11, logs.size());
        for (ShadowLog.LogItem item : logs) {
            assertEquals(Log.ERROR, item.type);
        }
        NullPointerException e =
                assertThrows(NullPointerException.class, () -> new BarcodeManager(null));
        assertEquals("missing IBarcodeManager", e.getMessage());
    }
}
