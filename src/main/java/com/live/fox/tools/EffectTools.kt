/*
 * Holds one shared sound state for the game tables: the table now open, whether the user is inside
 * it, a global mute, a background player made on first use, and a LiveData of the effect switch.
 * loadEffect must run when a table opens, because it picks the settings keys and marks the user as
 * in the game. reloadSettings then reads the switches and starts or pauses the music. Tap sounds
 * go through playSound, which checks the mute and the effect switch on every call, and release
 * ends the table session.
 */
package com.live.fox.tools

import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.live.fox.R
import com.yichen.androidktx.AndroidKTX
import com.yichen.androidktx.core.click
import com.yichen.androidktx.core.sp

/**
 * Sounds of the game tables: a click or chip effect and the table's background music. Each game
 * keeps two switches in the settings (see SoundEffectSettingsFragment): effects and music, both
 * on until turned off.
 */
object EffectTools {

    /** A game table and the settings keys of its two sound switches. */
    enum class GameEffect(val effectEvent: String, val soundEvent: String) {
        CattleGame("cattle_effect_enabled", "cattle_music_enabled"),
        TigerGame("tiger_effect_enabled", "tiger_music_enabled"),
        GameRad("red_effect_enabled", "red_music_enabled"),
    }

    private var current = GameEffect.CattleGame
    private var inGame = false
    private var muted = false
    private var background: MediaPlayer? = null
    /**
     * Starts true, so tap sounds play before any table has loaded its switch; assigning value on a
     * MutableLiveData has to happen on the main thread.
     */
    private val effectsOn = MutableLiveData(true)

    /** A sound the tables play on a tap. */
    class Effect(private val sound: Int) {
        fun play() = playSound(sound)
    }

    /** The click sound. */
    val clickWithSound = Effect(R.raw.brnn_click_music)

    /** The switches of the table now open. */
    fun eventKeys(): GameEffect = current

    /** Whether effect sounds are on for the table now open. */
    fun soundEnabled(): MutableLiveData<Boolean> = effectsOn

    fun isMuted(): Boolean = muted

    fun setMute(mute: Boolean) {
        muted = mute
        // Unmuting does not resume the music; reloadSettings or playBackground has to start it
        // again.
        if (mute) background?.takeIf { it.isPlaying }?.pause()
    }

    fun setInGame(value: Boolean) {
        inGame = value
    }

    /** Opens a table: its switches are read from the settings. */
    fun loadEffect(effect: GameEffect) {
        current = effect
        inGame = true
        reloadSettings()
    }

    fun loadGameEffect(effect: GameEffect) = loadEffect(effect)

    fun playGameEffect(effect: GameEffect) {
        loadEffect(effect)
        playBackground()
    }

    /** A switch of effect changed: the table follows it. */
    fun applyEffect(effect: GameEffect) {
        // A switch of another table is ignored, since only the open table's keys are read.
        if (effect == current) reloadSettings()
    }

    /** Reads the open table's switches again; music stops when its switch is off. */
    fun reloadSettings() {
        // A key that was never written reads as true, which keeps the switches on by default.
        effectsOn.value = sp().getBoolean(current.effectEvent, true)
        if (!musicOn()) {
            background?.takeIf { it.isPlaying }?.pause()
        } else if (inGame && !muted) {
            playBackground()
        }
    }

    private fun musicOn() = sp().getBoolean(current.soundEvent, true)

    fun setSoundEnabled(enabled: Boolean) {
        effectsOn.value = enabled
    }

    /** The background music player of the tables, made on first use. */
    fun bgPlayer(): MediaPlayer = background ?: BgMusicPlayer().also { background = it }

    /** Starts the table's music, looping, when music is on and not muted. */
    fun playBackground() {
        if (muted || !musicOn()) return
        MusicStarter.play()
    }

    fun play() = playBackground()

    /** Plays a raw sound once, when effects are on and not muted. */
    fun playSound(sound: Int) {
        // Comparing with true also blocks the sound when the LiveData holds null.
        if (muted || effectsOn.value != true) return
        MediaPlayer.create(AndroidKTX.context, sound)?.apply {
            // Each tap gets its own player, which is freed when it completes; when create returns
            // null, nothing plays.
            setOnCompletionListener { it.release() }
            start()
        }
    }

    fun playEffect() = playSound(R.raw.brnn_click_music)

    fun playChipEffect() = playEffect()

    fun playBetResultSound() = playEffect()

    fun onShake() = playEffect()

    /** Leaves the table: the music stops and its player is freed. */
    fun release() {
        inGame = false
        // The next bgPlayer call then makes a new player.
        background?.release()
        background = null
    }

    /** A click that plays the click sound first, throttled like View.click. */
    fun View.clickWithEffect(duration: Long = 500L, action: (View) -> Unit) {
        click(duration, ClickWithSound(R.raw.brnn_click_music, action))
    }

    fun View.clickWithSound(action: (View) -> Unit) = clickWithEffect(action = action)

    @JvmName("clickViewWithSound")
    fun clickWithSound(view: View, action: (View) -> Unit) = view.clickWithSound(action)

    @JvmName("clickViewWithEffect")
    fun clickWithEffect(view: View, action: (View) -> Unit) = view.clickWithEffect(action = action)
}
