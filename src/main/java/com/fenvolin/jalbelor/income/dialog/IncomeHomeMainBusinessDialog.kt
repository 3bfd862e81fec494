/*
 * Fetches popup content for the income home page from a network endpoint and, when the reply
 * carries an id, loads its image and shows it as a dialog queued in a multi-dialog manager.
 * Control runs from show through the request, a delay step, the image load and finally
 * PopupDialog.showInManager, each step passing along the activity, manager and bean. The companion
 * object holds the latest popup built by any instance, so a new request first dismisses that popup
 * and waits before loading. The caller's PopupCallback hears onShown as soon as valid info
 * arrives, before the image loads or the dialog displays, and onFailed on empty info, request
 * failure or a thrown exception.
 */
package com.fenvolin.jalbelor.income.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.fenvolin.android.lib.wdutils.WDDeviceUtils
import com.fenvolin.android.lib.wdutils.WDSystemUtils
import com.fenvolin.lib.design.widget.dialog.BaseDialog
import com.fenvolin.lib.log.Logger
import com.fenvolin.jalbelor.base.model.AlertDialogItem
import com.fenvolin.jalbelor.base.ui.activity.IBaseActivity
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.base.util.WDMulDialogManager
import com.fenvolin.jalbelor.base.util.WDWebPageHelper
import com.fenvolin.jalbelor.hybrid.bridge.BridgePageHandler
import com.fenvolin.jalbelor.hybrid.util.WDBridgeUtil
import com.fenvolin.jalbelor.image.api.IImageService
import com.fenvolin.jalbelor.income.model.IncomeHomeMainBusinessInfoBean
import com.fenvolin.jalbelor.library.base.R
import com.fenvolin.jalbelor.income.R as IncomeR
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError
import com.qualator.framework.Framework
import com.qualator.lib.imagehunter.Format
import com.qualator.lib.imagehunter.impl.BitmapTarget

class IncomeHomeMainBusinessDialog {

    companion object {
        /**
         * Shared by all instances; it is set when a popup is built and set back to null only in
         * dismissCurrent.
         */
        private var currentDialog: PopupDialog? = null

        // Dismisses the popup that is currently held, if any, and forgets it
        fun dismissCurrent() {
            if (null != currentDialog) {
                if (currentDialog?.isShowing == true) {
                    currentDialog?.dismiss()
                }
                currentDialog = null
            }
        }
    }

    private val logger: Logger by lazy {
        Logger.getLogger(javaClass)
    }

    /**
     * Returns at once; the outcome reaches the caller later through callback.
     */
    fun show(activity: Activity, dialogManager: WDMulDialogManager, callback: PopupCallback) {
        requestPopupInfo(activity, dialogManager, callback)
    }

    private fun requestPopupInfo(activity: Activity, dialogManager: WDMulDialogManager, callback: PopupCallback) {
        try {
            val params = HashMap<String, String?>()
            // Sends an empty parameter map; a reply counts as valid only when it is non-null and
            // its id is non-empty.
            ApiExecManager.getInstance().asyncThorRequest("mgs", "payAbility.popupInfo", "1.0", params, object : Callback.CommonCallback<IncomeHomeMainBusinessInfoBean>() {
                override fun onSuccess(info: IncomeHomeMainBusinessInfoBean?) {
                    if (info != null && !TextUtils.isEmpty(info.id)) {
                        filterBusinessDialogInfo(activity, dialogManager, info)
                        // Called right after the image load is scheduled, so a later failed image
                        // load or a finishing activity still leaves the caller with onShown.
                        callback.onShown()
                    } else {
                        callback.onFailed()
                    }
                }

                override fun onFail(iRequestError: IRequestError?) {
                    callback.onFailed()
                }

                // Cancel and finish are ignored, so a cancelled request calls neither callback
                // method.
                override fun onCancel() {

                }

                override fun onFinished() {

                }
            })
        } catch (e: Exception) {
            // Catches only errors thrown while issuing the request, not those raised inside the
            // callbacks above.
            callback.onFailed()
            logger.e(e.toString())
            e.printStackTrace()
        }

    }

