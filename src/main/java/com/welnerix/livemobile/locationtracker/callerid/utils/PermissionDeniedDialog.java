package com.welnerix.livemobile.locationtracker.callerid.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that the location permission was denied. Argument "finish" closes the activity
 * when the dialog is dismissed.
 */
public class PermissionDeniedDialog extends DialogFragment {
   public boolean finishActivity = false;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The flag is read again from the arguments whenever the dialog is built, so it survives the
      // fragment being recreated. Without arguments, this throws.
      finishActivity = getArguments().getBoolean("finish");
      return new AlertDialog.Builder(requireActivity())
            .setMessage("Location permission was denied, so your location can't be shown.")
            .setPositiveButton(android.R.string.ok, null)
            .create();
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // getActivity() is null once the fragment is detached; in that case nothing is finished.
      if (finishActivity && getActivity() != null) {
         getActivity().finish();
      }
   }
}
