/*
 * Stores one translation record (input and output text, source and destination language codes, and
 * a favorite flag) as a Room row. A custom Parceler lets the record cross Android parcels, and the
 * parcel constructor must mirror its write order.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Room table "InnovativeTranslationTable"; an id of 0 lets Room assign the key on insert.
 */
@Parcelize
@Entity(tableName = "InnovativeTranslationTable")
data class InnovativeTranslationTable(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "inputString")
    var inputString: String? = null,
    @ColumnInfo(name = "outputString")
    var outputString: String? = null,
    @ColumnInfo(name = "sourceLanCode")
    var sourceLanCode: String? = null,
    @ColumnInfo(name = "destLanCode")
    var destLanCode: String? = null,
    @ColumnInfo(name = "isFavorite")
    var isFavorite: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in exactly the order write emits them: id, inputString, outputString,
     * sourceLanCode, destLanCode, then the favorite byte. Reordering one side without the other
     * shifts the values into the wrong fields.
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

    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<InnovativeTranslationTable> {
        override fun InnovativeTranslationTable.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(inputString)
            parcel.writeString(outputString)
            parcel.writeString(sourceLanCode)
            parcel.writeString(destLanCode)
            // The flag travels as a single byte, 1 or 0, and the reader treats any nonzero byte as
            // true.
            parcel.writeByte(if (isFavorite) 1 else 0)
        }

        /**
         * Delegates to the parcel constructor, so the read order is kept there.
         */
        override fun create(parcel: Parcel): InnovativeTranslationTable {
            return InnovativeTranslationTable(parcel)
        }
    }

}
