// Stand-in for the maker's approck library (com.mankirat.approck.lib): the kinds of ad it reports
// events for.
package com.mankirat.approck.lib

enum class AdType {
    APP_OPEN, BANNER, INTERSTITIAL, NATIVE
}
