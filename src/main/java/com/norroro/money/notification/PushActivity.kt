/*
 * Shows one push message whose JSON comes in the notification_key_content extra, and closes at
 * once when that extra is empty or Gson parses it to null. Otherwise it records the show time in
 * preferences, fills the title and content views from the parsed PushItem, and gives the raw JSON
 * string to a PushClickListener on the content area.
 */
package com.norroro.money.notification

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.norroro.money.R
import notify.PushClickListener
import app.notify.PushPreferenceKeys

class PushActivity : AppCompatActivity() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * These lazy lookups run on first access, so they need setContentView to have run first.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val contentView by lazy { findViewById<TextView>(R.id.tv_content) }

    private val layoutContent by lazy { findViewById<View>(R.id.layout_content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)
        val content = intent.getStringExtra("notification_key_content")
        if (TextUtils.isEmpty(content)) {
            finish()
            return
        }
        val item = Gson().fromJson(content, PushItem::class.java)
        if (item == null) {
            finish()
            return
        }
        // Remember when the push screen was last shown
        PushPreferenceKeys.lastShowPushActivityKey.put(System.currentTimeMillis())
        titleView.text = item.title
        contentView.text = item.content
        layoutContent.setOnClickListener(PushClickListener(this, content))
    }

}
