/*
 * Implements several unrelated callback interfaces over one captured object `c`, and each callback
 * casts `c` to the type it needs. A given instance is only usable for the callbacks whose cast
 * matches its `c`; calling any other throws `ClassCastException`. Each callback reads `c` and
 * mutates no state of its own.
 */
package com.applovin.exoplayer2.m

import android.content.Context
import android.database.Cursor
import android.view.Display
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference

import com.google.android.play.core.assetpacks.s1_2
import com.jalrato.timewarpscansecond.ui.MyWorkActivity
import com.timewarpscan.timewarp.facescanner.facefilter.warpscan.bluefilter.R

import events.DroppedEvent
import graphics.InsetValues
import handlers.WorkResultHandler
import premium.premiumHelper
import scopes.scopeOf
import storage.EventStore
import storage.StoreAction
import support.PreferenceClickJob
import sync.Guard
import viewsupport.InsetsInfo
import viewsupport.InsetsListener
import viewsupport.ViewSupport

/** Shared callback holder; each callback casts the captured object to the type it needs. */
class p_2(@JvmField val c: Any) : m_2.b_2.a_2, Guard.Section, EventStore.Mapper, ActivityResultCallback<Any?>,
    InsetsListener, Preference.OnPreferenceClickListener {

    override fun onActivityResult(result: Any?) {
        val mainActivity = this.c as MyWorkActivity
        val activityResult = result as ActivityResult

        // -1 is `Activity.RESULT_OK`, so cancelled or failed results start no observation.
        if (activityResult.resultCode == -1) {
            mainActivity.viewModel.workData(mainActivity)
                .observe(mainActivity, MyWorkActivity.ObserverAdapter(WorkResultHandler(mainActivity)))
        }
    }

    override fun onInsets(view: View, insets: InsetsInfo): InsetsInfo {
        val bottomSheetView = c as View
        // Only adjust the margin when the window reports insets or a cutout.
        if (!(insets.impl.insets(-1).equals(InsetValues.NONE) &&
                    insets.impl.insetsIgnoringVisibility(-9).equals(InsetValues.NONE) &&
                    insets.impl.cutout() == null)
        ) {
            // The listener is removed before the margin is set, so the margin is applied once, on
            // the first insets event that reports anything.
            ViewSupport.Api21.setInsetsListener(bottomSheetView, null)
            val textView = bottomSheetView.findViewById<View>(R.id.confirm_exit_text)
            val mlp = textView.layoutParams as LinearLayout.LayoutParams
            mlp.bottomMargin = insets.impl.insets(7).bottom
            textView.layoutParams = mlp
        }
        // Insets are returned unchanged, so this listener consumes none of them.
        return insets
    }


    override fun onPreferenceClick(preference: Preference): Boolean {

        val context = c as Context
        premiumHelper()
        val activity = (context as? AppCompatActivity)
        if (activity != null) {
            // A `Context` that is not an `AppCompatActivity` launches no job, yet the click is
            // still reported as handled.
            s1_2.e(scopeOf(activity), null, PreferenceClickJob(context, null), 3)
        }
        return true
    }

    override fun apply(p0: Any?): Any? {
        val presenter = this.c as EventStore
        val cursor = p0 as Cursor
        // Each row is read as column 0, the index, and column 1, the hash string, and is recorded
        // as dropped for reaching the retry limit. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            val srcIndex = cursor.getInt(0)
            val hashCode = cursor.getString(1)
            presenter.recordDropped(srcIndex, DroppedEvent.Reason.MAX_RETRIES_REACHED, hashCode)
        }
        return null
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        // Forwards the changed display, which may be null, together with the captured object.
        m_2.a(c as m_2, display)
    }

    override fun run(): Any? {
        // Returns whatever `perform()` yields, so the guarded section's result is that action's
        // result.
        return (c as StoreAction).perform()
    }
}
