/*
 * Plays a bundled tutorial video in a loop and, when it is closed, logs how far it played and
 * routes the user onward. onCreate marks the first install as done, reads the from_setting extra
 * and sizes the video once layout is measured, and onResume restarts playback. The close button
 * just finishes when opened from settings. Otherwise it picks MainActivity or PermissionActivity
 * by the permission check and, for non-premium users who are online, may route through
 * SubsActivity first. SubsActivity's static fields are filled before it starts so it can read the
 * products and continue to the same next screen.
 */
package zc.magnifying.glass.with.light.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintSet
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.activity.SubsActivity
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.databinding.ActivityVideoBinding
import java.util.concurrent.TimeUnit

class VideoActivity : BaseActivity() {
    override var className: String = "VideoActivity"

    private var isRunning = false
    private lateinit var binding: ActivityVideoBinding
    /**
     * Set from the FROM_SETTING extra; it decides both whether the close button only finishes and
     * whether playback gets media controls.
     */
    private var fromSetting = false

    companion object {
        const val FROM_SETTING = "from_setting"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPrefManager.putBoolean("is_first_install", false)
        firebaseEvent("tutorial_video")
        if (intent != null) {
            if (intent.getBooleanExtra(FROM_SETTING, false) == true) {
                fromSetting = true
            }
        }
        binding.ivClose.setOnClickListener {
            val isFirstInstall = sharedPrefManager.getBoolean("is_first_install", true)

            // The position is in milliseconds and is split into whole minutes and leftover
            // seconds: 125000 ms gives "2 min, 5 sec".
            val millis = binding.videoView.currentPosition
            val playedDuration = String.format(
                "%d min, %d sec",
                TimeUnit.MILLISECONDS.toMinutes(millis.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(millis.toLong()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis.toLong()))
            )
            val params = Bundle()
            params.putString("tutorial_video_played_duration", playedDuration)
            firebaseEvent("tutorial_video_closed", params)

            // Without the required permissions the next screen is PermissionActivity instead of
            // MainActivity.
            val nextScreen: Class<*> = if (permission()) {
                MainActivity::class.java
            } else {
                PermissionActivity::class.java
            }

            if (fromSetting) {
                finish()
            } else {
                // Offline users skip the subscription step and go straight to the next screen.
                // Every branch here ends with finishAffinity, so this activity and the ones below
                // it in the task are closed.
                Utils.hasInternetConnection(this) { isConnected ->
                    if (isConnected) {
                        if (isPremium()) {
                            startActivity(Intent(this, nextScreen))
                            finishAffinity()
                        } else {
                            // When the "subs_screen" flag is false, the next screen opens directly.
                            val isSubs = firebaseRemoteConfig.getBoolean("subs_screen")
                            // These statics must be set before SubsActivity starts; its callback
                            // opens the same next screen chosen above.
                            SubsActivity.purchaseModel = inAppSubs?.allProductList
                            SubsActivity.selectedSubs =
                                firebaseRemoteConfig.getString("selected_subs")
                            SubsActivity.callback = {
                                startActivity(Intent(this, nextScreen))
                            }

                            val subscriptionIntent = if (isSubs) {
                                Intent(this, SubsActivity::class.java)
                            } else {
                                Intent(this, nextScreen)
                            }
                            if (!isFirstInstall && isSubs) {
                                subscriptionIntent.putExtra("from_splash", true)
                            }

                            startActivity(subscriptionIntent)
                            finishAffinity()
                        }
                    } else {
                        startActivity(Intent(this, nextScreen))
                        finishAffinity()
                    }
                }
            }


        }

        adjustVideoViewSize()

    }

    private fun permission() = permissionManager.isPermissions(this, permissions)

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the video is loaded and started again each time the activity
        // returns to the foreground.
        startVideo()
    }

    override fun onDestroy() {
        isRunning = false
        // Releases the player before the activity is torn down.
        binding.videoView.stopPlayback()
        super.onDestroy()

    }

    private fun startVideo() {
        isRunning = true
        // Points at a raw resource inside the app's own package, so no file or network access is
        // needed.
        val videoPath = "android.resource://$packageName/${R.raw.app_video}"

        val uri = Uri.parse(videoPath)

        binding.videoView.setVideoURI(uri)
        binding.videoView.start()

        binding.videoView.setOnPreparedListener { mediaPlayer -> mediaPlayer.isLooping = true }

        // Only the settings route gets playback controls.
        if (fromSetting) {
            val mediaController = MediaController(this)
            mediaController.show()
            binding.videoView.setMediaController(mediaController)
            binding.videoView.setOnPreparedListener { mediaPlayer -> mediaPlayer.isLooping = true }
        }
    }

    private fun adjustVideoViewSize() {
        val viewTreeObserver = binding.clTop.viewTreeObserver
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself first so the ratio is computed only once, after the first
                    // layout pass has given the container real sizes.
                    binding.clTop.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    val height = binding.clTop.measuredHeight
                    val width = binding.clTop.measuredWidth

                    val videoRatio = 16f / 9f

                    // For example, a container 1080 wide and 1920 tall gives 1920 / 1080 / (16 /
                    // 9) = 1.0, so the ratio string becomes "1:1.0".
                    val movementRatio: Float = (height.toFloat() / width / videoRatio)

                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.clTop)
                    constraintSet.setDimensionRatio(R.id.video_view, "1:$movementRatio")
                    constraintSet.applyTo(binding.clTop)
                }
            })
        }
    }
}
