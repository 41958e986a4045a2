package com.welnerix.livemobile.locationtracker.callerid.utils;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Explains why the location permission is needed and asks for it again on OK. Arguments:
 * "requestCode", handed on to the permission request, and "finish", which closes the activity
 * when the dialog is dismissed without asking.
 */
public class PermissionRationaleDialog extends DialogFragment {
   public boolean finishActivity = false;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle arguments = getArguments();
      // A missing "requestCode" reads as 0, and 0 is what gets handed to the request. Without
      // arguments, this throws.
      final int requestCode = arguments.getInt("requestCode");
      finishActivity = arguments.getBoolean("finish");
      return new AlertDialog.Builder(requireActivity())
            .setMessage("Location permission is needed to show your location on the map.")
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  // The request is made, so the activity stays open for its result.
                  finishActivity = false;
                  ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{permission.ACCESS_FINE_LOCATION}, requestCode);
               }
            })
            .setNegativeButton(android.R.string.cancel, null)
            .create();
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // This runs after every dismissal, OK included; only OK's clearing of the flag keeps the
      // activity open.
      if (finishActivity && getActivity() != null) {
         getActivity().finish();
      }
   }
}
