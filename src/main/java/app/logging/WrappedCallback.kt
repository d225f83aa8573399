/*
 * One small object serves four callback roles, chosen by which interface the caller uses; target
 * and id mean something different in each. As a playback event it calls two PlaybackListener
 * methods. As an accessibility command it sets a side sheet's state to id. As a dialog confirm
 * listener it requests camera and storage permissions for a KYC fragment. As a Firebase component
 * factory, id selects what is produced.
 */
package app.logging

import android.view.View
import app.ui.dialog2.StatusDialog
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.storage.StorageRegistrar
import androidx.media3.common.util.ListenerSet
import kyc.ui.KycDocFragment
import permission.PermissionGrantHandler
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified

/**
 * target is cast to a different type in each role, so the wrong target for the entry point used
 * throws ClassCastException.
 */
class WrappedCallback(@JvmField val target: Any?, @JvmField val id: Int) :
    ListenerSet.Event<Any?>, StatusDialog.ConfirmListener, AccessibilityViewCommand, ComponentFactory<Any?> {

    override fun invoke(listener: Any?) {
        val playbackListener = listener as PlaybackListener
        // The first-frame callback runs before the decoder-release callback on the same listener.
        playbackListener.onRenderedFirstFrame()
        playbackListener.onAudioDecoderReleased()
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (target as SideSheetBehavior<*>).setState(id)
        // The command always reports that it was handled, even if setState ignores the value.
        return true
    }

    override fun onConfirm() {
        val fragment = target as KycDocFragment
        // Both permissions are requested together, with request code 3.
        val permissions = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        val request = PermissionGrantHandler(fragment, permissions)
        // The retry handler receives id, so a granted request can resume with the same identifier.
        request.onGrantedListener = KycDocFragment.StoragePermissionRetry(fragment, id)
        request.onDeniedListener = KycDocFragment.StoragePermissionDenied(fragment)
        request.request(3)
    }

    override fun create(block: ComponentContainer): Any? {
        return when (id) {
            // id 0 returns target itself, id 1 goes through RemoteConfigRegistrar, and any other
            // id through StorageRegistrar.
            0 -> target
            1 -> RemoteConfigRegistrar.a(target as Qualified<*>, block)
            else -> StorageRegistrar.a(target as StorageRegistrar, block)
        }
    }

}
