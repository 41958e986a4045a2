/*
 * Close handler for the app-open dialog. It clears the static showing flag on AppOpenManager
 * before it dismisses the dialog, so the flag stops reporting an ad on screen.
 */
package app.ads;

import com.pesonal.adsdk.AppOpenManager;

public class AppOpenDismissListener implements AppOpenDialog.CloseListener {
    public final AppOpenDialog dialog;

    public AppOpenDismissListener(AdHostActivity owner, AppOpenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        AppOpenManager.isShowingAd = false;
        dialog.dismiss();
    }
}
