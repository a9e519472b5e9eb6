// Stand-in for myTarget 5.x in-stream ads (com.my.target.instreamads), which no registry serves: each
// ad keeps the response a load hands it (R8-named static a), with no network.
package com.my.target.instreamads

import com.my.target.Received
import com.my.target.m_2
import com.my.target.n2_2
import com.my.target.v2_2

class InstreamAd : Received<n2_2>() {
    companion object {
        @JvmStatic
        fun a(ad: InstreamAd?, response: n2_2?, info: m_2?) {
            ad?.receive(response, info)
        }
    }
}

class InstreamAudioAd : Received<v2_2>() {
    companion object {
        @JvmStatic
        fun a(ad: InstreamAudioAd, response: v2_2, info: m_2?) = ad.receive(response, info)
    }
}
