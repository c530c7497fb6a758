package com.melnodor.urdu.english.keyboard.innovativemodels

/**
 * Body of the image search (GET api?key=&q=...); only the hits are read.
 */
data class PixabayResponse(
    val hits: List<PixabayImage>?
)
