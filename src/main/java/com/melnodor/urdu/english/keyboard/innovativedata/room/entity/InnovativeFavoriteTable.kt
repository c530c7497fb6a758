/*
 * Room entity for a saved translation, with every field defaulted so it can be built with no
 * arguments. @Parcelize is paired with a custom Parceler companion: write serializes the fields in
 * declaration order, and create delegates to the Parcel constructor, which reads them back in that
 * order.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class InnovativeFavoriteTable(

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name="inputString")
    var inputString: String? = null,

    @ColumnInfo(name="outputString")
    var outputString: String? = null,

    @ColumnInfo(name="sourceLanCode")
    var sourceLanCode: String? = null,

    @ColumnInfo(name="destLanCode")
    var destLanCode: String? = null,

    @ColumnInfo(name="isFavorite")
    var isFavorite: Boolean = false

) : Parcelable {

    /**
     * Reads must match the order in write; create is its only caller here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * The Parceler replaces the Parcelize-generated writeToParcel and createFromParcel with write
     * and create.
     */
    companion object : Parceler<InnovativeFavoriteTable> {
        override fun InnovativeFavoriteTable.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(inputString)
            parcel.writeString(outputString)
            parcel.writeString(sourceLanCode)
            parcel.writeString(destLanCode)
            // Stored as a byte: true writes 1, and the reader maps any non-zero byte to true.
            parcel.writeByte(if (isFavorite) 1 else 0)
        }

        override fun create(parcel: Parcel): InnovativeFavoriteTable {
            return InnovativeFavoriteTable(parcel)
        }
    }
}
