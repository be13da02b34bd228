/*
 * Declares registration of the three standard dialog callbacks (cancel, dismiss and show) on an
 * implementing dialog.
 */
package com.meltazo.lblcus.common.dialog;

import android.content.DialogInterface;

public interface Listener {
    public void setOnCancelListener(DialogInterface.OnCancelListener listener);

    public void setOnDismissListener(DialogInterface.OnDismissListener listener);

    public void setOnShowListener(DialogInterface.OnShowListener listener);
}
