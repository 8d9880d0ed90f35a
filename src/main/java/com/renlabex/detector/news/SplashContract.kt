/*
 * Declares paired presenter and view interfaces: the presenter loads ads, config and permission
 * checks, and the view switches pages.
 */
package com.renlabex.detector.news

class SplashContract {

    interface Presenter {
        fun getAds(slotName: String)
        fun getAppConfig()


        fun checkPermissions()
    }

    interface View {

        val destroyed: Boolean

        fun jumpPermissionsPage()

        fun jumpPage()

        fun setGuideView()
    }
}
