// Stand-in for myTarget 5.x native ads (com.my.target.nativeads), which no registry serves: each ad or
// loader keeps the response a load hands it (R8-named static a), with no network.
package com.my.target.nativeads

import com.my.target.Received
import com.my.target.g6_2
import com.my.target.l_2
import com.my.target.m_2
import com.my.target.q6_2

class NativeAdLoader : Received<g6_2>() {
    companion object {
        @JvmStatic
        fun a(loader: NativeAdLoader, source: l_2, response: g6_2, info: m_2?) = loader.receive(response, info)
    }
}

class NativeBannerAdLoader : Received<g6_2>() {
    companion object {
        @JvmStatic
        fun a(loader: NativeBannerAdLoader, source: l_2, response: g6_2, info: m_2?) = loader.receive(response, info)
    }
}

class NativeAppwallAd : Received<q6_2>() {
    companion object {
        @JvmStatic
        fun a(ad: NativeAppwallAd, response: q6_2, info: m_2?) = ad.receive(response, info)
    }
}
