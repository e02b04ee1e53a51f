package notify

import android.app.Activity
import android.content.Intent
import android.view.View
import router.ActivityRouter

/**
 * Tapping the push page opens the main screen with the push (its JSON in
 * "notification_key_content"), which hands out the push reward, and closes the page.
 */
class PushClickListener(private val activity: Activity, private val content: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mainClass = ActivityRouter.mainActivityClass
        if (mainClass != null) {
            val intent = Intent(activity, mainClass)
            intent.putExtra("notification_key_content", content)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
        activity.finish()
    }
}