    private fun filterBusinessDialogInfo(activity: Activity, manager: WDMulDialogManager, bean: IncomeHomeMainBusinessInfoBean) {

        // A held popup is dismissed but its reference is kept, and the new image load waits 2000
        // ms; with no held popup the load is posted to the UI thread with no delay.
        if (null != currentDialog) {
            currentDialog!!.dismiss()
            WDSystemUtils.runInUIThread({ loadPopupImage(activity, manager, bean) }, 2000)
            return
        }

        WDSystemUtils.runInUIThread({ loadPopupImage(activity, manager, bean) }, 0)
    }

    private fun loadPopupImage(activity: Activity, dialogManager: WDMulDialogManager, bean: IncomeHomeMainBusinessInfoBean) {
        // Only IBaseActivity hosts get a popup; a finishing or destroyed activity returns silently
        // without any callback.
        if (activity !is IBaseActivity) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        // Activity.isDestroyed exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed) {
                return
            }
        }
        try {
            // Only onLoadCompleted is overridden, so an image that fails to load shows no popup
            // and reports nothing.
            Framework.service<IImageService>("image_service")
                    .with(activity)
                    .placeholder(R.drawable.ic_kdwd_default_img)
                    .decodeFormat(Format.RGB_565)
                    .query(600, true)
                    .load(bean.img)
                    .into(object : BitmapTarget() {
                        override fun onLoadCompleted(model: Any, bitmap: Bitmap) {
                            showPopupWithBitmap(activity, dialogManager, bean, bitmap)
                        }
                    })
        } catch (e: Exception) {
            logger.e(e.toString())
            e.printStackTrace()
        }

    }

    private fun showPopupWithBitmap(activity: Activity, dialogManager: WDMulDialogManager, bean: IncomeHomeMainBusinessInfoBean, bitmap: Bitmap) {
        // The dialog is stored in currentDialog before queuing, so a later request or
        // dismissCurrent can reach it.
        WDSystemUtils.runInUIThread({
            // Build the popup with the style of its type and queue it in the dialog manager
            val dialog = PopupDialog(activity, PopupType.fromType(bean.popupType).styleId, bean, bitmap)
            currentDialog = dialog
            dialog.showInManager(dialogManager)
        })
    }

    /**
     * The popup type picks both the dialog style, passed to BaseDialog, and the layout built in
     * onCreate.
     */
    private class PopupDialog(activity: Activity, styleId: Int, val info: IncomeHomeMainBusinessInfoBean, private val bitmap: Bitmap) : BaseDialog(activity, styleId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            var button: View? = null
            val closeLayout: View?
            val type = PopupType.fromType(info.popupType)
            // Each text section of the text-and-image layout is made visible only when its text is
            // non-empty, while the big-image layout shows just the picture.
            when (type) {
                PopupType.TextAndImage -> {
                    setContentView(R.layout.common_popup_view)
                    closeLayout = findViewById<View>(R.id.close_layout)
                    val window = window
                    if (null != window) {
                        // Uses 80% of the screen width, e.g. 1080 px gives 864 px, with height
                        // wrapping the content.
                        window.setLayout((WDDeviceUtils.getScreenWidth(Framework.appContext()) * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                    }
                    val imageView = findViewById<ImageView>(R.id.popup_view_img)
                    if (null != imageView) {
                        imageView.setImageBitmap(bitmap)
                    }

                    if (!TextUtils.isEmpty(info.bigTitle)) {
                        val bigTitleLayout = findViewById<View>(R.id.popup_view_title_layout)
                        if (null != bigTitleLayout) {
                            bigTitleLayout.setVisibility(View.VISIBLE)
                        }
                        val bigTitle = findViewById<TextView>(R.id.popup_view_title)
                        if (null != bigTitle) {
                            bigTitle.setText(info.bigTitle)
                        }
                    }
                    if (!TextUtils.isEmpty(info.smallTitle)) {
                        val contentLayout = findViewById<View>(R.id.popup_view_content_layout)
                        if (null != contentLayout) {
                            contentLayout.setVisibility(View.VISIBLE)
                        }
                        val content = findViewById<TextView>(R.id.popup_view_content)
                        if (null != content) {
                            content.setText(info.smallTitle)
                        }
                    }
                    if (!TextUtils.isEmpty(info.btnTitle)) {
                        val buttonLayout = findViewById<View>(R.id.popup_view_button_layout)
                        if (null != buttonLayout) {
                            buttonLayout.setVisibility(View.VISIBLE)
                        }
                        val buttonView = findViewById<TextView>(R.id.popup_view_button)
                        if (null != buttonView) {
                            buttonView.setText(info.btnTitle)
                        }
                        // The button is wired only when btnTitle is non-empty, so without button
                        // text this layout has no jump action.
                        button = buttonView
                    }
                }
                PopupType.BigImage -> {
                    setContentView(R.layout.common_popup_2_view)
                    closeLayout = findViewById<View>(R.id.close_layout)
                    val imageView = findViewById<ImageView>(R.id.popup_view_img)
                    if (null != imageView) {
                        imageView.setImageBitmap(bitmap)
                    }
                    // The whole image acts as the button in this layout.
                    button = imageView
                }
                else -> {
                    closeLayout = null
                }
            }
            // A click dismisses, logs a click with the fixed label plus the id, then routes
            // jumpUrl: bridge URLs go to a bridge handler, anything else opens as a web page, and
            // a null jumpUrl becomes an empty string that takes the web page path.
            if (null != button) {
                button.setOnClickListener {
                    dismiss()
                    val url = info.jumpUrl?: ""
                    SendStatisticsLog.sendClickLog(LogModule.INCOME, IncomeR.string.flurry_101844, null, null, "业务定制弹框-" + (info.id?:""))
                    if (WDBridgeUtil.isBridgeUrl(url)) {
                        WDBridgeUtil.handleBridgeUrl(url, BridgePageHandler(context))
                    } else {
                        val bundle = Bundle()
                        bundle.putString("url", url)
                        WDWebPageHelper.openWebPage(context, bundle)
                    }
                }
            }

            if (null != closeLayout) {
                closeLayout.setOnClickListener { dismiss() }
            }
        }

        fun showInManager(dialogManager: WDMulDialogManager) {
            // Queues this dialog with the value 92 and hooks; the exposure log is sent in
            // dialogShowPre with the same label as the click log.
            dialogManager.insertOneDialog(this, 92, object : AlertDialogItem.QualatorDialogInterface {
                override fun dialogShowPre() {
                    SendStatisticsLog.sendExposureLog(LogModule.INCOME, IncomeR.string.flurry_101843, null, null, "业务定制弹框-" + (info.id?:""))
                }

                override fun dialogShowAfter() {
                    // Dismiss the popup if its root view was not laid out to a usable size
                    WDSystemUtils.runInUIThread({
                        if (this@PopupDialog.isShowing) {
                            val root = findViewById<View>(R.id.layout_root)
                            if (null != root) {
                                // Measured size is preferred, with a fallback to laid-out size
                                // when measured is 0 or less; e.g. measured height 0 and height 40
                                // gives 40, which is under 50, so the popup is dismissed, as it is
                                // when the root view is missing.
                                var height = root.measuredHeight
                                if (height <= 0) {
                                    height = root.height
                                }
                                var width = root.measuredWidth
                                if (width <= 0) {
                                    width = root.width
                                }
                                if (height < 50 || width < 50) {
                                    this@PopupDialog.dismiss()
                                }
                            } else {
                                this@PopupDialog.dismiss()
                            }
                        }
                    }, 1000)
                }
            })
            // After queuing, asks the manager to pick a queued dialog to show.
            dialogManager.pickOneDialogToshow()
        }
    }

    /**
     * Maps the type string from the reply to a dialog style; TextAndImage passes 0 as its style
     * id.
     */
    private enum class PopupType(val type: String, val styleId: Int) {
        TextAndImage("1", 0),
        BigImage("2", R.style.qualator_dialogstyle);

        companion object PopupTypeFactory {
            /**
             * For example "2" gives BigImage, while null, "1" or an unknown value such as "3"
             * gives TextAndImage.
             */
            fun fromType(type: String?): PopupType {
                if (null == type) {
                    return defaultType()
                }
                for (item in values()) {
                    if (item.type == type) {
                        return item
                    }
                }
                return defaultType()
            }

            private fun defaultType(): PopupType {
                return TextAndImage
            }
        }
    }

    /**
     * onShown means valid info arrived and display was scheduled, not that the dialog is on
     * screen.
     */
    interface PopupCallback {
        fun onShown()

        fun onFailed()
    }
}
