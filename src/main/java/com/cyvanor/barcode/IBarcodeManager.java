/*
 * Declares the calls a client makes to the platform's barcode scanner service, covering session
 * control (open, pause, resume, release, isActive) and settings. Each call may throw
 * RemoteException when it fails.
 */
package com.cyvanor.barcode;

import android.os.RemoteException;

/**
 * Remote interface of the platform's "barcode" system service, which drives the scanner.
 */
public interface IBarcodeManager {
    void release() throws RemoteException;
    boolean isActive() throws RemoteException;
    void open() throws RemoteException;
    void pause() throws RemoteException;
    void resume() throws RemoteException;
    void setEnabled(boolean enabled) throws RemoteException;
    void setScanning(boolean enabled) throws RemoteException;
    void setSoundEnabled(boolean enabled) throws RemoteException;
    /**
     * The keycodes go as one string; the tests pass comma-separated values such as "139,140".
     */
    void setButtonKeycodes(String buttonKeycodesList) throws RemoteException;
    void setPostScanAction(int postScanAction) throws RemoteException;
    void setInputMethod(int inputMethod) throws RemoteException;
}
