/*
 * Close handler for the app-open dialog. It dismisses the dialog first and only then reports
 * completion through the given ad callback.
 */
package app.ads;

import com.pesonal.adsdk.AppOpenManager;

public class AppOpenDismissAction implements AppOpenDialog.CloseListener {
    public final AppOpenDialog dialog;
    public final AppOpenManager.AdCallback callback;

    public AppOpenDismissAction(AppOpenManager manager, AppOpenDialog dialog, AppOpenManager.AdCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClose() {
        dialog.dismiss();
        callback.onComplete();
    }
}
