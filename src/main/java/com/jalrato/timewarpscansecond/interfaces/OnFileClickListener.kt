/*
 * Receives taps on list items, with separate callbacks for image and video entries, each given a
 * position.
 */
package com.jalrato.timewarpscansecond.interfaces

interface OnFileClickListener {
    fun onImageFileClick(pos: Int)
    fun onVideoFileClick(pos: Int)
}
