/*
 * Two-value switch for the login colours, with LEGACY declared first.
 */
package com.torrodex.login.config

/**
 * Look of the login screens: LEGACY keeps the former colours, VITAMIN the current ones.
 */
enum class VitaminTheme {
    LEGACY,
    VITAMIN,
}
