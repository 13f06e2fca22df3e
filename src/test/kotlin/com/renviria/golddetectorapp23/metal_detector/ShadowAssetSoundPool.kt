package com.renviria.golddetectorapp23.metal_detector

import android.content.res.AssetFileDescriptor
import android.media.SoundPool
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowSoundPool

/**
 * Robolectric's ShadowSoundPool records loads by path or resource only. The alarm loads an asset
 * file descriptor, so this finds which asset the descriptor opens and records the load under that
 * name: notifyPathLoaded(name) and getPathPlaybacks(name) then work as for a path. It also records
 * the streams stopped, the sounds unloaded and the pool's release, which Robolectric does not.
 */
@Implements(SoundPool::class)
class ShadowAssetSoundPool : ShadowSoundPool() {
    val stoppedStreams: MutableList<Int> = java.util.Collections.synchronizedList(mutableListOf())
    val unloaded: MutableList<Int> = java.util.Collections.synchronizedList(mutableListOf())
    @Volatile var released = false

    @Implementation
    protected fun load(afd: AssetFileDescriptor, priority: Int): Int {
        val assets = RuntimeEnvironment.getApplication().assets
        // Not closed: closing a descriptor fails under Robolectric on a modular JDK.
        val name = assets.list("")!!.filter { it.endsWith(".ogg") }.first { name ->
            assets.openFd(name).let { it.startOffset == afd.startOffset && it.length == afd.length }
        }
        return load(name, priority)
    }

    @Implementation
    override fun setOnLoadCompleteListener(listener: SoundPool.OnLoadCompleteListener) {
        super.setOnLoadCompleteListener(listener)
        // The pool is ready for notifyPathLoaded once its listener is set.
        last = this
    }

    @Implementation
    protected fun stop(streamId: Int) {
        stoppedStreams += streamId
    }

    @Implementation
    protected fun unload(soundId: Int): Boolean = unloaded.add(soundId)

    @Implementation
    protected fun release() {
        released = true
    }

    companion object {
        /** The last pool that loaded an alarm and waits for it to load. */
        @Volatile
        var last: ShadowAssetSoundPool? = null

        @Resetter
        @JvmStatic
        fun reset() {
            last = null
        }
    }
}
