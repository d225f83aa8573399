package app.logging

import android.view.View
import app.ui.dialog2.StatusDialog
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.storage.StorageRegistrar
import events.ListenerRegistry
import kyc.ui.KycDocFragment
import permission.PermissionGrantHandler
import resolve.ResolveContext
import resolve.ResolveHandler
import resolve.ResolveKey
import touch.TouchHandler

class WrappedCallback(@JvmField val target: Any?, @JvmField val id: Int) :
    ListenerRegistry.Event, StatusDialog.ConfirmListener, TouchHandler, ResolveHandler {

    override fun invoke(listener: Any?) {
        val playbackListener = listener as PlaybackListener
        playbackListener.onRenderedFirstFrame()
        playbackListener.onAudioDecoderReleased()
    }

    override fun onTouch(view: View): Boolean {
        (target as SideSheetBehavior<*>).x(id)
        return true
    }

    override fun onConfirm() {
        val fragment = target as KycDocFragment
        val permissions = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        val request = PermissionGrantHandler(fragment, permissions)
        request.onGrantedListener = KycDocFragment.StoragePermissionRetry(fragment, id)
        request.onDeniedListener = KycDocFragment.StoragePermissionDenied(fragment)
        request.request(3)
    }

    override fun resolve(block: ResolveContext): Any? {
        return when (id) {
            0 -> target
            1 -> RemoteConfigRegistrar.a(target as ResolveKey, block)
            else -> StorageRegistrar.a(target as StorageRegistrar, block)
        }
    }

}
