/*
 * Shows a CMS banner image and, when the item carries a video id, a YouTube player over it, and
 * logs exposure and playback events to JDAnalytics. Each setData call builds one parameter map,
 * logs an exposure with it and keeps it in mVideoParams, so later player callbacks add keys to
 * that same map and resend it. The player is initialized once, and its onReady callback stores it
 * in mPlayer; later calls only cue the new video. The host context must be a LifecycleOwner, and
 * pauseVideo and playVideo do nothing until the player is ready.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.jd.mca.components.cms.CMSImage
import com.jd.mca.databinding.CmsGlobalTopLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.jd.JDAnalytics
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class CMSGlobalTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated in init, so it is set before any other member runs.
     */
    private lateinit var mBinding: CmsGlobalTopLayoutBinding
    private var mPlayer: YouTubePlayer? = null
    private var mPageId: String? = null
    /**
     * The last state the player reported, so a play event is logged only when the state changes
     * into PLAYING and a pause event only when it leaves PLAYING.
     */
    private var mState: PlayerConstants.PlayerState? = null
    private var mVideoParams: MutableMap<String, String?> = mutableMapOf()

    init {
        mBinding = CmsGlobalTopLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The cast is not wrapped in a try here, unlike attach and detach, so a context that is
        // not a LifecycleOwner makes construction throw.
        val lifecycle = (context as LifecycleOwner).lifecycle
        lifecycle.addObserver(mBinding.videoView)
        mPageId = "specialpage"
        mState = PlayerConstants.PlayerState.UNKNOWN
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the removal in onDetachedFromWindow, so a view that is detached and attached
        // again follows the lifecycle again; any exception is swallowed.
        try {
            (context as LifecycleOwner).lifecycle.addObserver(mBinding.videoView)
        } catch (e: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        try {
            val lifecycle = (context as LifecycleOwner).lifecycle
            lifecycle.removeObserver(mBinding.videoView)
        } catch (e: Exception) {
        }
        super.onDetachedFromWindow()
    }


    fun setData(
        mImage: CMSImage?,
        mActivityID: String = "",
        mFloorId: String?,
        mFloorName: String?
    ) {
        mImage?.let {
            // Without a video, the image url stands in as the logged id, e.g. video null and
            // imgUrl "a.jpg" give videoID "a.jpg" and type 0.
            val videoId = if (it.video.isNullOrEmpty()) it.imgUrl ?: "" else it.video!!
            var type = if (it.video.isNullOrEmpty()) 0 else 1
            val mParams = mutableMapOf<String, String?>(
                "activeID" to mActivityID,
                "videoID" to videoId,
                "moduleID" to "APP_PAGE_GLOBAL",
                "floorNameSelfSet" to mFloorName,
                "floorId" to mFloorId.toString(),
                "positionNumber" to "0",
                "floorNumber" to "0",
                "type" to type.toString()
            )
            JDAnalytics.trackEvent(mPageId, "specialpage_floorExposure", mParams)
            // The player listener reads this field at callback time, so its events always use the
            // map from the latest setData call.
            mVideoParams = mParams

            // The image and its click target are updated only for a non-empty image url; otherwise
            // the previous image stays.
            if (it.imgUrl.isNullOrEmpty().not()) {
                mBinding.ivGlobal.visibility = View.VISIBLE
                ImageUtil.loadImage(mBinding.ivGlobal, it.imgUrl)
                // The click target is only set for a non-blank url; otherwise the listener set by
                // an earlier call is cleared.
                if (it.url.isNullOrBlank().not()) {
                    mBinding.ivGlobal.setOnClickListener { _ ->
                        RouterUtil.goWebview(it.url)
                    }
                } else {
                    mBinding.ivGlobal.setOnClickListener(null)
                }
            }
            if (it.video.isNullOrEmpty().not()) {
                mBinding.videoView.visibility = View.VISIBLE
                // mPlayer is set only inside onReady, so it stays null until the player has
                // finished initializing.
                if (mPlayer == null) {
                    mBinding.videoView.initialize(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            mPlayer = youTubePlayer
                            // Cues the id captured by the call that created the player, starting
                            // at 0 seconds, without starting playback.
                            mPlayer?.cueVideo(videoId, 0f)
                        }

                        override fun onError(
                            youTubePlayer: YouTubePlayer,
                            error: PlayerConstants.PlayerError
                        ) {
                            super.onError(youTubePlayer, error)
                            // mVideoParams is the map of the latest setData call, so keys
                            // written here stay in later events.
                            mVideoParams.put("errorType", error.name)
                            JDAnalytics.trackEvent(
                                mPageId,
                                "mca_specialpage_Play_video_error",
                                mVideoParams
                            )
                        }

                        override fun onStateChange(
                            youTubePlayer: YouTubePlayer,
                            state: PlayerConstants.PlayerState
                        ) {
                            super.onStateChange(youTubePlayer, state)
                            if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
                                // Once a video is cued, the banner image is hidden so the player
                                // takes its place.
                                mBinding.ivGlobal.visibility = View.GONE
                            }
                            // For example, BUFFERING then PLAYING logs type 1, while a second
                            // PLAYING report logs nothing.
                            if (state == PlayerConstants.PlayerState.PLAYING
                                && mState != PlayerConstants.PlayerState.PLAYING
                            ) {
                                mVideoParams.put("type", "1")
                                JDAnalytics.trackEvent(
                                    mPageId,
                                    "mca_specialpage_Play_video",
                                    mVideoParams
                                )
                            }

                            // A pause is logged as type 2 only when it comes straight from
                            // PLAYING, so BUFFERING then PAUSED logs nothing.
                            if (state == PlayerConstants.PlayerState.PAUSED
                                && mState == PlayerConstants.PlayerState.PLAYING
                            ) {
                                mVideoParams.put("type", "2")
                                JDAnalytics.trackEvent(
                                    mPageId,
                                    "mca_specialpage_Play_video",
                                    mVideoParams
                                )
                            }
                            // Updated after the checks so that they compare against the previous
                            // state.
                            mState = state
                        }


                    }, IFramePlayerOptions.Builder()
                        .controls(0)
                        .rel(0)
                        .ivLoadPolicy(3)
                        .ccLoadPolicy(1)
                        .build())

                } else if (mPlayer != null) {
                    // Reuses the ready player for the new item's video instead of initializing
                    // again.
                    mPlayer?.cueVideo(videoId, 0f)
                }

            } else {
                // With no video, the player is hidden and the image is shown again, reversing a
                // cue that hid it.
                mBinding.videoView.visibility = View.GONE
                mBinding.ivGlobal.visibility = View.VISIBLE
                ImageUtil.loadImage(mBinding.ivGlobal, it.imgUrl)
            }

        }
    }

    fun pauseVideo() {
        // A no-op while mPlayer is still null, before onReady has run.
        mPlayer?.pause()
    }

    fun playVideo() {
        mPlayer?.play()
    }

}
