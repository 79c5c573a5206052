/*
 * Offers the camera or the gallery in a bottom sheet built from DialogCameraBinding. The
 * companion's show puts number and index into the arguments, then shows the dialog under TAG. The
 * caller attaches the listener on the returned instance. Each of the three rows closes the sheet,
 * and only the camera and gallery rows reach the listener.
 */
package com.welbetor.usedcars.dialogfragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnCameraItemClickListener
import com.welbetor.usedcars.base.VbDialogFragment
import com.welbetor.usedcars.databinding.DialogCameraBinding
import com.welbetor.usedcars.enums.SingleClick

/**
 * Bottom sheet offering the camera or the gallery. The choice goes to the listener as
 * onCameraItemClick(number, index, 0) for the camera and (number, index, 1) for the gallery;
 * number caps the gallery selection and index is handed back unchanged.
 */
class CameraDialog : VbDialogFragment<DialogCameraBinding>() {
    companion object {
        const val TAG = "CameraDialog"

        /**
         * One picture at most.
         */
        @JvmStatic
        fun show(index: Int, manager: FragmentManager): CameraDialog {
            // Delegates with number 1, so show(4, fm) is the same as show(1, 4, fm).
            return show(1, index, manager)
        }

        @JvmStatic
        fun show(number: Int, index: Int, manager: FragmentManager): CameraDialog {
            val dialog = CameraDialog()
            val bundle = Bundle()
            bundle.putInt("NUMBER", number)
            bundle.putInt("INDEX", index)
            dialog.arguments = bundle
            dialog.show(manager, TAG)
            return dialog
        }
    }

    private var listener: OnCameraItemClickListener? = null

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogCameraBinding {
        return DialogCameraBinding.inflate(inflater, container, false)
    }

    /**
     * Anchors the window to the bottom; sideMarginDp stays 0, so the sheet spans the full width.
     */
    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
    }

    override fun initData() {
        setOnClickListener(R.id.tv_camera, R.id.tv_photo_album, R.id.tv_cancel)
    }

    @SingleClick
    override fun onClick(view: View) {
        // Defaults of 1 and 0 apply when an argument is absent. For example, after show(3, 2, fm)
        // a gallery tap yields onCameraItemClick(3, 2, 1).
        val number = arguments?.getInt("NUMBER", 1) ?: 1
        val index = arguments?.getInt("INDEX", 0) ?: 0
        // Dismissing before the listener runs lets it open the camera or picker without this sheet
        // on top; tv_cancel matches no branch below, so it only closes.
        dismiss()
        when (view.id) {
            R.id.tv_camera -> listener?.onCameraItemClick(number, index, 0)
            R.id.tv_photo_album -> listener?.onCameraItemClick(number, index, 1)
        }
    }

    fun setOnItemClickListener(listener: OnCameraItemClickListener): CameraDialog {
        this.listener = listener
        return this
    }
}
