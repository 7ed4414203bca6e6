/*
 * Runnable that runs one of two MainActivity tasks chosen by caseId. Case 0 requests a location
 * update and any other case shows the certification popup.
 */
package com.alronor.emotionvalue.activity;

public final class MainActivityRunnable implements Runnable {
    public final int caseId;
    /**
     * Stored at construction because run() receives no arguments to supply it.
     */
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (caseId) {
            case 0:
                MainActivity.requestLocationUpdateTask(this.activity);
                return;
            default:
                MainActivity.showCertificationPopupTask(this.activity);
                return;
        }
    }
}
