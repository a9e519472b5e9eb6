// Stand-in for Yandex Mobile Ads 6.x video ads (com.yandex.mobile.ads.video.playback.model), which no
// registry serves: the video ad the app's router hands on.
package com.yandex.mobile.ads.video.playback.model

class VideoAd(val adId: String)
