package com.welbetor.usedcars.uitl

/**
 * Distribution channel reported to analytics.
 */
object ChannelManager {
    fun getChannel(): String = "official"
}
