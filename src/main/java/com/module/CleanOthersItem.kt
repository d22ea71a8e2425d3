/*
 * A horizontal card built in code: a 48 dp icon, a column with the title above the content, and a
 * button; setters fill each part.
 */
package com.module

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.common.util.display.DisplayUtil

/**
 * The guidance card: icon, title and content, and a button that opens the guided function.
 */
class CleanOthersItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val title = TextView(context).apply {
        textSize = 16f
        setTextColor(Color.WHITE)
    }
    private val content = TextView(context).apply { setTextColor(Color.WHITE) }
    private val button = TextView(context).apply {
        val padding = DisplayUtil.dp2px(8f).toInt()
        // 8 dp vertically and twice that horizontally, so the button is wider than it is tall.
        setPadding(2 * padding, padding, 2 * padding, padding)
        setBackgroundColor(Color.WHITE)
    }

    init {
        // Centers the icon, the text and the button along the card's height.
        gravity = Gravity.CENTER_VERTICAL
        val size = DisplayUtil.dp2px(48f).toInt()
        addView(icon, LayoutParams(size, size))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(content)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
    }

    fun setIcon(drawable: Drawable?) = icon.setImageDrawable(drawable)

    fun setTitle(text: String) {
        title.text = text
    }

    fun setContent(text: String) {
        content.text = text
    }

    fun setButton(text: String, textColor: Int) {
        button.text = text
        button.setTextColor(textColor)
    }

    /**
     * The listener goes on the button, not on the whole card.
     */
    fun setOnBtnClickListener(listener: OnClickListener) = button.setOnClickListener(listener)
}
