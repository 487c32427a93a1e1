/*
 * One list entry, which holds either a file or, with isAd true, an ad slot.
 */
package com.jalrato.timewarpscansecond.models

import java.io.File

class FileEntity (
    var file: File? = null,
    var isAd: Boolean = false
)
