/*
 * Hosts a RecyclerView inflated from simple_dan_mu_layout and scrolls it sideways in a loop driven
 * by a posted runnable. lifecycleObserver is registered while the view is attached. Through it,
 * the loop pauses and resumes with the hosting activity's lifecycle. The loop also stops itself
 * whenever this view is GONE or INVISIBLE.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.R

class DanMuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var recyclerView: RecyclerView? = null
    private var row: Int = 1

    private val scrollRunnable = object : Runnable {
        override fun run() {
            val recyclerView = recyclerView ?: return
            if (visibility == GONE || visibility == INVISIBLE) {
                stopScrolling()
                return
            }
            // 3 px every 14 ms gives about 214 px of scrolling per second.
            recyclerView.scrollBy(3, 0)
            recyclerView.postDelayed(this, 14)
        }
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            stopScrolling()
        }

        override fun onResume(owner: LifecycleOwner) {
            // Also called right after registration when the activity is already resumed, since
            // adding an observer replays missed events, so attaching to a resumed screen starts
            // scrolling if visible.
            if (visibility == VISIBLE) {
                startScrolling()
            }
        }
    }

    init {


        LayoutInflater.from(context).inflate(R.layout.simple_dan_mu_layout, this)
        recyclerView = findViewById(R.id.rv_scroller)
        if (context is ComponentActivity) {
            // Registering again in onAttachedToWindow adds nothing, as a lifecycle ignores an
            // observer it already holds; this only applies when context is the activity itself.
            context.lifecycle.addObserver(lifecycleObserver)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? ComponentActivity)?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        (context as? ComponentActivity)?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }


    // 启动滚动
    fun startScrolling() {
        removeCallbacks(scrollRunnable)
        // The first step runs after 14 ms; later steps repost themselves on the RecyclerView.
        postDelayed(scrollRunnable, 14)
    }

    // 停止滚动
    fun stopScrolling() {
        removeCallbacks(scrollRunnable)
    }



    fun setRow(y: Int) {
       row = y
    }
}
