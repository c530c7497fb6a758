/*
 * Room entity for one conversation entry: input and output text, their language codes, and a
 * Boolean stored in column chatMode. It implements Parcelable by hand: writeToParcel writes the
 * six fields in declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.melnodor.urdu.english.keyboard.innovativedata.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InnovativeConversationTable(
    @PrimaryKey(autoGenerate = true)
    val id: Int,

    @ColumnInfo(name="inputString")
    var inputString: String?,

    @ColumnInfo(name="outputString")
    var outputString: String?,

    @ColumnInfo(name="sourceLanCode")
    var sourceLanCode: String?,

    @ColumnInfo(name="destLanCode")
    var destLanCode: String?,

    @ColumnInfo(name="chatMode")
    var isMe: Boolean = false
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; swapping any two reads shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(inputString)
        parcel.writeString(outputString)
        parcel.writeString(sourceLanCode)
        parcel.writeString(destLanCode)
        // The Boolean travels as an int: true writes 1, and the reader maps any non-zero value
        // back to true.
        parcel.writeInt(if (isMe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field when rebuilding instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InnovativeConversationTable> {
        override fun createFromParcel(parcel: Parcel): InnovativeConversationTable {
            return InnovativeConversationTable(parcel)
        }

        override fun newArray(size: Int): Array<InnovativeConversationTable?> {
            return arrayOfNulls(size)
        }
    }
}
