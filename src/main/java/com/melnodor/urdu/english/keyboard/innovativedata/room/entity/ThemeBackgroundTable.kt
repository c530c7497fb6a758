package com.melnodor.urdu.english.keyboard.innovativedata.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved keyboard background image; an id of 0 lets Room assign the key on insert.
 */
@Entity
data class ThemeBackgroundTable(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val uri: String
)
