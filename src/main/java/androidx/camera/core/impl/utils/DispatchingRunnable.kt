/*
 * Packs a selector number with two untyped values so that one Runnable class can stand for many
 * different deferred calls, for example when handed to an executor or handler. The constructor
 * stores the three values unchanged, and run repeats the same call each time it is invoked.
 * Nothing is checked at construction: only the casts in run decide whether the stored values fit
 * the selected call, so a mismatched kind and value pair fails when the runnable executes, not
 * when it is built.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView

import androidx.camera.camera2.interop.e_2
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.TransactionExecutor

import com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback
import com.bytedance.sdk.djx.proguard3.detector.b_2
import com.flyjingfish.openimagelib.utils.k_2
import com.google.android.material.bottomnavigation.BottomNavigationViewV110x
import com.google.common.collect.v3
import com.google.common.util.concurrent.n2_2
import com.google.common.util.concurrent.w1_2
import com.google.common.util.concurrent.w_2
import com.hihonor.push.sdk.BaseExtensionService
import com.hihonor.push.sdk.c
import com.pandora.ttlicense2.loader.LicenseReader
import com.alronor.emotionvalue.activity.login.AccountLoginActivity
import com.alronor.emotionvalue.activity.login.AccountLoginLaunchOneLoginSDKCallback
import com.alronor.emotionvalue.activity.model3d.ModelLoader2

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * Runs the deferred call selected by [kind], passing [target] and [argument] on to it.
 */
class DispatchingRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Shorthand for kind 11: the runnable becomes target and the queue becomes argument, matching
     * the order in which the kind 11 branch reads them.
     */
    constructor(queue: DispatchQueue, runnable: Runnable) : this(11, runnable, queue)

    /**
     * Nullable casts let a null target or argument through to the callee, but a value of the wrong
     * type throws ClassCastException here. Any kind outside 0 to 28, negative ones included, falls
     * to the last branch. Callee return values are dropped.
     */
    override fun run() {
        when (kind) {
            0 -> Threads.a(target as Runnable?, argument as CountDownLatch?)
            1 -> DualSurfaceProcessor.g(target as DualSurfaceProcessor?, argument as SurfaceRequest?)
            2 -> DualSurfaceProcessor.f(target as DualSurfaceProcessor?, argument as SurfaceOutput?)
            3 -> AudioSource.f(target as AudioSource?, argument as CallbackToFutureAdapter.Completer<*>?)
            4 -> AudioSource.i(target as AudioSource?, argument as AudioSource.AudioSourceCallback?)
            5 -> AudioSource.d(target as AudioSource?, argument as BufferProvider<*>?)
            // Here target is the callback and argument the error, not an AudioSource as in kinds 3
            // to 5.
            6 -> AudioSource.c(target as AudioSource.AudioSourceCallback?, argument as Throwable?)
            7 -> ViewTransition.a(target as ViewTransition?, argument as Array<View>?)
            8 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback?, argument as Typeface?)
            9 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy?, argument as Violation?)
            // For this kind, target holds a String rather than a policy object.
            10 -> FragmentStrictMode.a(target as String?, argument as Violation?)
            11 -> DispatchQueue.a(argument as DispatchQueue?, target as Runnable?)
            12 -> SimpleBasePlayer.p(target as SimpleBasePlayer?, argument as w1_2<*>?)
            13 -> NetworkTypeObserver.a(target as NetworkTypeObserver?, argument as NetworkTypeObserver.Listener?)
            14 -> Util.b(target as n2_2<*>?, argument as w1_2<*>?)
            15 -> AudioRendererEventListener.EventDispatcher.l(
                target as AudioRendererEventListener.EventDispatcher?,
                argument as String?
            )
            16 -> BasePreloadManager.a(target as BasePreloadManager<*>?, argument as MediaSource?)
            17 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView?, argument as SurfaceTexture?)
            18 -> PlayerView.a(target as PlayerView?, argument as Bitmap?)
            19 -> ProfileInstallerInitializer.a(target as ProfileInstallerInitializer?, argument as Context?)
            // Target is the task and argument the executor, the reverse of the order used by most
            // other branches.
            20 -> TransactionExecutor.a(target as Runnable?, argument as TransactionExecutor?)
            21 -> b_2.b(target as IDetectCallback?, argument as b_2?)
            // This branch and kind 24 cast target to a non-null type, so a null target throws
            // NullPointerException before any call is made.
            22 -> {
                k_2.INSTANCE
                (target as e_2).onFinish(argument as String?)
            }
            23 -> BottomNavigationViewV110x.a(target as BottomNavigationViewV110x?, argument as ImageView?)
            24 -> {
                w_2.p
                (target as w_2<*>).p(argument as v3<*>?)
            }
            25 -> c.b(target as c?, argument as BaseExtensionService?)
            26 -> LicenseReader.c(target as LicenseReader.Callback?, argument as LicenseReader.Request?)
            // Target must be a Ref.BooleanRef here, so the caller places the boxed flag, not the
            // activity, in the first slot.
            27 -> AccountLoginActivity.onOneLoginTimeout(target as Ref.BooleanRef?, argument as AccountLoginActivity?)
            28 -> AccountLoginLaunchOneLoginSDKCallback.handleSdkError(target as AccountLoginActivity?, argument as String?)
            else -> ModelLoader2.loadGlbFromUrlTask(target as ModelLoader2?, argument as String?)
        }
    }
}
