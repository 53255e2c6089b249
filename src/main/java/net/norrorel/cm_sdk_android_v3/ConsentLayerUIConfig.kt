/*
 * Holds the consent layer's display settings as values fixed at construction. Every parameter has
 * a default, and JvmOverloads gives Java callers matching overloads. Placement is a Position,
 * whose preset constants carry only a code. The backdrop is one of three BackgroundStyle variants,
 * built directly or through static factories.
 */
package net.norrorel.cm_sdk_android_v3

import android.graphics.Color

import androidx.annotation.Keep

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * Defines how the consent layer is displayed.
 */
@Keep
class ConsentLayerUIConfig @JvmOverloads constructor(
    val position: Position = Position.FULL_SCREEN,
    val backgroundStyle: BackgroundStyle = BackgroundStyle.Dimmed(Color.BLACK, 0.5f),
    val cornerRadius: Float = 0f,
    val respectsSafeArea: Boolean = true,
    val isCancelable: Boolean = true,
    val allowsOrientationChanges: Boolean = true,
    val darkMode: Boolean = false
) {

    @Keep
    class Position private constructor(val value: Int) {
        /**
         * Stays 0 for the preset positions. Only custom sets width and height, and outside code
         * cannot change them afterwards.
         */
        var width: Int = 0
            private set
        var height: Int = 0
            private set

        companion object {
            @JvmField val FULL_SCREEN = Position(0)
            @JvmField val HALF_SCREEN_TOP = Position(1)
            @JvmField val HALF_SCREEN_BOTTOM = Position(2)
            @JvmStatic
            fun custom(width: Int, height: Int): Position = Position(3).apply {
                this.width = width
                this.height = height
            }
        }
    }

    @Keep
    sealed class BackgroundStyle {
        class Solid(val color: Int) : BackgroundStyle()
        class Dimmed(val color: Int, val alpha: Float) : BackgroundStyle()
        object None : BackgroundStyle()

        companion object {
            @JvmStatic fun solid(color: Int): BackgroundStyle = Solid(color)
            @JvmStatic fun dimmed(color: Int, alpha: Float): BackgroundStyle = Dimmed(color, alpha)
            @JvmStatic fun none(): BackgroundStyle = None
        }
    }
}
