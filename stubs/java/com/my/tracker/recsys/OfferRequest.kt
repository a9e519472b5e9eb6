// Stand-in for myTracker 3.x recommendations (com.my.tracker.recsys), which no registry serves: an
// offer request hands its result to the completion listener (R8-named static b), with no network.
package com.my.tracker.recsys

class OfferRequest(val placementId: String) {
    fun interface OnCompleteListener {
        fun onComplete(request: OfferRequest, offers: List<*>, error: String?)
    }

    companion object {
        @JvmStatic
        fun b(listener: OnCompleteListener, request: OfferRequest, offers: List<*>, error: String?) =
            listener.onComplete(request, offers, error)
    }
}
