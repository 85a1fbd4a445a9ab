/*
 * Declares a class with no members: it holds no state and does nothing.
 */
package zc.magnifying.glass.with.light.utils

class UnityAdsManager
