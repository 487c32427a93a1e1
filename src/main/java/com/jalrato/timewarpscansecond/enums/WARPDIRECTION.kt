package com.jalrato.timewarpscansecond.enums

/**
 * The sweep of a warp scan: top to bottom, left to right, top half down then bottom half right,
 * or the four quadrants one after another.
 */
enum class WARPDIRECTION {
    DOWN,
    RIGHT,
    DOWN_RIGHT,
    DOWN_4_SIDES
}
