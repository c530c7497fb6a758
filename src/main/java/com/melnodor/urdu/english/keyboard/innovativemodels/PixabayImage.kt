package com.melnodor.urdu.english.keyboard.innovativemodels

/**
 * One image hit of the search: a small preview for the grid, the large image that is saved and
 * cropped, and the view count that makes popular images span the whole row.
 */
data class PixabayImage(
    val previewURL: String?,
    val largeImageURL: String?,
    val views: Int
)
