/*
 * When a bottom sheet dialog is shown, opens its sheet fully expanded and sets its peek height to
 * the whole display height.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // Finds the Material library's sheet container; the !! throws if the dialog has none.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Uses the full display height in pixels, so even the collapsed state shows the whole
        // sheet.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
